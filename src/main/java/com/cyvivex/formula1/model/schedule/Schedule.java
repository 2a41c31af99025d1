/*
 * Top-level schedule body: an array of ScheduleCategory from schedule_categories and an int from
 * active_category_id, kept as two independent fields that this class does not tie to each other.
 */
package com.cyvivex.formula1.model.schedule;

import com.google.gson.annotations.SerializedName;

public class Schedule {

	@SerializedName("schedule_categories") private ScheduleCategory[] scheduleCategories;
	@SerializedName("active_category_id") private int activeCategoryId;

	public int getActiveCategoryId() {
		return activeCategoryId;
	}

	public ScheduleCategory[] getScheduleCategories() {
		return scheduleCategories;
	}

	public void setActiveCategoryId(int activeCategoryId) {
		this.activeCategoryId = activeCategoryId;
	}

	public void setScheduleCategories(ScheduleCategory[] scheduleCategories) {
		this.scheduleCategories = scheduleCategories;
	}
}
