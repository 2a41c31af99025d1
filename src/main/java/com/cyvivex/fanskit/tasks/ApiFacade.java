/*
 * Gives app code one entry point to the fan API by passing each call to a FansApiService built
 * from the context and app id. Most methods pass their arguments through unchanged and return the
 * serializer's result. Two also update shared state: refreshStoredSession stores the new session
 * in the field and in SessionManager, and fetchEvent makes the fetched event the current event in
 * EventManager. The protected constructor leaves serializer unset, so a subclass must assign it
 * before any call.
 */
package com.cyvivex.fanskit.tasks;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.authentication.UserProviderAuthentication;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.cyvivex.fanskit.models.home.HomeComponents;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.attempt.Attempt;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.models.social.SocialCategory;
import com.cyvivex.fanskit.serialization.FansApiService;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

import java.util.Date;
import java.util.Map;

public class ApiFacade {

    /**
     * Passed as the second argument when refreshStoredSession creates a session.
     */
    protected String deviceId;
    /**
     * Set only by the public constructor; with the protected one it stays null and every
     * delegating call would throw NullPointerException.
     */
    protected FansApiService serializer;
    /**
     * Written only by refreshStoredSession; getCurrentSession and refreshSession do not update it.
     */
    protected Session session;

    public ApiFacade(Context context, String appId, String deviceId) {
        // Chains to the protected constructor first, so deviceId is set before the serializer is
        // built.
        this(deviceId);
        serializer = new FansApiService(context, appId);
    }

    protected ApiFacade(String deviceId) {
        this.deviceId = deviceId;
    }

    public Session authenticate(int eventId, String serial, int community) {
        // Goes through scanTicketingPeriod, so authenticating here means scanning the ticket
        // serial for the given event and community.
        return serializer.scanTicketingPeriod(eventId, serial, community);
    }

    public Session authenticateProvider(UserProviderAuthentication upa) {
        return serializer.authenticateWithProvider(upa);
    }

    public Map<CategoryKey, Category[]> getCategories(int communityId) {
        return serializer.fetchCategories(communityId);
    }

    public void clearCache() {
        // Its only action is the serializer's disconnect; nothing else is cleared here.
        serializer.disconnect();
    }

    public void submitAttempt(int choiceId, int eventId, Attempt attempt) {
        serializer.submitAttempt(choiceId, eventId, attempt);
    }

    public void unsubscribe(String channel) {
        serializer.unsubscribe(channel);
    }

    /**
     * Subscribes the listener to the channel through the serializer; PubnubException is passed on to the caller.
     */
    public void subscribe(String channel, MessageListener listener) throws PubnubException {
        serializer.subscribe(channel, listener);
    }

    public Company[] getCompanies(int communityId, String cookie) {
        return serializer.fetchCompanies(communityId, cookie);
    }

    public Item[] getItems(int itemId, int eventId) {
        return serializer.fetchItems(itemId, eventId);
    }

    public Message[] getMessages(int communityId, Date lastCheck) throws ApiException {
        // Unlike most methods here, ApiException is declared, so callers must handle failures of
        // the message fetch.
        return serializer.fetchMessages(communityId, lastCheck);
    }

    public Session refreshSession(int communityId, String cookie) {
        // Calls scanTicket with the community and cookie; the returned session is neither stored
        // in the field nor given to SessionManager.
        return serializer.scanTicket(communityId, cookie);
    }

    public Session registerProvider(UserProviderAuthentication upa) {
        return serializer.registerWithProvider(upa);
    }

    public HomeComponents getHomeComponents() {
        return serializer.fetchHomeComponents();
    }

    public Item getItem(int communityId, int itemId) {
        return serializer.fetchItem(communityId, itemId);
    }

    public com.cyvivex.fanskit.models.interactive.Category[] getInteractiveCategories(int communityId) {
        return serializer.fetchInteractiveCategories(communityId);
    }

    public Item getInteractiveItem(int eventId, int itemId) {
        // Uses fetchItemByKey with the event id, whereas getItem above calls fetchItem with a
        // community id.
        return serializer.fetchItemByKey(eventId, itemId);
    }

    public FeatureCategory getFeatureCategory(int communityId) {
        return serializer.fetchFeatureCategory(communityId);
    }

    public SocialCategory[] getSocialCategories() {
        return serializer.fetchSocialCategories();
    }

    public LiveContentItem getLiveContentItem(int promptId, int eventId) {
        return serializer.fetchLiveContent(promptId, eventId);
    }

    public Ticket[] getTickets() { return serializer.fetchTickets(); }

    public Session getCurrentSession() {
        // The fetched session is only returned; compare refreshStoredSession, which also stores
        // it.
        return serializer.fetchSession();
    }

    public void refreshStoredSession() {
        SessionManager sm = SessionManager.getInstance();
        // The Android id comes from SessionManager and the deviceId from this facade; the result
        // replaces the session field before SessionManager receives it.
        session = serializer.createSession(sm.getAndroidId(), deviceId);
        sm.setSession(session);
    }

    public Event fetchEvent() {
        Event event = serializer.fetchEvent();
        // Automatically update the global event.
        EventManager.getInstance().setCurrentEvent(event);
        return event;
    }

    /**
     * Exposes the serializer's Volley queue directly.
     */
    @Deprecated
    public RequestQueue getRequestQueue() {
        return serializer.getRequestQueue();
    }
}
