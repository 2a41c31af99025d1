/*
 * Gson wrapper that maps the credit_cards JSON array to an array of CreditCard objects.
 */
package com.cyvivex.fanskit.models.profile;

import com.cyvivex.fanskit.models.concession.CreditCard;
import com.google.gson.annotations.SerializedName;

public class UserCreditCardsResponse {

    @SerializedName("credit_cards")
    private CreditCard[] userCreditCardsArray;

    public CreditCard[] getUserCreditCardsArray() {
        return userCreditCardsArray;
    }

    public void setUserCreditCardsArray(CreditCard[] userCreditCardsArray) {
        this.userCreditCardsArray = userCreditCardsArray;
    }
}
