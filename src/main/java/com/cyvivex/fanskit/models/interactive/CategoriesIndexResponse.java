/*
 * Wraps the list of game categories the server returns under game_categories.
 */
package com.cyvivex.fanskit.models.interactive;

import com.google.gson.annotations.SerializedName;

public class CategoriesIndexResponse {

	@SerializedName("game_categories")
	private Category[] categories;

	public Category[] getCategories() {
		return categories;
	}
}
