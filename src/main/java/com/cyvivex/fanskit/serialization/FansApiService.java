/*
 * Gives the app typed calls over an ApiClient. Each fetch, create, submit and scan method builds a
 * request object when it needs a body and turns it into JSON with serialize, then passes it to one
 * client call and parses the JSON string that comes back with parseResponse. A failing call's
 * ApiException goes through translateError, which may swap it for a more specific subclass chosen
 * from the server's error body, and is then rethrown. Notifications use subscribe, which wraps a
 * MessageListener in a Pubnub callback that parses each message and hands it to the listener on
 * the main thread. All these calls go through the client field, which only the public constructor
 * creates.
 */
package com.cyvivex.fanskit.serialization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pubnub.api.PubnubError;
import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.ContentNotFoundException;
import com.cyvivex.fanskit.exceptions.EventException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.exceptions.InvalidPasswordException;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.exceptions.SessionException;
import com.cyvivex.fanskit.exceptions.TicketAuthException;
import com.cyvivex.fanskit.exceptions.UserAuthException;
import com.cyvivex.fanskit.exceptions.UserNotFoundException;
import com.cyvivex.fanskit.exceptions.UsernameTakenException;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.authentication.UserProviderAuthentication;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.event.EventShowResponse;
import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.cyvivex.fanskit.models.home.HomeComponents;
import com.cyvivex.fanskit.models.interactive.CategoriesIndexResponse;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.ItemsIndexResponse;
import com.cyvivex.fanskit.models.interactive.attempt.Attempt;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.models.social.SocialCategory;
import com.cyvivex.fanskit.models.tickets.TicketScanRequest;
import com.cyvivex.fanskit.models.tickets.TicketingPeriodScanRequest;
import com.cyvivex.fanskit.models.tickets.TicketsIndexResponse;
import com.cyvivex.fanskit.network.ApiClient;
import com.cyvivex.fanskit.serialization.model.authentication.SessionCreateRequest;
import com.cyvivex.fanskit.serialization.model.concession.CompaniesIndexResponse;
import com.cyvivex.fanskit.serialization.model.interactive.AttemptRequest;
import com.cyvivex.fanskit.serialization.model.notification.CategoriesResponse;
import com.cyvivex.fanskit.serialization.model.notification.CategoryMessagesResponse;
import com.cyvivex.fanskit.serialization.model.social.SocialCategoryResponse;
import com.cyvivex.fanskit.serialization.event.LiveContentWrapper;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Holds no per-request state: each endpoint method is a self-contained round trip through the
 * shared client and gson.
 */
public class FansApiService {

    /**
     * Used by every endpoint, subscribe, unsubscribe and disconnect. The protected constructor
     * leaves it null, so a subclass using that constructor must assign it before any call.
     */
    protected ApiClient client;
    /**
     * One Gson instance serves both parseResponse and serialize, so request and response JSON
     * share the same field-naming rules.
     */
    protected Gson gson = new Gson();

    /**
     * Used only as the log tag in the Pubnub callbacks. Only the public constructor sets it.
     */
    private String appName;

    /**
     * Creates neither client nor appName, which lets subclasses supply their own client.
     */
    protected FansApiService() {
    }

    public FansApiService(Context context, String venueKey) {
        this();
        // The venue key is passed only to the client here. createSession takes its own venueKey
        // argument separately.
        this.client = new ApiClient(context, venueKey);
        appName = context.getString(FanskitResourceIds.StringIds.fe_app_name);
    }

    public void disconnect() {
        // Cancels requests still pending in the client. Pubnub subscriptions are left to
        // unsubscribe.
        client.cancelAll();
    }

    ///////////////////////////////////////
    // Endpoints
    ///////////////////////////////////////

