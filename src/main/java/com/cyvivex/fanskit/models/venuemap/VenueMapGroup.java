package com.cyvivex.fanskit.models.venuemap;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the venue map filters and the venue maps decoded from one response, as two separate arrays
 * with no link kept between them.
 */
public class VenueMapGroup {
	@SerializedName("venue_map_filters")
	private Filter[] filters;
	@SerializedName("venue_maps")
	private VenueMap[] venueMaps;
	
	public Filter[] getFilters() {
		return filters;
	}
	public VenueMap[] getVenueMaps() {
		return venueMaps;
	}
	
	public void setFilters(Filter[] filters) {
		this.filters = filters;
	}
	
	public void setVenueMaps(VenueMap[] venueMaps) {
		this.venueMaps = venueMaps;
	}

}
