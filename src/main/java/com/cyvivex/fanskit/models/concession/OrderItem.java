/*
 * One ordered line as sent by the server: price, quantity, totals, coupons, promotions and chosen
 * product items. CreateOrderResponse mutates these objects when merging duplicates, summing
 * amountSaved, total and quantity and moving productItems into productConfigurations.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderItem {

	public float price;

	@SerializedName("amount_saved")
	private float amountSaved;

	@SerializedName("applied_user_coupons")
	private Coupon[] appliedUserCoupons;

	private int id;

	/**
	 * Part of the merge key and decides whether the item is grouped after paid items.
	 */
	@SerializedName("is_free")
	private boolean isFree;

	private String name;

	/**
	 * Set to null on a kept merged item once copied into productConfigurations; on an item that
	 * was never merged it stays as received.
	 */
	@SerializedName("product_items")
	private ProductItem[] productItems;

	@SerializedName("description")
	private String itemDescription;

	private Promotion[] promotions;

	/**
	 * Summed across merged duplicates; it also sets how many configuration entries are added per
	 * item.
	 */
	private int quantity;

	private String status;

	private float total;

	private Style style;

	/**
	 * One ProductItem array per unit of quantity, built during the merge. The merge leaves it null
	 * when the first item for a key had no product items.
	 */
	private List<ProductItem[]> productConfigurations;

	public float getAmountSaved() {
		return amountSaved;
	}

	public Coupon[] getAppliedUserCoupons() {
		return appliedUserCoupons;
	}

	public int getId() {
		return id;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public String getName() {
		return name;
	}

	public float getPrice() {
		return price;
	}

	public List<ProductItem[]> getProductConfigurations() {
		return productConfigurations;
	}

	public ProductItem[] getProductItems() {
		return productItems;
	}

	public Promotion[] getPromotions() {
		return promotions;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getStatus() {
		return status;
	}

	public Style getStyle() {
		return style;
	}

	public float getTotal() {
		return total;
	}

	public boolean isFree() {
		return isFree;
	}

	public void setAmountSaved(float amountSaved) {
		this.amountSaved = amountSaved;
	}

	public void setAppliedUserCoupons(Coupon[] appliedUserCoupons) {
		this.appliedUserCoupons = appliedUserCoupons;
	}

	public void setFree(boolean isFree) {
		this.isFree = isFree;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProductConfigurations(List<ProductItem[]> productConfigurations) {
		this.productConfigurations = productConfigurations;
	}

	public void setProductItems(ProductItem[] productItems) {
		this.productItems = productItems;
	}

	public void setPromotions(Promotion[] promotions) {
		this.promotions = promotions;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setTotal(float total) {
		this.total = total;
	}

}
