/*
 * A generic data set category that also carries ScheduleItem entries from schedule_items; the
 * inherited doExtraFormatting walks only the sections, not these items.
 */
package com.cyvivex.formula1.model.schedule;

import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.google.gson.annotations.SerializedName;

public class ScheduleCategory extends GenericDataSetCategory {

	@SerializedName("schedule_items") private ScheduleItem[] scheduleItems;

	public ScheduleItem[] getScheduleItems() {
		return scheduleItems;
	}

	public void setScheduleItems(ScheduleItem[] scheduleItems) {
		this.scheduleItems = scheduleItems;
	}
}
