/*
 * Built on the device with all four values at once and read back through getters. Whether the
 * bounds are inclusive is left to the code that compares section numbers against them.
 */
package com.cyvivex.fanskit.models.venuemap;

/**
 * A level of the venue: its label, the html map file showing it and the range of section numbers
 * it holds.
 */
public class SectionGroup {
	private String name;
	private String map;
	private int minRange;
	private int maxRange;

	public SectionGroup(String name, String map, int minRange, int maxRange) {
		this.name = name;
		this.map = map;
		this.minRange = minRange;
		this.maxRange = maxRange;
	}

	public String getMap() {
		return map;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public int getMinRange() {
		return minRange;
	}

	public String getName() {
		return name;
	}
}
