package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.authentication.PasswordChangeRequest;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.concession.NewCreditCard;
import com.cyvivex.fanskit.models.profile.ProfileUpdateRequest;
import com.cyvivex.fanskit.models.profile.UserCouponsResponse;
import com.cyvivex.fanskit.models.profile.UserCreditCardsResponse;
import com.cyvivex.fanskit.models.profile.UserOrdersHistoryResponse;
import com.cyvivex.fanskit.network.ApiRequest;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * Profile Endpoints
 */
public class ProfileEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected ProfileEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get user's coupons associated with them
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getUserCoupons(){
        // Lists coupons for the current user. No event or user id is passed.
        return ApiRequest.get("api/user_coupons", UserCouponsResponse.class);
    }

    /**
     * get a user's ticket info
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getTicket(int eventId) {
        // The ticket belongs to the current user for this event, and no user id is passed.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/ticket", eventId), Ticket.class);
    }

    /**
     * Add user's credit card
     * @param card the credit card to add
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest addCreditCard(NewCreditCard card) {
        // No response model class is given, so the new card is not read back here. Compare
        // getCreditCards.
        return ApiRequest.post("api/credit_cards", null, new Gson().toJsonTree(card).toString());
    }

    /**
     * Update user's profile information
     * @param profileUpdateRequest the api content in json format
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest updateProfile(ProfileUpdateRequest profileUpdateRequest) {
        // The reply is parsed as a Session. Fields left null in the request are not sent.
        return ApiRequest.patch("api/users", Session.class, new Gson().toJsonTree(profileUpdateRequest).toString());
    }

    /**
     * Update user's password
     * @param oldPassword the old password
     * @param newPassword  the new password
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest changePassword(String oldPassword, String newPassword) {
        // Same PUT path as updateProfile, but with a password body and no response model. The
        // server can only tell the two apart by the body.
        return ApiRequest.patch("api/users", null, new Gson().toJsonTree(new PasswordChangeRequest(oldPassword, newPassword)).toString());
    }

    /**
     * Get user's credit cards to display
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getCreditCards(){
        return ApiRequest.get("api/credit_cards", UserCreditCardsResponse.class);
    }

    /**
     * Delete user's credit card
     * @param creditCardId the credit card id to delete
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest deleteCreditCard(int creditCardId){
        // Sends a DELETE with no response model.
        return ApiRequest.delete(String.format(Locale.ROOT, "api/credit_cards/%d", creditCardId));
    }

    /**
     * Get history orders for a customer
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getOrdersHistory(){
        return ApiRequest.get("api/orders", UserOrdersHistoryResponse.class);
    }
}
