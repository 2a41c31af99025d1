/*
 * A seat position on one map, with venue_map_id naming that map; all three values are read-only.
 */
package com.cyvivex.fanskit.models.venuemap;

import com.google.gson.annotations.SerializedName;

/**
 * Where a seat is on one venue map, relative to the map: x and y from 0 to 1, as RelativePosition.
 */
public class VenueMapLocation {

	@SerializedName("venue_map_id")
	private int venueMapId;
	private float x;
	private float y;

	public int getVenueMapId() {
		return venueMapId;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
