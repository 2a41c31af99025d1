/*
 * Holds a left and a right Feature, either of which may be null. HomeComponents checks each one
 * before formatting it.
 */
package com.cyvivex.fanskit.models.home;

import com.cyvivex.fanskit.models.Feature;

public class Shortcuts {

	private Feature left;
	private Feature right;

	/* Getters and setters */

	public Feature getLeft() {
		return left;
	}

	public Feature getRight() {
		return right;
	}

	public void setLeft(Feature left) {
		this.left = left;
	}

	public void setRight(Feature right) {
		this.right = right;
	}
}
