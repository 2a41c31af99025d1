package com.cyvivex.fanskit.models.profile;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper for the orders array; doExtraFormatting passes formatting down to every order in
 * turn.
 */
public class UserOrdersHistoryResponse implements ExtraFormattable {
    @SerializedName("orders")
    private OrderHistoryResponse[] userOrdersArray;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        // The array must be non-null, since a for-each over null throws. The first order that
        // fails stops the loop, so later orders stay unformatted.
        for (OrderHistoryResponse item : userOrdersArray) {
            item.doExtraFormatting();
        }
    }

    public OrderHistoryResponse[] getUserOrdersArray() {
        return userOrdersArray;
    }

    public void setUserOrdersArray(OrderHistoryResponse[] userOrdersArray) {
        this.userOrdersArray = userOrdersArray;
    }
}
