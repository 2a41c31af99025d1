/*
 * Interactive item: its questions, status, scoring constants, style, summary, results and friends'
 * results, mapped from JSON. findQuestion links an Answer to its Question. Question.findInput then
 * links the same Answer to an Input, which gives a two-step lookup from item to input. Nothing
 * here changes state beyond the plain setters.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.interactive.result.Result;
import com.cyvivex.fanskit.models.interactive.summary.Summary;
import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.google.gson.annotations.SerializedName;

public class Item {

	/**
	 * Mapped from facebook_friends_results and may be null when the key is absent.
	 */
	@SerializedName("facebook_friends_results")
	private UserResultEntry[] facebookFriendsResults;
	private int id;
	private String name;
	/**
	 * May be null. findQuestion treats null as having no questions.
	 */
	private Question[] questions;
	private Result result;
	/**
	 * Gives the time-based score used by ScoringConstants.calculatedScore.
	 */
	@SerializedName("scoring_constants")
	private ScoringConstants scoringConstants;
	private Status status;
	private Style style;
	private Summary summary;
	private String template;
	@SerializedName("users_result")
	private UsersResult usersResult;

	/* Helper methods */

	public Question findQuestion(Answer answer) {
		// Linear scan that returns the first question whose id equals answer.getQuestionId(). For
		// ids [3, 7] and questionId 7, it returns the second question. If ids repeat, the first
		// one wins. It returns null when nothing matches or questions is null. The answer and
		// every array element must be non-null.
		if (this.questions != null)
			for (Question question : this.questions)
				if (question.getId() == answer.getQuestionId()) {
					return question;
				}
		return null;
	}

	/* Getters and setters */

	public UserResultEntry[] getFacebookFriendsResults() {
		return facebookFriendsResults;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Question[] getQuestions() {
		return questions;
	}

	public Result getResult() {
		return result;
	}

	public ScoringConstants getScoringConstants() {
		return scoringConstants;
	}

	public Status getStatus() {
		return status;
	}

	public Style getStyle() {
		return style;
	}

	public Summary getSummary() {
		return summary;
	}

	public String getTemplate() {
		return template;
	}

	public UsersResult getUsersResult() {
		return usersResult;
	}

	public void setFacebookFriendsResults(
			UserResultEntry[] facebookFriendsResults) {
		this.facebookFriendsResults = facebookFriendsResults;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuestions(Question[] questions) {
		this.questions = questions;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setScoringConstants(ScoringConstants scoringConstants) {
		this.scoringConstants = scoringConstants;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setSummary(Summary summary) {
		this.summary = summary;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setUsersResult(UsersResult usersResult) {
		this.usersResult = usersResult;
	}
}
