package com.cyvivex.fanskit.models.venuemap;

import com.google.gson.annotations.SerializedName;

/**
 * A Gson model of one venue map. It holds the calibration coordinates used by LocationBoundingBox,
 * the list of typed resources, and the ids of the filters the map belongs to.
 */
public class VenueMap {
	@SerializedName("mapping_coordinates")
	private MappingCoordinates mappingCoordinates;
	@SerializedName("venue_map_resources")
	private VenueMapResource[] venueMapResources;
	@SerializedName("venue_map_filters_ids")
	private int[] filterIds;
	private int id;
	private String name;

	public VenueMap() {}
	
	public int[] getFilterIds() {
		return filterIds;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * Find map view resource
	 * 
	 * @return URL to map resource
	 */
	public String getMapUrl() {
		// Scans the resources in array order and returns the URL of the first one whose type
		// equals "map", so entries of type "map_without_icons" or "icons" are never picked. The
		// array and each resource type must be non-null, or a NullPointerException is thrown.
		for ( VenueMapResource r : venueMapResources ) {
			if(r.getResourceType().equals(VenueMapResource.RESOURCE_TYPE_MAP)) {
				return r.getUrl();
			}
		}
		// Reached when the array is empty or has no "map" entry.
		return null;
	}

	public MappingCoordinates getMappingCoordinates() {
		return mappingCoordinates;
	}

	public String getName() {
		return name;
	}

	public VenueMapResource[] getVenueMapResources() {
		return venueMapResources;
	}

	public void setFilterIds(int[] filterIds) {
		this.filterIds = filterIds;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMappingCoordinates(MappingCoordinates mappingCoordinates) {
		this.mappingCoordinates = mappingCoordinates;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setVenueMapResources(VenueMapResource[] venueMapResources) {
		this.venueMapResources = venueMapResources;
	}
	
}
