package com.cyvivex.fanskit.models.guestservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A custom serializer to convert a MessageCreateRequest Java object to a JSON object.
 * The metadata id is only written when it is set.
 *
 */
public class MessageCreateRequestSerializer implements JsonSerializer<MessageCreateRequest> {

    @Override
    public JsonElement serialize(MessageCreateRequest src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();

        obj.addProperty("id", src.getEventChannelId());
        obj.addProperty("msg", src.getMessage());
        // A metadata id of 0 counts as unset and the key is omitted, so an id of 0 is never sent.
        // "id" and "msg" are always written.
        if (src.getMetadataId() != 0) {
            obj.addProperty("metadata_id", src.getMetadataId());
        }
        return obj;
    }
}
