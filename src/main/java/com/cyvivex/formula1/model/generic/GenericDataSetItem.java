/*
 * A section item filled from JSON with a name, a style and an action, and no setters.
 */
package com.cyvivex.formula1.model.generic;

import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;

/**
 * Item of a generic data set section: a name or an icon, with the action it opens.
 */
public class GenericDataSetItem implements ExtraFormattable {

	private String name;
	private Style style;
	private Action action;

	/**
	 * JsonBundles.getJsonValue calls this on items it reads back from a Bundle.
	 */
	@Override
	public void doExtraFormatting() {
		// Only the action needs formatting. An item without an action is left unchanged.
		if (action != null)
			action.doExtraFormatting();
	}

	public Action getAction() {
		return action;
	}

	public String getName() {
		return name;
	}

	public Style getStyle() {
		return style;
	}
}
