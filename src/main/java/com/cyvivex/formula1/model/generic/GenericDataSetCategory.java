/*
 * Holds one category of a generic data set: an id, a name, a Style, and an array of
 * GenericDataSetSection read from the JSON key generic_dataset_sections. Extra formatting cascades
 * downward, from here to each section and from each section to its items.
 */
package com.cyvivex.formula1.model.generic;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

public class GenericDataSetCategory implements ExtraFormattable {

	private int id;
	private String name;
	private Style style;

	@SerializedName("generic_dataset_sections")
	private GenericDataSetSection[] sections;

	@Override
	public void doExtraFormatting() {
		// A missing array and null slots are both skipped, so a partial payload formats without a
		// NullPointerException.
		if (sections != null) {
			for (GenericDataSetSection genericDataSetSection : sections) {
				if (genericDataSetSection != null)
					genericDataSetSection.doExtraFormatting();
			}
		}
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public GenericDataSetSection[] getSections() {
		return sections;
	}

	public Style getStyle() {
		return style;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSections(GenericDataSetSection[] sections) {
		this.sections = sections;
	}

	public void setStyle(Style style) {
		this.style = style;
	}
}
