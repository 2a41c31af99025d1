package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * A labelled period with the goals scored in it, in JSON order.
 */
public class Period {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the goals
	 */
	public Goal[] getGoals() {
		return goals;
	}
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param goals the goals to set
	 */
	public void setGoals(Goal[] goals) {
		this.goals = goals;
	}
	
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/*
	 * Instance variables
	 */

	@SerializedName("goals")
	private Goal[] goals;
	private String label;
}
