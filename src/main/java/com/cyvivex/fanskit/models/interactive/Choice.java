/*
 * A choice as the server sends it: whether it is enabled, whether it is the correct one, and its
 * groups and style, all read-only.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of an Input. key names the choice for predictor inputs ("home_team", "away_team",
 * "tie").
 */
public class Choice {

	/**
	 * A primitive, so it reads as false when correct_choice is absent.
	 */
	@SerializedName("correct_choice")
	private boolean correctChoice;
	private boolean enabled;
	private Group[] groups;
	private int id;
	private String key;
	private String label;
	private Style style;

	/* Getters */

	public Group[] getGroups() {
		return groups;
	}

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public Style getStyle() {
		return style;
	}

	public boolean isCorrectChoice() {
		return correctChoice;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
