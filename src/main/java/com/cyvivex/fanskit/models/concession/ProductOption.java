/*
 * Named group of option items with a type. The copy constructor deep-copies each OptionItem, so
 * selection flags on the copy are independent.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class ProductOption {

	/**
	 * Compared with optionType in ProductsIndexResponse; options of this type get their first item
	 * preselected.
	 */
	public static final String OPTION_TYPE = "single";

	public int id;

	public String name;

	@SerializedName("option_type")
	public String optionType;

	@SerializedName("option_items")
	public OptionItem[] optionItems;

	public ProductOption(ProductOption productOption) {
		id = productOption.id;
		name = productOption.name;
		optionType = productOption.optionType;
		if (productOption.optionItems != null) {
			optionItems = new OptionItem[productOption.optionItems.length];
			for (int i = 0; i < optionItems.length; i++)
				optionItems[i] = new OptionItem(productOption.optionItems[i]);
		}
	}
}
