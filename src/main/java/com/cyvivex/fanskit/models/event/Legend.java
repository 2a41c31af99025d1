package com.cyvivex.fanskit.models.event;

/**
 * Pairs a short key with its display text. Both are plain strings taken from JSON keys of the same
 * names.
 */
public class Legend {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	
	/**
	 * @return the legend
	 */
	public String getLegend() {
		return legend;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * @param legend the legend to set
	 */
	public void setLegend(String legend) {
		this.legend = legend;
	}

	/*
	 * Instance variables
	 */

	private String key;
	private String legend;
}
