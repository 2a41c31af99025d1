/*
 * Promotion subtype with two flags read from the camel-case JSON keys "isOrderCoupon" and
 * "isSelected", unlike the snake-case keys used by the other models.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class Coupon extends Promotion {

	@SerializedName("isOrderCoupon")
	private boolean orderCoupon;

	/**
	 * Whether this coupon is currently chosen; setSelected lets the app change it after
	 * deserialization.
	 */
	@SerializedName("isSelected")
	private boolean selected;

	public boolean isOrderCoupon() {
		return orderCoupon;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setOrderCoupon(boolean isOrderCoupon) {
		this.orderCoupon = isOrderCoupon;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
