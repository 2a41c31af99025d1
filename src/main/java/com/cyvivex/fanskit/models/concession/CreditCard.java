/*
 * Saved payment card with brand, token and masked number. getCreditCardImage maps the card to one
 * of three drawable ids via determinCrediCardType, which subclasses override to classify from
 * other data.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.FanskitResourceIds;

public class CreditCard {

	public static final String VISA_CREDIT_CARD = "visa";
	public static final String AMERICAN_EXPRESS_CREDIT_CARD = "americanexpress";

	public static enum Type {
		VISA, MASTER_CARD, AMERICAN_EXPRES
	}

	public static final int VISA_CREDIT_CARD_IMAGE_ID = FanskitResourceIds.DrawableIds.fe_credit_card_visa;
	public static final int AMERICAN_EXPRESS_CREDIT_CARD_IMAGE_ID = FanskitResourceIds.DrawableIds.fe_credit_card_americanexpress;
	public static final int MASTER_CARD_CREDIT_CARD_IMAGE_ID = FanskitResourceIds.DrawableIds.fe_credit_card_mastercard;

	public int id;

	public String brand;

	public String token;

	public String display_number;

	public Type type;

	public boolean isSelected;

	/**
	 * Case-insensitive brand match: "visa" or "VISA" gives VISA, "americanexpress" gives
	 * AMERICAN_EXPRES, and any other brand falls through to MASTER_CARD.
	 */
	protected Type determinCrediCardType() {
		return brand.equalsIgnoreCase(VISA_CREDIT_CARD) ? Type.VISA : brand.equalsIgnoreCase(AMERICAN_EXPRESS_CREDIT_CARD) ? Type.AMERICAN_EXPRES : Type.MASTER_CARD;
	}

	public int getCreditCardImage() {
		int creditCardImageId;
		switch (determinCrediCardType()) {
		case VISA:
			creditCardImageId = VISA_CREDIT_CARD_IMAGE_ID;
			break;

		case AMERICAN_EXPRES:
			creditCardImageId = AMERICAN_EXPRESS_CREDIT_CARD_IMAGE_ID;
			break;

		// MASTER_CARD shares the default branch, so every unmatched type also gets the Mastercard
		// image.
		case MASTER_CARD:
		default:
			creditCardImageId = MASTER_CARD_CREDIT_CARD_IMAGE_ID;
			break;
		}
		return creditCardImageId;
	}
}
