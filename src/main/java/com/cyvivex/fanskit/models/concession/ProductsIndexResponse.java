/*
 * Product list response. getFormatedProducts expands each product item by its quantity into
 * separate numbered copies and preselects the first choice of "single" options.
 */
package com.cyvivex.fanskit.models.concession;

import java.util.ArrayList;
import java.util.List;

public class ProductsIndexResponse {

	public Product[] products;

	public Product[] getFormatedProducts() {

		// Products are rewritten in place, and the same array is returned. The copies have
		// quantity 0, so a second run would leave each product with no items.
		for (Product product : products) {
			if (product.getProductItems() == null)
				continue;
			List<ProductItem> productItems = new ArrayList<ProductItem>();
			for (ProductItem productItem : product.getProductItems()) {
				// An item with quantity 0 produces no copies and disappears.
				for (int iteration = 0; iteration < productItem.quantity; iteration++) {
					ProductItem formatedProductItem = new ProductItem(productItem);
					// Numbering only applies when quantity exceeds 1: "Fries" with quantity 3
					// becomes "Fries 1/3", "Fries 2/3", "Fries 3/3".
					if (productItem.quantity > 1)
						formatedProductItem.name = String.format("%s %d/%d", productItem.name, iteration + 1, productItem.quantity);

					if (formatedProductItem.productOptions != null) {
						for (ProductOption productOption : formatedProductItem.productOptions) {
							// Only the first option item is marked; others keep their deserialized
							// flag.
							if (productOption.optionType.equals(ProductOption.OPTION_TYPE)) {
								productOption.optionItems[0].selected = true;
							}
						}
					}

					productItems.add(formatedProductItem);
				}
			}
			product.setProductItems(productItems.toArray(new ProductItem[productItems.size()]));
		}

		return products;

	}
}
