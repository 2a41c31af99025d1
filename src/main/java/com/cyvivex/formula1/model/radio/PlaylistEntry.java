/*
 * Holds the file, title and duration of one .pls entry. Only the stream location can be read from
 * outside.
 */
package com.cyvivex.formula1.model.radio;

/**
 * One entry of a .pls playlist: the stream's file url, its title and its length in seconds (-1 or
 * 0 for a live stream).
 */
public class PlaylistEntry {
	private String file;
	private String title;
	private long duration;

	public PlaylistEntry(String file, String title, long duration) {
		this.file = file;
		this.title = title;
		this.duration = duration;
	}

	/**
	 * Returns the file field, which is the location a player opens.
	 */
	public String getUrl() {
		return file;
	}
}
