/*
 * Selectable choice within a product option; the copy constructor copies all four fields, sharing
 * the same Style reference.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.models.Style;

public class OptionItem {

	public int id;

	public Style style;

	public String name;

	public boolean selected;

	public OptionItem(OptionItem optionItem) {
		id = optionItem.id;
		style = optionItem.style;
		name = optionItem.name;
		selected = optionItem.selected;
	}
}
