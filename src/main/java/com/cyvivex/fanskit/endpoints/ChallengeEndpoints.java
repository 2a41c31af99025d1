package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.interactive.Challenge;
import com.cyvivex.fanskit.models.interactive.ChallengeRequest;
import com.cyvivex.fanskit.network.ApiRequest;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * Interactive challenge endpoints
 */
public class ChallengeEndpoints extends ApiRequest {

    protected ChallengeEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Send a challenge for a game item of an event
     * @param eventId the event id
     * @param itemId the game item id
     * @param technologyId the technology id of the challenge
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createChallenge(int eventId, int itemId, int technologyId){

        // Only the technology id goes into the body, nested inside ChallengeRequest. The event and
        // item ids are carried in the path.
        Challenge challenge = new Challenge(technologyId);
        ChallengeRequest request = new ChallengeRequest(challenge);

        // No response model class is given for this call.
        String jsonBody = new Gson().toJsonTree(request).toString();

        // make the request
        return ApiRequest.post(String.format(Locale.ROOT, "api/events/%d/game_items/%d/challenge", eventId, itemId), null, jsonBody);
    }
}
