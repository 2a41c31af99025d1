/*
 * Plain holder for a notification category: its id, label, feeds, last-read time in a long, and a
 * high-volume flag. Each field is set and read through its own setter and getter.
 */
package com.cyvivex.fanskit.models.notification;

public class Category {

    public Feed[] getFeeds() {
        return feeds;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public boolean isHighVolume() {
        return highVolume;
    }

    public void setFeeds(Feed[] feeds) {
        this.feeds = feeds;
    }

    public void setHighVolume(boolean highVolume) {
        this.highVolume = highVolume;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setLastReadTime(Long readTime) {
        this.lastReadTime = readTime;
    }

    private Feed[] feeds;
    private boolean highVolume;
    private int id;
    private String label;
    private long lastReadTime;
}
