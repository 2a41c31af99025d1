/*
 * Calibration data, decoded by Gson, for placing coordinates on a venue map. LocationBoundingBox
 * negates both angles, rotates the two corners about their midpoint, and uses the rotated span as
 * its scale. Because the angles go straight into Math.cos, sin and tan, they are treated as
 * radians.
 */
package com.cyvivex.fanskit.models.venuemap;

import com.google.gson.annotations.SerializedName;

public class MappingCoordinates {
	@SerializedName("rotation_angle")
	private float rotationAngle;

	@SerializedName("correction_angle")
	private float correctionAngle;

	@SerializedName("lower_left")
	private CoordinatePosition lowerLeft;

	@SerializedName("upper_right")
	private CoordinatePosition upperRight;

	public MappingCoordinates(){}
	
	public float getCorrectionAngle() {
		return correctionAngle;
	}

	public CoordinatePosition getLowerLeft() {
		return lowerLeft;
	}

	public float getRotationAngle() {
		return rotationAngle;
	}

	public CoordinatePosition getUpperRight() {
		return upperRight;
	}

	public void setCorrectionAngle(float correctionAngle) {
		this.correctionAngle = correctionAngle;
	}

	public void setLowerLeft(CoordinatePosition lowerLeft) {
		this.lowerLeft = lowerLeft;
	}

	public void setRotationAngle(float rotationAngle) {
		this.rotationAngle = rotationAngle;
	}

	public void setUpperRight(CoordinatePosition upperRight) {
		this.upperRight = upperRight;
	}
	
}
