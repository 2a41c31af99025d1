package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.authentication.PasswordResetRequest;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.authentication.SessionUpdateRequest;
import com.cyvivex.fanskit.models.authentication.UserAuthentication;
import com.cyvivex.fanskit.models.authentication.UserCreateRequest;
import com.cyvivex.fanskit.network.ApiRequest;
import com.cyvivex.fanskit.serialization.model.authentication.SessionCreateRequest;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Endpoints needed for user auth get populated here
 */
public class AuthEndpoints extends ApiRequest {

    /**
     * Every method here is static and builds its request through ApiRequest's factories, so this
     * constructor only satisfies ApiRequest with zero and nulls.
     */
    protected AuthEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * End session
     */
    public static ApiRequest getSessions(){
        // Sends a DELETE to the sessions path with no response model.
        return ApiRequest.delete("api/sessions");
    }

    /**
     * Update Session
     * @param deviceUpdate the Session Update data
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest updateSession(SessionUpdateRequest deviceUpdate){
        // Gson leaves out null fields, so only the fields set on deviceUpdate are sent. The reply
        // is parsed as a Session.
        return ApiRequest.patch("api/sessions", Session.class, new Gson().toJsonTree(deviceUpdate).toString());
    }

    /**
     * Create a user authorization
     * @param userAuthentication the user authentication data
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createUserAuthorization(UserAuthentication userAuthentication){

        // Format the expiration date as UTC
        SimpleDateFormat expiresAtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The pattern writes 'Z' as a literal, so the formatter must be set to UTC, or local time
        // would be sent labelled as UTC.
        expiresAtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // This overwrites expiresAt on the caller's object, and it must run before serialization
        // below so the formatted string ends up in the body.
        userAuthentication.setExpiresAt(expiresAtFormat.format(userAuthentication.getExpirationDate()));

        return ApiRequest.post("api/user_authorizations", UserAuthentication.class, new Gson().toJsonTree(userAuthentication).toString());
    }

    /**
     * create a new user
     * @param userData the new user data
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createUser(UserCreateRequest userData){
        // The reply to user creation is parsed as a Session, the same model that log in returns.
        return ApiRequest.post("api/users", Session.class, new Gson().toJsonTree(userData).toString());
    }

    /**
     * Create a new session (log in)
     * @param deviceUid the device uuid to activate
     * @param venueKey the venue key
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createSession(String deviceUid, String venueKey){

        SessionCreateRequest sessionRequest = new SessionCreateRequest();
        sessionRequest.setDeviceUid(deviceUid);
        sessionRequest.setVenueKey(venueKey);

        // Only the device uid and venue key go into the body. Null arguments are left out of the
        // JSON by Gson rather than sent as null.
        return ApiRequest.post("api/sessions", Session.class, new Gson().toJsonTree(sessionRequest).toString());
    }

    /**
     * Get the user's data
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getUsers(){
        // The user data is parsed as a Session.
        return ApiRequest.get("api/users", Session.class);
    }

    /**
     * Reset password request
     * @param email the user's email for which to reset password
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest resetPassword(String email) {

        // Serialize to json
        String passwordResetJson = new Gson().toJson(new PasswordResetRequest(email)).toString();

        // No response model class is given for this call.
        return ApiRequest.post("api/users/passwords", null, passwordResetJson);
    }

    /**
     * Facebook authorization
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getFacebookAuthorization() {
        // Sends a DELETE to the facebook authorization path with no response model.
        return ApiRequest.delete("api/user_authorizations/facebook");
    }
}
