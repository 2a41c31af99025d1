/*
 * A schedule entry filled by Gson from JSON, with read-only getters and a time string ready for
 * display.
 */
package com.cyvivex.formula1.model.schedule;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a schedule category. The time comes already formatted for display.
 */
public class ScheduleItem {
	private int id;
	private String title;
	private String subtitle;
	private String description;
	private Style style;
	@SerializedName("formatted_time") private String formattedTime;

	public String getDescription() {
		return description;
	}

	public String getFormattedTime() {
		return formattedTime;
	}

	public int getId() {
		return id;
	}

	public Style getStyle() {
		return style;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}
}
