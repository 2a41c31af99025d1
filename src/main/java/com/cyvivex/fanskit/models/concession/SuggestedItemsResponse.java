/*
 * Response listing the products suggested under "suggested_products".
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class SuggestedItemsResponse {

	@SerializedName("suggested_products")
	public Product[] suggestedProducts;

}
