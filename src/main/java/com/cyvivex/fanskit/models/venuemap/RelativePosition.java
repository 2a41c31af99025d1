/*
 * Holds an x and a y fixed at construction; there are no setters.
 */
package com.cyvivex.fanskit.models.venuemap;

/**
 * A position on a map relative to its bounding box. (-1, -1) means unknown.
 */
public class RelativePosition {
	private float x;
	private float y;

	public RelativePosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
