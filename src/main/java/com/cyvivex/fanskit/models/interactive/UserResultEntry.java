/*
 * A result row read from JSON whose name, photo, result and position can also be set on the
 * device. UserRankQuizScoreComparator orders rows by quiz best score.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * One row of a game's results: a friend, the user, or the most popular answers. position is set
 * on the device when the rows are bound.
 */
public class UserResultEntry {

	private boolean challenged;
	private int id;
	private String name;
	private String photo;
	private int position;
	@SerializedName("users_result")
	private UsersResult usersResult;

	/**
	 * Highest quiz best score first. Entries without a quiz result come last.
	 */
	public static class UserRankQuizScoreComparator implements Comparator<UserResultEntry> {

		@Override
		public int compare(UserResultEntry lhs, UserResultEntry rhs) {
			// The arguments are swapped so that larger scores sort first. With best scores 3 and 7
			// and one row lacking a quiz result, the order is 7, then 3, then the row without a
			// result.
			return Float.compare(quizScore(rhs), quizScore(lhs));
		}

		private static float quizScore(UserResultEntry entry) {
			UsersResult result = entry.getUsersResult();
			// A row with no users_result, or with no quiz part, scores -1, which is below any best
			// score of 0 or more.
			return result != null && result.getQuizUsersResult() != null ? result.getQuizUsersResult().getUsersBestScore() : -1;
		}
	}

	/* Getters and setters */

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public int getPosition() {
		return position;
	}

	public UsersResult getUsersResult() {
		return usersResult;
	}

	public boolean isChallenged() {
		return challenged;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setUsersResult(UsersResult usersResult) {
		this.usersResult = usersResult;
	}
}
