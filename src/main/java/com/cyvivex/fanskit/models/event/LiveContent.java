/*
 * Holds live content read by Gson from the live_content_categories and live_content_items keys.
 * doExtraFormatting passes that formatting step on to each item, while categories are stored and
 * returned as they are.
 */
package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.annotations.SerializedName;

public class LiveContent implements ExtraFormattable {
	
	/*
	 * Class methods
	 */
	
	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// Items are formatted in array order; one item's ExtraFormattingException stops the loop
		// and reaches the caller, leaving later items unformatted.
		for (LiveContentItem liveContentItem : liveContentItems) {
			liveContentItem.doExtraFormatting();
		}
	}
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the liveContentCategories
	 */
	public LiveContentCategory[] getLiveContentCategories() {
		return liveContentCategories;
	}
	
	/**
	 * @return the liveContentItems
	 */
	public LiveContentItem[] getLiveContentItems() {
		return liveContentItems;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param liveContentCategories the liveContentCategories to set
	 */
	public void setLiveContentCategories(LiveContentCategory[] liveContentCategories) {
		this.liveContentCategories = liveContentCategories;
	}
	
	/**
	 * @param liveContentItems the liveContentItems to set
	 */
	public void setLiveContentItems(LiveContentItem[] liveContentItems) {
		this.liveContentItems = liveContentItems;
	}

	/*
	 * Instance variables
	 */

	@SerializedName("live_content_categories")
	private LiveContentCategory[] liveContentCategories;
	@SerializedName("live_content_items")
	private LiveContentItem[] liveContentItems;
}
