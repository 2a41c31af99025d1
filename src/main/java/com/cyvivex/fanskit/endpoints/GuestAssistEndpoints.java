package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.guestservice.EventChannelsIndexResponse;
import com.cyvivex.fanskit.models.guestservice.MessageCreateRequest;
import com.cyvivex.fanskit.models.guestservice.MessageCreateRequestSerializer;
import com.cyvivex.fanskit.models.guestservice.MessageCreateResponse;
import com.cyvivex.fanskit.models.guestservice.ThreadShowResponse;
import com.cyvivex.fanskit.network.ApiRequest;
import com.google.gson.GsonBuilder;

import java.util.Locale;

/**
 * Guest Assist Endpoints
 */
public class GuestAssistEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected GuestAssistEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get the event's Channels
     * @param eventId event id to get the channels for
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getEventChannels(int eventId){
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/event_channels", eventId), EventChannelsIndexResponse.class);
    }

    /**
     * Create a Message
     * @param messageCreateRequest the data to be sent
     * @param eventId event to be sent the message to
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest createGuestAssistMessage(MessageCreateRequest messageCreateRequest, int eventId){

        // Serialize json
        GsonBuilder gson = new GsonBuilder().registerTypeAdapter(MessageCreateRequest.class, new MessageCreateRequestSerializer());
        // The registered serializer shapes this body instead of field reflection. Gson picks the
        // adapter by the object's runtime class, and registerTypeAdapter matches only that exact
        // type, so a subclass of MessageCreateRequest would be serialized by reflection instead.
        String jsonBody = gson.create().toJsonTree(messageCreateRequest).toString();

        // make the request
        return ApiRequest.post(String.format(Locale.ROOT, "api/events/%d/guest_assist_messages", eventId), MessageCreateResponse.class, jsonBody);
    }

    /**
     * Get Guest Assist Thread
     * @param threadId the threadId
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getGuestAssistThread(int threadId) {
        // A thread is fetched by its own id, with no event in the path.
        return ApiRequest.get(String.format(Locale.ROOT, "api/guest_assist_threads/%d", threadId), ThreadShowResponse.class);
    }
}
