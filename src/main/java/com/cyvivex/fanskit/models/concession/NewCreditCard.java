/*
 * Card typed in by the user: number, CVV, expiry and a save flag. Its brand is classified from the
 * leading digits rather than from the brand field.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class NewCreditCard extends CreditCard {

	public static final int VISA_CARD_FIRST_NUMBER = 4;

	public static final int[] AMERICANEXPRESS_FIRST_NUMBERS = { 37, 34 };

	@SerializedName("card_number")
	public String cardNumber;

	@SerializedName("card_cvv")
	public String cardCvv;

	@SerializedName("card_expiration_date")
	public String cardExpirationDate;

	@SerializedName("save_card")
	public boolean saveCard;

	/**
	 * Requires cardNumber to start with two digits, or substring or Integer.valueOf throws.
	 * "4111…" gives VISA, "3782…" (37) gives AMERICAN_EXPRES, and "3056…" or "5500…" give
	 * MASTER_CARD.
	 */
	@Override
	protected Type determinCrediCardType() {
		int cardFirstDigit = Integer.valueOf(cardNumber.substring(0, 1));
		int cardFirstTwoDigits = Integer.valueOf(cardNumber.substring(0, 2));

		return cardFirstDigit == VISA_CARD_FIRST_NUMBER ? Type.VISA : ((AMERICANEXPRESS_FIRST_NUMBERS[0] == cardFirstTwoDigits || AMERICANEXPRESS_FIRST_NUMBERS[1] == cardFirstTwoDigits) ? Type.AMERICAN_EXPRES : Type.MASTER_CARD);
	}
}
