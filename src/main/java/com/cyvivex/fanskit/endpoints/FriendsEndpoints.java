package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.network.ApiRequest;
import com.cyvivex.fanskit.serialization.model.venuemap.FriendsTicketResponse;

import java.util.Locale;

/**
 * Friends endpoints
 */
public class FriendsEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected FriendsEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get the friends' ticket info
     * @param eventId the event id whose friends' tickets to get
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getFriendsTickets(int eventId) {
        // The reply is parsed with a model from the venuemap serialization package.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/friends", eventId), FriendsTicketResponse.class);
    }
}
