/*
 * Deserialized order summary holding totals, taxes, adjustments, coupons, saved cards and the
 * ordered items. doExtraFormatting rewrites orderItems in place: getCombineOrderItems merges
 * entries that share a key built from item id, applied coupon ids and, for free items, the
 * description. getSortedOrderItems then puts paid items before free ones. The merged OrderItem
 * objects are the first ones seen for each key, so they are mutated and returned rather than
 * copied.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderResponse implements ExtraFormattable {

	@SerializedName("amount_saved")
	private float amountSaved;

	@SerializedName("distribution_type")
	private String distributionType;

	@SerializedName("pickup_shop")
	private String pickupShop;

	@SerializedName("user_coupons")
	private Coupon[] applicableUserCoupons;

	@SerializedName("available_credit_cards")
	private CreditCard[] availableCreditCards;

	private int id;

	@SerializedName("order_adjustments")
	private OrderAdjustment[] orderAdjustments;

	@SerializedName("order_items")
	private OrderItem[] orderItems;

	private String status;
	private float subtotal;
	private float total;
	private OrderTax[] taxes;

	@SerializedName("total_after_taxes")
	private float totalAfterTaxes;

	/**
	 * Example: entries with id 12, coupons 5 and 7, quantities 2 and 1 and totals 6.0 and 3.0
	 * share the key "12_5_7" and become one item with quantity 3, total 9.0, and three
	 * configuration entries.
	 */
	private OrderItem[] getCombineOrderItems() {

		Map<String, OrderItem> combinedOrderItems = new HashMap<String, OrderItem>();

		for (OrderItem orderItem : orderItems) {
			// Items with the same id, applied coupons and (if free) description are merged
			StringBuilder orderItemKeyBuilder = new StringBuilder(Integer.toString(orderItem.getId()));
			if (orderItem.getAppliedUserCoupons() != null && orderItem.getAppliedUserCoupons().length > 0) {
				for (Coupon userCoupon : orderItem.getAppliedUserCoupons()) {
					orderItemKeyBuilder.append('_');
					orderItemKeyBuilder.append(userCoupon.getId());
				}
			}
			// Free items also get their description appended directly after the id and coupon
			// parts, so free items with different descriptions stay separate.
			if (orderItem.isFree()) {
				orderItemKeyBuilder.append(orderItem.getItemDescription());
			}
			String orderItemKey = orderItemKeyBuilder.toString();

			OrderItem previousOrderItem = combinedOrderItems.get(orderItemKey);
			// The first item for a key is kept. Its productItems array is stored once per unit of
			// quantity in a new configurations list, then cleared, so each unit gets one entry.
			// All those entries share the same array reference.
			if (previousOrderItem == null) {
				if (orderItem.getProductItems() != null) {
					List<ProductItem[]> productConfigurations = new ArrayList<ProductItem[]>();
					orderItem.setProductConfigurations(productConfigurations);
					for (int iteration = 0; iteration < orderItem.getQuantity(); iteration++) {
						productConfigurations.add(orderItem.getProductItems());
					}
					orderItem.setProductItems(null);
				}
				combinedOrderItems.put(orderItemKey, orderItem);
			} else {
				previousOrderItem.setAmountSaved(previousOrderItem.getAmountSaved() + orderItem.getAmountSaved());
				previousOrderItem.setTotal(previousOrderItem.getTotal() + orderItem.getTotal());
				previousOrderItem.setQuantity(previousOrderItem.getQuantity() + orderItem.getQuantity());
				// Configurations are appended only if the kept item started with product items.
				// Otherwise that list is null and the duplicate's product items are not recorded.
				if (previousOrderItem.getProductConfigurations() != null && orderItem.getProductItems() != null) {
					for (int iteration = 0; iteration < orderItem.getQuantity(); iteration++) {
						previousOrderItem.getProductConfigurations().add(orderItem.getProductItems());
					}
				}
			}
		}

		return getSortedOrderItems(combinedOrderItems);
	}

	/**
	 * Groups items into paid first and free second. Within each group the order follows HashMap
	 * iteration, not the order the server sent.
	 */
	private OrderItem[] getSortedOrderItems(Map<String, OrderItem> combinedOrderItems) {
		List<OrderItem> orderItems = new ArrayList<OrderItem>();
		List<OrderItem> freeOrderItems = new ArrayList<OrderItem>();
		for (Map.Entry<String, OrderItem> combinedOrderItemsEntry : combinedOrderItems.entrySet()) {
			if (combinedOrderItemsEntry.getValue().isFree()) {
				freeOrderItems.add(combinedOrderItemsEntry.getValue());
			} else {
				orderItems.add(combinedOrderItemsEntry.getValue());
			}
		}
		orderItems.addAll(freeOrderItems);

		return orderItems.toArray(new OrderItem[orderItems.size()]);
	}

	/**
	 * Replaces the deserialized orderItems array with the merged and grouped one.
	 */
	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		orderItems = getCombineOrderItems();
	}

	public float getAmountSaved() {
		return amountSaved;
	}

	public Coupon[] getApplicableUserCoupons() {
		return applicableUserCoupons;
	}

	public CreditCard[] getAvailableCreditCards() {
		return availableCreditCards;
	}

	public String getDistributionType() {
		return distributionType;
	}

	public int getId() {
		return id;
	}

	public OrderAdjustment[] getOrderAdjustments() {
		return orderAdjustments;
	}

	public OrderItem[] getOrderItems() {
		return orderItems;
	}

	public String getPickupShop() {
		return pickupShop;
	}

	public String getStatus() {
		return status;
	}

	public float getSubtotal() {
		return subtotal;
	}

	public OrderTax[] getTaxes() {
		return taxes;
	}

	public float getTotal() {
		return total;
	}

	public float getTotalAfterTaxes() {
		return totalAfterTaxes;
	}

	public void setAmountSaved(float amountSaved) {
		this.amountSaved = amountSaved;
	}

	public void setApplicableUserCoupons(Coupon[] applicableUserCoupons) {
		this.applicableUserCoupons = applicableUserCoupons;
	}

	public void setAvailableCreditCards(CreditCard[] availableCreditCards) {
		this.availableCreditCards = availableCreditCards;
	}

	public void setDistributionType(String distributionType) {
		this.distributionType = distributionType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderAdjustments(OrderAdjustment[] orderAdjustments) {
		this.orderAdjustments = orderAdjustments;
	}

	public void setOrderItems(OrderItem[] orderItems) {
		this.orderItems = orderItems;
	}

	public void setPickupShop(String pickupShop) {
		this.pickupShop = pickupShop;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubtotal(float subtotal) {
		this.subtotal = subtotal;
	}

	public void setTaxes(OrderTax[] taxes) {
		this.taxes = taxes;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public void setTotalAfterTaxes(float totalAfterTaxes) {
		this.totalAfterTaxes = totalAfterTaxes;
	}
}