    @SneakyThrows
    public HomeComponents fetchHomeComponents() {
        // @SneakyThrows lets the ApiException from translateError and the ExtraFormattingException
        // from parseResponse leave this method without a throws clause, so callers see checked
        // exceptions they are not forced to catch. The same holds for each annotated method below.
        try {
            String response = client.getHomeScreen();
            return parseResponse(response, HomeComponents.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Item fetchItem(int gameKey, int itemKey) {
        // Uses the client's getGameItem with the item key. fetchItemByKey below reaches
        // getGameItemResult instead, but both parse into the same Item model.
        try {
            String response = client.getGameItem(gameKey, itemKey);
            return parseResponse(response, Item.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Item fetchItemByKey(int gameKey, int key) {
        try {
            String response = client.getGameItemResult(gameKey, key);
            return parseResponse(response, Item.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public com.cyvivex.fanskit.models.interactive.Category[] fetchInteractiveCategories(int gameKey) {
        try {
            String response = client.getGameCategories(gameKey);
            // The server wraps the list in an index object, so the array is unwrapped from it
            // before returning.
            CategoriesIndexResponse categoriesIndexResponse = parseResponse(response, CategoriesIndexResponse.class);
            return categoriesIndexResponse.getCategories();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Item[] fetchItems(int gameKey, int categoryKey) {
        try {
            String response = client.getGameItems(gameKey, categoryKey);
            ItemsIndexResponse itemsIndexResponse = parseResponse(response, ItemsIndexResponse.class);
            return itemsIndexResponse.getItems();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public void submitAttempt(int gameKey, int attemptKey, Attempt attemptRequest) {
        try {
            // The Attempt is nested inside an AttemptRequest envelope, so the JSON body has the
            // attempt under its own field rather than at the top level.
            AttemptRequest requestObject = new AttemptRequest();
            requestObject.setAttempt(attemptRequest);
            String requestStr = serialize(requestObject);
            // Whatever the client returns is ignored. Success is signalled only by no exception
            // being thrown.
            client.createGameAttempt(gameKey, attemptKey, requestStr);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session createSession(String deviceUid, String venueKey) {
        try {
            // The device uid and venue key form the body. The answer is read as a Session, as are
            // the answers of the other auth and ticket-scan calls.
            SessionCreateRequest requestObject = new SessionCreateRequest();
            requestObject.setDeviceUid(deviceUid);
            requestObject.setVenueKey(venueKey);
            String requestStr = serialize(requestObject);
            String sessionResponse = client.createSession(requestStr);
            return parseResponse(sessionResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session registerWithProvider(UserProviderAuthentication userProviderAuthentication) {
        try {
            String authenticationStr = serialize(userProviderAuthentication);
            // Sends the same body as authenticateWithProvider, but to createUser, so this path
            // makes a new account, while the other updates the current session.
            String authResponse = client.createUser(authenticationStr);
            return parseResponse(authResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session authenticateWithProvider(UserProviderAuthentication userProviderAuthentication) {
        try {
            String authenticationStr = serialize(userProviderAuthentication);
            String authResponse = client.updateSession(authenticationStr);
            return parseResponse(authResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session fetchSession() {
        try {
            // The current session is read from the client's getUsers call, not from a
            // session-specific one.
            String sessionResponse = client.getUsers();
            return parseResponse(sessionResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Map<CategoryKey, Category[]> fetchCategories(int userId) {
        try {
            String response = client.getEventNotificationCategories(userId);
            CategoriesResponse categoriesResponse = parseResponse(response, CategoriesResponse.class);
            // The key is put for each of the three groups even when its getter returns null.
            // Callers must therefore check the values for null, not the presence of the keys.
            Map<CategoryKey, Category[]> map = new HashMap<>();
            map.put(CategoryKey.EVENT, categoriesResponse.getEventCategories());
            map.put(CategoryKey.HOME, categoriesResponse.getHomeCategories());
            map.put(CategoryKey.GUEST_ASSIST, categoriesResponse.getGuestAssist());
            return map;
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    /**
     * Unlike the annotated methods, this one declares ApiException, so callers must handle it
     * explicitly.
     */
    public Message[] fetchMessages(int categoryKey, Date latestMessageDate) throws ApiException {
        try {
            String response;
            CategoryMessagesResponse categoryMessagesResponse;
            // With a date, older messages are paged from that point. Without one, the category's
            // messages come from getNotificationCategory with no cutoff.
            if (latestMessageDate != null) {
                // The server expects the timestamp in seconds
                long latestMessageTimestamp = latestMessageDate.getTime() / 1000;
                response = client.getNotificationCategoriesBefore(categoryKey, latestMessageTimestamp);
                categoryMessagesResponse = parseResponse(response, CategoryMessagesResponse.class);
            } else {
                response = client.getNotificationCategory(categoryKey);
                categoryMessagesResponse = parseResponse(response, CategoryMessagesResponse.class);
            }

            // An absent body or message list gives an empty array, never null, so callers can
            // iterate directly.
            return (categoryMessagesResponse != null && categoryMessagesResponse.getMessages() != null) ? categoryMessagesResponse.getMessages() : new Message[0];
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    public void subscribe(String channel, final MessageListener listener) throws PubnubException {

        // Pubnub invokes these callbacks on its own threads. The listener is reached only through
        // posts to the handler, so UI code in the listener is safe to touch views.
        com.pubnub.api.Callback pubnubCallback = new com.pubnub.api.Callback() {

            // The handler is bound to the main looper once per subscription and is shared by the
            // error and success paths.
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void errorCallback(final String channel, final PubnubError pubnubError) {
                Log.v(appName, "Pubnub error callback on channel: " + channel + " | PubnubError: " + pubnubError);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The raw PubnubError is wrapped twice so the listener always receives a
                        // NotificationException, matching the parse-failure path below.
                        listener.onError(new NotificationException(new PubnubException(pubnubError)));
                    }
                });
            }

            @Override
            public void successCallback(final String channel, Object message) {
                Log.v(appName, "Pubnub success callback on channel: " + channel + " | Message: " + message);
                // Pubnub calls the three-argument overload too for every message, and that one
                // parses and posts it, so this one only logs.
            }

            @Override
            public void successCallback(String channel, Object message, String timeToken) {
                Log.v(appName, "Pubnub success callback on channel: " + channel + " | Message: " + message + " | timeToken: " + timeToken);
                try {
                    // The message object is turned back into its string form and parsed as JSON. A
                    // formatting failure is reported to the listener rather than thrown back into
                    // Pubnub.
                    final Message parsedMessage = parseResponse(message.toString(), Message.class);
                    // Post to main
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onMessage(parsedMessage);
                        }
                    });
                } catch (final ExtraFormattingException formattingException) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new NotificationException(formattingException));
                        }
                    });
                }
            }

            // Connect, reconnect and disconnect events are only logged. The listener is not told
            // of them.
            @Override
            public void connectCallback(String channel, Object message) {
                Log.v(appName, "Pubnub connect callback on channel: " + channel + " | Message: " + message);
            }

            @Override
            public void reconnectCallback(String channel, Object message) {
                Log.v(appName, "Pubnub reconnect callback on channel: " + channel + " | Message: " + message);
            }

            @Override
            public void disconnectCallback(String channel, Object message) {
                Log.v(appName, "Pubnub disconnect callback on channel: " + channel + " | Message: " + message);
            }
        };

        // Registration is delegated to the client, and the callback built above is the only link
        // between Pubnub and the listener.
        client.subscribe(channel, pubnubCallback);
    }

    public void unsubscribe(String channel) {
        // Only the client is told to drop the channel. No state is held here per channel.
        client.unsubscribe(channel);
    }

    @SneakyThrows
    public LiveContentItem fetchLiveContent(int buildingId, int eventId) {
        try {
            String response = client.getLiveContentItem(buildingId, eventId);
            // The live content item arrives inside a wrapper object and is unwrapped before
            // returning.
            LiveContentWrapper wrapper = parseResponse(response, LiveContentWrapper.class);
            return wrapper.getLiveContentItem();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Company[] fetchCompanies(int buildingKey, String concessionType) {
        try {
            // The server filters companies by both the building key and the concession type
            // string.
            String response = client.getCompanies(buildingKey, concessionType);
            CompaniesIndexResponse companiesIndexResponse = parseResponse(response, CompaniesIndexResponse.class);
            return companiesIndexResponse.getCompanies();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Ticket[] fetchTickets() {
        try {
            String ticketResponse = client.getTickets();
            TicketsIndexResponse ticketsIndexResponse =
                    parseResponse(ticketResponse, TicketsIndexResponse.class);
            return ticketsIndexResponse.getTickets();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session scanTicket(int ticketKey, String ticketUid) {
        try {
            TicketScanRequest requestObject = new TicketScanRequest();
            // Only the external id goes in the body. scanTicketingPeriod below calls the same
            // client scanTicket endpoint but adds the period id.
            requestObject.setExternalId(ticketUid);

            String requestStr = serialize(requestObject);
            String scanTicketResponse = client.scanTicket(ticketKey, requestStr);
            return parseResponse(scanTicketResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Session scanTicketingPeriod(int ticketKey, String ticketUid, int ticketingPeriodId) {
        try {
            TicketingPeriodScanRequest requestObject = new TicketingPeriodScanRequest();
            requestObject.setExternalId(ticketUid);
            requestObject.setTicketingPeriodId(ticketingPeriodId);

            String requestStr = serialize(requestObject);
            String scanTicketResponse = client.scanTicket(ticketKey, requestStr);
            return parseResponse(scanTicketResponse, Session.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public Event fetchEvent() {
        try {
            // Takes no arguments, so which event counts as current is decided by the client or
            // server.
            String eventResponse = client.getCurrentEvent();
            EventShowResponse eventsIndexResponse =
                    parseResponse(eventResponse, EventShowResponse.class);
            return eventsIndexResponse.getEvent();
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public FeatureCategory fetchFeatureCategory(int featureCategoryId) {
        try {
            // Unlike the list endpoints, the answer is parsed straight into the model with no
            // wrapper.
            String externalServiceResponse = client.getFeatureCategories(featureCategoryId);
            return parseResponse(externalServiceResponse, FeatureCategory.class);
        } catch (ApiException e) {
            throw translateError(e);
        }
    }

    @SneakyThrows
    public SocialCategory[] fetchSocialCategories() {
        try {
            String categoriesResponse = client.getExternalDataCategories();
            SocialCategoryResponse socialCategoryResponse = parseResponse(categoriesResponse, SocialCategoryResponse.class);
            return socialCategoryResponse.getSocialCategoryList();
        } catch (ApiException e){
            throw translateError(e);
        }
    }

    ///////////////////////////////////////
    // Helper Methods
    ///////////////////////////////////////

    protected ApiException translateError(ApiException e) {
        // Only errors whose cause is a VolleyError with a network response are examined. Every
        // other ApiException is returned unchanged.
        Throwable cause = e.getCause();
        if (cause instanceof VolleyError) {
            try {
                VolleyError volleyError = (VolleyError) cause;
                if (volleyError.networkResponse != null) {
                    // The body bytes are decoded with the charset named in the response headers
                    // before the JSON is parsed.
                    String jsonError = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                    ErrorResponse errorResponse = parseResponse(jsonError, ErrorResponse.class);
                    // A 401 first picks the user or ticket auth exception. The checks below run
                    // afterwards and can replace it. For example, a 401 whose errors name both
                    // user and session ends as a SessionException.
                    if (volleyError.networkResponse.statusCode == 401) {
                        if (errorResponse.errorsMapContainsKey("user")) {
                            e = new UserAuthException(cause);
                        } else if (errorResponse.errorsMapContainsKey("ticket")) {
                            e = new TicketAuthException(cause);
                        }
                    }

                    // Check for specific error message types that lend themselves to special handling
                    if (errorResponse != null) {
                        // Order matters: the first matching key or parameter code wins. The 404
                        // status is used only when none of the named errors matched.
                        if (errorResponse.errorsMapContainsKey("session")) {
                            e = new SessionException(cause);
                        } else if (errorResponse.errorsMapContainsKey("event")) {
                            e = new EventException(cause);
                        } else if (errorResponse.parameterErrorContainsCode("password", "invalid")) {
                            e = new InvalidPasswordException(cause);
                        } else if (errorResponse.parameterErrorContainsCode("username", "already_exists")) {
                            e = new UsernameTakenException(cause);
                        } else if (errorResponse.parameterErrorContainsCode("user", "not_found")) {
                            e = new UserNotFoundException(cause);
                        } else if (volleyError.networkResponse.statusCode == 404) {
                            e = new ContentNotFoundException(cause);
                        }
                    }

                    // The parsed body is attached to whichever exception e now holds, including
                    // the original when nothing matched, so callers can still read the server's
                    // error details.
                    e.setErrorResponse(errorResponse);
                }
            } catch (Exception ex) {
                // Any failure while reading the error body leaves the original exception as is
                if (Log.isLoggable("FansFramework", Log.ERROR)) {
                    Log.e("FansFramework", "An error happened during parsing an error response from the server.", ex);
                }
            }
        }
        // The caller throws whatever is returned. The original ApiException is kept whenever a
        // specific type could not be chosen.
        return e;
    }

    protected <T> T parseResponse(String responseStr, Class<T> clazz) throws ExtraFormattingException {
        // The JSON fields fill a new instance of clazz. Gson returns null for an empty string, and
        // the null then skips the formatting step below.
        T fansResponse = gson.fromJson(responseStr, clazz);
        // Models implementing ExtraFormattable get a post-parse step, so derived fields are ready
        // before any caller sees the object.
        if (fansResponse instanceof ExtraFormattable) {
            // Perform any necessary extra formatting for this object
            ((ExtraFormattable) fansResponse).doExtraFormatting();
        }

        return fansResponse;
    }

    protected String serialize(Object object) {
        // Uses the same Gson instance as parseResponse, so field names match in both directions.
        return gson.toJson(object);
    }

    /**
     * Exposes the client's Volley queue directly, letting callers add requests that bypass the
     * error translation done here.
     */
    @Deprecated
    public com.android.volley.RequestQueue getRequestQueue() {
        return client.getRequestQueue();
    }
}
