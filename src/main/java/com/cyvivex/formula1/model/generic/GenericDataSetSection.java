/*
 * Holds one section of a generic data set, with an id, a name, a Style and a GenericDataSetItem
 * array taken from the JSON key generic_dataset_items; doExtraFormatting passes the call on to
 * each item.
 */
package com.cyvivex.formula1.model.generic;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

public class GenericDataSetSection implements ExtraFormattable {

	private int id;
	private String name;
	private Style style;

	@SerializedName("generic_dataset_items")
	private GenericDataSetItem[] genericDataSetItems;

	@Override
	public void doExtraFormatting() {
		// A null array or null entries are skipped, and the remaining items are formatted in array
		// order.
		if (genericDataSetItems != null) {
			for (GenericDataSetItem item : genericDataSetItems) {
				if (item != null)
					item.doExtraFormatting();
			}
		}
	}

	public int getId() {
		return id;
	}

	public GenericDataSetItem[] getItems() {
		return genericDataSetItems;
	}

	public String getName() {
		return name;
	}

	public Style getStyle() {
		return style;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItems(GenericDataSetItem[] strings) {
		genericDataSetItems = strings;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStyle(Style style) {
		this.style = style;
	}
}
