/*
 * Carries one metadata entry of an event channel: an order read from the JSON content key, a
 * thread id and raw message timestamps. doExtraFormatting first formats the order, then parses the
 * timestamps into Dates with DateParser. EventChannel calls it for each entry during its own
 * formatting.
 */
package com.cyvivex.fanskit.models.guestservice;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.profile.OrderHistoryResponse;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Models the metadata attached to an event channel.
 */
public class GuestAssistMetadata implements ExtraFormattable {

    @SerializedName(value = "messagesCreatedAtTimeArray")
    private String[] messagesCreatedAtTimes;
    /**
     * Parsed counterpart of messagesCreatedAtTimes, in the same order; null until
     * doExtraFormatting runs or a setter assigns it.
     */
    private List<Date> messagesCreatedDateList;

    @SerializedName(value = "content")
    private OrderHistoryResponse order;

    @SerializedName(value = "thread_id")
    private int threadId;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        if (order != null) {
            order.doExtraFormatting();
        }

        // Only a null array is skipped here, so an empty array yields an empty list rather than
        // null.
        if (messagesCreatedAtTimes != null) {
            messagesCreatedDateList = new ArrayList<>();
            for (int i = 0; i < messagesCreatedAtTimes.length; i++) {
                try {
                    messagesCreatedDateList.add(DateParser.parse(messagesCreatedAtTimes[i]));
                } catch (DateParseException e) {
                    // Entries parsed before the failing string remain in the newly assigned list.
                    throw new ExtraFormattingException("Unable to parse dates at message object", e);
                }
            }
        }
    }

    public List<Date> getMessagesCreatedDateList() {
        return messagesCreatedDateList;
    }

    public OrderHistoryResponse getOrder() {
        return order;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setMessagesCreatedDateList(List<Date> messagesCreatedDateList) {
        this.messagesCreatedDateList = messagesCreatedDateList;
    }

    public void setOrder(OrderHistoryResponse order) {
        this.order = order;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }
}
