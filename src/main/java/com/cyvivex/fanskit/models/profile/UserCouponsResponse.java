/*
 * Gson wrapper holding the user_coupons array from a coupons response.
 */
package com.cyvivex.fanskit.models.profile;

import com.cyvivex.fanskit.models.concession.Coupon;
import com.google.gson.annotations.SerializedName;

public class UserCouponsResponse {

    @SerializedName("user_coupons")
    private Coupon[] userCoupons;

    public Coupon[] getUserCoupons() {
        return userCoupons;
    }

    public void setUserCoupons(Coupon[] userCoupons) {
        this.userCoupons = userCoupons;
    }
}
