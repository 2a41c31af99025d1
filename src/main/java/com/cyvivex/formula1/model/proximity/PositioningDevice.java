/*
 * A beacon record filled from JSON, with a numeric id and a uid.
 */
package com.cyvivex.formula1.model.proximity;

import com.cyvivex.fanskit.models.ExtraFormattable;

/**
 * A beacon; uid is the beacon's region identifier.
 */
public class PositioningDevice implements ExtraFormattable {
	/**
	 * Both fields come only from deserialization, since there are no setters.
	 */
	private int id;
	private String uid;

	@Override
	public void doExtraFormatting() {
		// Nothing is derived from a device.
	}

	public int getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}
}
