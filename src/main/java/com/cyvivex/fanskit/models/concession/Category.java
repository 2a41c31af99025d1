/*
 * Tree node holding a name, id, style and an optional array of child categories; a node whose
 * child array is null or empty counts as a leaf.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.models.Style;

public class Category {

	private String name;
	private int id;
	private Category[] categories;
	private Style style;

	public Category[] getCategories() {
		return categories;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Style getStyle() {
		return style;
	}

	/**
	 * True only when every direct child is a leaf, so the tree below this node is at most one
	 * level deep; an empty child array also gives true.
	 */
	public boolean hasOnlyLeafCategories() {
		for (Category loopCategory : categories)
			if (!loopCategory.isLeafCategory()) {
				return false;
			}
		return true;
	}

	public boolean isLeafCategory() {
		return categories == null || categories.length == 0;
	}

	public void setCategories(Category[] categories) {
		this.categories = categories;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

}
