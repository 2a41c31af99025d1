/*
 * Holds one channel read from the channels index response and, through doExtraFormatting, turns
 * its raw timestamp strings into Date objects. Formatting runs in two steps. Each attached
 * GuestAssistMetadata formats itself first. Then this channel's own timestamp strings are parsed
 * in order with DateParser. Until doExtraFormatting runs, getMessagesCreatedDateList returns null
 * unless a value was set.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Models a single channel from the channels index response.
 */
public class EventChannel implements ExtraFormattable {
    private int id;

    @SerializedName(value = "metadata_type")
    private String metadataType;

    @SerializedName(value = "metadata")
    private GuestAssistMetadata[] metadataArray;

    /**
     * Raw timestamps as received; only doExtraFormatting reads them, and they have no getter.
     */
    @SerializedName(value = "messagesCreatedAtTimeArray")
    private String[] messagesCreatedAtTimes;
    /**
     * Filled from messagesCreatedAtTimes in the same order, so index i holds the date parsed from
     * string i.
     */
    private List<Date> messagesCreatedDateList;

    private String name;

    private String message;

    private Style style;

    @SerializedName(value = "thread_id")
    private int threadId;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        // Metadata is formatted before the channel's own dates, so a metadata parse failure stops
        // the method before messagesCreatedDateList is built.
        if (metadataArray != null) {
            for (GuestAssistMetadata metadata : metadataArray) {
                metadata.doExtraFormatting();
            }
        }

        // A null or empty array leaves messagesCreatedDateList untouched, so it stays null unless
        // set elsewhere; three strings give a new list of three dates.
        if (messagesCreatedAtTimes != null && messagesCreatedAtTimes.length > 0) {
            messagesCreatedDateList = new ArrayList<>();
            for (int i = 0; i < messagesCreatedAtTimes.length; i++) {
                try {
                    messagesCreatedDateList.add(DateParser.parse(messagesCreatedAtTimes[i]));
                } catch (DateParseException e) {
                    // The list has already been replaced, so after a failure it keeps the dates
                    // parsed before the bad entry; if the second of three fails, it holds one
                    // date.
                    throw new ExtraFormattingException("Unable to parse dates at message object", e);
                }
            }
        }
    }

    private boolean isAvailable;

    public GuestAssistMetadata[] getGuestAssistMetadataArray() {
        return metadataArray;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<Date> getMessagesCreatedDateList() {
        return messagesCreatedDateList;
    }

    public String getMetadataType() {
        return metadataType;
    }

    public String getName() {
        return name;
    }

    public Style getStyle() {
        return style;
    }

    public int getThreadId() {
        return threadId;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setGuestAssistMetaDataArray(GuestAssistMetadata[] guestAssistMetadataArray) {
        this.metadataArray = guestAssistMetadataArray;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagesCreatedDateList(List<Date> messagesCreatedDateList) {
        this.messagesCreatedDateList = messagesCreatedDateList;
    }

    public void setMetadataType(String metadataType) {
        this.metadataType = metadataType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }
}
