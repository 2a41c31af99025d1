/*
 * Request body that sends an id together with the ids of the user coupons to apply, under the JSON
 * key "user_coupons".
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class AppliedCouponsOrderPostRequest {

	@SerializedName("user_coupons")
	public int[] userCoupons;
	
	public int id;
}
