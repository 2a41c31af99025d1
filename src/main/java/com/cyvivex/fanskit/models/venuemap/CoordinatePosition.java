/*
 * A mutable latitude and longitude pair in float precision, with static helpers for per-axis
 * differences.
 */
package com.cyvivex.fanskit.models.venuemap;

/**
 * Object representation of a latitude/longitude position.
 */
public class CoordinatePosition {
	private float latitude;
	private float longitude;
	
	public CoordinatePosition(float lat, float lng){
		latitude = lat;
		longitude = lng;
	}
	/**
	 * Index 0 is read as latitude and index 1 as longitude. A shorter array throws
	 * ArrayIndexOutOfBoundsException, and any further entries are ignored.
	 */
	public CoordinatePosition(float[] floatArray) {
		latitude = floatArray[0];
		longitude = floatArray[1];
	}

	/**
	 * Signed result, p1 minus p2. For example, 40.5 and 40.2 give about 0.3, and swapping the
	 * arguments flips the sign.
	 */
	public static float getLatitudeDiff(CoordinatePosition p1, CoordinatePosition p2) {
		return p1.getLatitude() - p2.getLatitude();
	}
	
	public static float getLongitudeDiff(CoordinatePosition p1, CoordinatePosition p2) {
		return p1.getLongitude() - p2.getLongitude();
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

}
