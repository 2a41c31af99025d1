/*
 * An input read from JSON, with findChoice matching an Answer to one of its choices by id.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * One input of a Question: a set of choices, or a number between minValue and maxValue. key names
 * the input for predictors ("home_team", "away_team", "game_state").
 */
public class Input {

	private Choice[] choices;
	@SerializedName("correct_answer")
	private Answer correctAnswer;
	private int id;
	private String key;
	private String label;
	/**
	 * Both bounds are primitives, so each reads as 0 when its key is absent.
	 */
	@SerializedName("max_value")
	private int maxValue;
	@SerializedName("min_value")
	private int minValue;
	private Style style;

	/* Helper methods */

	/**
	 * The choice whose id is the answer's choice id, or null.
	 */
	public Choice findChoice(Answer answer) {
		// A null choices array returns null without reading the answer; otherwise answer must not
		// be null. The first choice whose id equals getChoiceId() wins, so with ids 4, 7, 7 and a
		// choice id of 7, the second entry is returned.
		if (this.choices != null)
			for (Choice choice : this.choices)
				if (choice.getId() == answer.getChoiceId()) {
					return choice;
				}
		return null;
	}

	/* Getters */

	public Choice[] getChoices() {
		return choices;
	}

	public Answer getCorrectAnswer() {
		return correctAnswer;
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

	public int getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public Style getStyle() {
		return style;
	}
}
