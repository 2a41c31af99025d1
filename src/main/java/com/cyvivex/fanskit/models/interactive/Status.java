/*
 * Gson-mapped set of flags for an interactive item's state, plus its ActivationPeriod. Each flag
 * comes from an "is_"-prefixed or snake_case JSON key and is exposed through an isX getter. The
 * class keeps no rule linking the flags, so any combination can be stored. Callers must read each
 * flag on its own.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.ActivationPeriod;
import com.google.gson.annotations.SerializedName;

public class Status {

	/**
	 * May be null when the key is absent.
	 */
	@SerializedName("activation_period")
	private ActivationPeriod activationPeriod;
	/**
	 * The JSON key carries the is_ prefix and the field drops it. A missing key leaves the field
	 * false.
	 */
	@SerializedName("is_active")
	private boolean active;
	/**
	 * Set when the user has already tried this item.
	 */
	@SerializedName("is_attempted_by_user")
	private boolean attemptedByUser;
	@SerializedName("is_eligible")
	private boolean eligible;
	@SerializedName("is_playable")
	private boolean playable;
	/**
	 * Kept separate from playable, and both can be true or false in any combination.
	 */
	@SerializedName("is_playable_for_fun")
	private boolean playableForFun;
	@SerializedName("is_reviewable")
	private boolean reviewable;
	/**
	 * Plain key with no is_ prefix, but still exposed as isShowCorrectAnswers.
	 */
	@SerializedName("show_correct_answers")
	private boolean showCorrectAnswers;

	/* Getters and setters */

	public ActivationPeriod getActivationPeriod() {
		return activationPeriod;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isAttemptedByUser() {
		return attemptedByUser;
	}

	public boolean isEligible() {
		return eligible;
	}

	public boolean isPlayable() {
		return playable;
	}

	public boolean isPlayableForFun() {
		return playableForFun;
	}

	public boolean isReviewable() {
		return reviewable;
	}

	public boolean isShowCorrectAnswers() {
		return showCorrectAnswers;
	}

	public void setActivationPeriod(ActivationPeriod activationPeriod) {
		this.activationPeriod = activationPeriod;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setAttemptedByUser(boolean attemptedByUser) {
		this.attemptedByUser = attemptedByUser;
	}

	public void setEligible(boolean eligible) {
		this.eligible = eligible;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}

	public void setPlayableForFun(boolean playableForFun) {
		this.playableForFun = playableForFun;
	}

	public void setReviewable(boolean reviewable) {
		this.reviewable = reviewable;
	}

	public void setShowCorrectAnswers(boolean showCorrectAnswers) {
		this.showCorrectAnswers = showCorrectAnswers;
	}
}
