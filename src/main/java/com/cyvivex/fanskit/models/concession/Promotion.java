/*
 * Read-only promotion as the server sends it, exposed through getters only.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

/**
 * A discount on a product, or on the order when it is held as a Coupon.
 */
public class Promotion {

	private int id;

	private String name;

	private String description;

	/**
	 * A float read as sent; nothing here treats it as an amount or as a rate.
	 */
	private float discount;

	/**
	 * A primitive, so a promotion with no product_id key reads as 0.
	 */
	@SerializedName("product_id")
	private int productId;

	public String getDescription() {
		return description;
	}

	public float getDiscount() {
		return discount;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getProductId() {
		return productId;
	}

}
