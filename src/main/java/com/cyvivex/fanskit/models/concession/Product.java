/*
 * Menu product with price, promotion, style, quantity and the product items that make it up. The
 * copy constructor gives each product its own item and option objects, so selections can change on
 * a copy without touching the source. getProductConfigurationText builds a display string from the
 * items and the selected option items.
 */
package com.cyvivex.fanskit.models.concession;

import android.content.Context;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class Product {

	private int id;

	private String name;

	private String description;

	private float price;

	@SerializedName("product_items")
	private ProductItem[] productItems;

	private Promotion promotion;

	private Style style;

	private int quantity;

	public Product() {
		super();
	}

	/**
	 * Reflection first copies every declared field by reference, then productItems is replaced
	 * with per-item copies. If reflection fails, the stack trace is printed and fields copied so
	 * far remain.
	 */
	public Product(Product product) {
		try {
			// Copies every declared field, then deep-copies the product items
			for (Field field : getClass().getDeclaredFields()) {
				field.set(this, field.get(product));
			}
			// ProductItem's copy constructor in turn copies options and option items, so selection
			// flags on the copy are independent.
			if (product.productItems != null) {
				productItems = new ProductItem[product.productItems.length];
				for (int i = 0; i < productItems.length; i++)
					productItems[i] = new ProductItem(product.productItems[i]);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to the name when no description is set.
	 */
	public String getDescription() {
		return description != null ? description : getName();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	/**
	 * Items are joined with " * ". Each option adds ": " followed by its chosen item names joined
	 * with ", ", or by the resource text formatted with the option name when none qualify.
	 * Example: Burger with Size {Small selected, Large} and Sauce with nothing selected,
	 * showNonSelectedItems false, gives "Burger: Small: " plus the formatted Sauce text. Null
	 * productItems gives "".
	 */
	public String getProductConfigurationText(boolean showNonSelectedItems, Context context) {
		boolean isAnySelected;
		String optionItemDelimiter;
		StringBuilder productItemNameBuilder = new StringBuilder("");
		String productItemDelimiter;

		if (productItems != null) {
			productItemDelimiter = "";
			for (ProductItem productItem : productItems) {
				productItemNameBuilder.append(productItemDelimiter).append(productItem.name);
				if (productItem.productOptions != null) {
					for (ProductOption productOption : productItem.productOptions) {
						optionItemDelimiter = "";
						StringBuilder productOptionItemNameBuilder = new StringBuilder("");
						isAnySelected = false;
						if (productOption.optionItems != null) {
							for (OptionItem optionItem : productOption.optionItems) {
								// With showNonSelectedItems true, every option item is listed,
								// whether selected or not.
								if (optionItem.selected || showNonSelectedItems) {
									isAnySelected = true;
									productOptionItemNameBuilder.append(optionItemDelimiter).append(optionItem.name);
									optionItemDelimiter = ", ";
								}
							}
						}
						// An option with a null or empty item array also takes this fallback.
						productItemNameBuilder.append(": ").append(isAnySelected ? productOptionItemNameBuilder.toString() : String.format(context.getResources().getString(FanskitResourceIds.StringIds.fe_without_product_options_title), productOption.name));

					}
				}
				// Set after the first item, so the delimiter appears only between items.
				productItemDelimiter = " * ";
			}
		}
		return productItemNameBuilder.toString();
	}

	public ProductItem[] getProductItems() {
		return productItems;
	}

	public Promotion getPromotion() {
		return promotion;
	}

	public int getQuantity() {
		return quantity;
	}

	public Style getStyle() {
		return style;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProductItems(ProductItem[] productItems) {
		this.productItems = productItems;
	}

	public void setPromotion(Promotion promotion) {
		this.promotion = promotion;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

}
