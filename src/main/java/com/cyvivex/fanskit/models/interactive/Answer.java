/*
 * One user answer to an interactive question, mapped from snake_case JSON keys. questionId is what
 * Item.findQuestion matches, and inputId is what Question.findInput matches. The choice can arrive
 * as a full Choice, a single id, a list of ids or free text.
 */
package com.cyvivex.fanskit.models.interactive;

import com.google.gson.annotations.SerializedName;

public class Answer {

	private Choice choice;
	@SerializedName("choice_id")
	private int choiceId;
	/**
	 * Holds several selected choices. It may be null when the single choiceId is used.
	 */
	@SerializedName("choice_ids")
	private int[] choiceIds;
	@SerializedName("input_id")
	private int inputId;
	private String key;
	/**
	 * Free text the user entered instead of picking a choice.
	 */
	@SerializedName("manual_entry")
	private String manualEntry;
	/**
	 * Compared by Item.findQuestion against Question.getId.
	 */
	@SerializedName("question_id")
	private int questionId;

	/* Getters and setters */

	public Choice getChoice() {
		return choice;
	}

	public int getChoiceId() {
		return choiceId;
	}

	public int[] getChoiceIds() {
		return choiceIds;
	}

	public int getInputId() {
		return inputId;
	}

	public String getKey() {
		return key;
	}

	public String getManualEntry() {
		return manualEntry;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setChoice(Choice choice) {
		this.choice = choice;
	}

	public void setChoiceId(int choiceId) {
		this.choiceId = choiceId;
	}

	public void setChoiceIds(int[] choiceIds) {
		this.choiceIds = choiceIds;
	}

	public void setInputId(int inputId) {
		this.inputId = inputId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setManualEntry(String manualEntry) {
		this.manualEntry = manualEntry;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
}
