/*
 * Order request body built from per-category carts. Every product in every cart becomes its own
 * entry, holding only the id, a quantity of 1 and, per item, its id plus the ids of selected
 * option items.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsPostRequest {

	@SerializedName("products")
	List<Product> products;

	/**
	 * Cart order is preserved: carts in list order, products in cart order. A product appearing
	 * twice yields two entries.
	 */
	public ProductsPostRequest(List<List<Product>> categoryProductCarts) {
		super();
		products = new ArrayList<Product>();
		for (List<Product> productCart : categoryProductCarts) {
			for (Product product : productCart) {
				products.add(createProductForRequest(product));
			}
		}
	}

	private Product createProductForRequest(Product product) {

		Product productForRequest = new Product();
		productForRequest.setId(product.getId());
		// Quantity is always 1, and name, price, description, promotion and style stay unset.
		productForRequest.setQuantity(1);

		if (product.getProductItems() != null) {
			productForRequest.setProductItems(new ProductItem[product.getProductItems().length]);
			for (int i = 0; i < product.getProductItems().length; i++)
				productForRequest.getProductItems()[i] = createProductItemForRequest(product.getProductItems()[i]);
		}

		return productForRequest;
	}

	/**
	 * Collects selected option item ids across all options of the item.
	 */
	private ProductItem createProductItemForRequest(ProductItem productItem) {
		ProductItem productItemForRequest = new ProductItem();
		productItemForRequest.id = productItem.id;

		List<Integer> optionItemIds = new ArrayList<Integer>();
		if (productItem.productOptions != null && productItem.productOptions.length > 0) {
			for (ProductOption productOption : productItem.productOptions) {
				for (OptionItem optionItem : productOption.optionItems) {
					if (optionItem.selected) {
						optionItemIds.add(optionItem.id);
					}
				}
			}
		}

		// An empty selection is stored as null instead of an empty list.
		productItemForRequest.optionItemIdsList = optionItemIds.size() == 0 ? null : optionItemIds;

		return productItemForRequest;
	}
}
