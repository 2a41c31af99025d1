/*
 * Part of a product, with a quantity, a name, options and option item ids. The copy constructor
 * copies only id and name and deep-copies the options, so quantity stays 0 and optionItemIdsList
 * stays null on copies.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItem {

	public int id;

	public int quantity;

	public String name;

	@SerializedName("option_item_ids")
	public List<Integer> optionItemIdsList;

	@SerializedName("options")
	public ProductOption[] productOptions;

	/**
	 * Protected empty constructor so request-building code in this package can fill only the
	 * fields it sends.
	 */
	protected ProductItem() {}

	public ProductItem(ProductItem productItem) {
		id = productItem.id;
		name = productItem.name;
		if (productItem.productOptions != null) {
			productOptions = new ProductOption[productItem.productOptions.length];
			for (int i = 0; i < productOptions.length; i++)
				productOptions[i] = new ProductOption(productItem.productOptions[i]);
		}
	}

	/**
	 * True if any item has at least one option. A null array has none.
	 */
	public static boolean hasProductOptions(ProductItem[] productItems) {
		boolean result = false;
		if (productItems == null)
			return false;
		for (ProductItem productItem : productItems) {
			// An empty options array counts as having none.
			if (productItem.productOptions != null && productItem.productOptions.length > 0) {
				result = true;
				break;
			}
		}
		return result;
	}

}
