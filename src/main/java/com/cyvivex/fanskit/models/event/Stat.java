/*
 * Holds one key and value pair as strings, exposed through getters only.
 */
package com.cyvivex.fanskit.models.event;

/**
 * One statistic: a short key with its value, both from JSON keys of the same names.
 */
public class Stat {

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	private String key;
	private String value;
}
