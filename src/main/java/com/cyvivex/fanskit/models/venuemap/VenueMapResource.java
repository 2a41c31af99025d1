package com.cyvivex.fanskit.models.venuemap;

import com.google.gson.annotations.SerializedName;

/**
 * One typed resource of a venue map, decoded by Gson: an id, a type string and a URL.
 */
public class VenueMapResource {
    /**
     * These constants are the expected resourceType values. VenueMap.getMapUrl compares against
     * RESOURCE_TYPE_MAP only.
     */
    public static final String RESOURCE_TYPE_ICONS = "icons";
    public static final String RESOURCE_TYPE_MAP = "map";
    public static final String RESOURCE_TYPE_MAP_WIHTOUH_ICONS = "map_without_icons";

	private int id;
	@SerializedName("resource_type")
	private String resourceType;
	private String url;

	public int getId() {
		return id;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getUrl() {
		return url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
