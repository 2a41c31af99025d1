package com.cyvivex.fanskit.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseIntArray;

import com.cyvivex.fanskit.fragments.guestservice.ReadTimestamps;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.guestservice.EventChannel;
import com.cyvivex.fanskit.models.guestservice.GuestAssistMetadata;
import com.cyvivex.fanskit.models.notification.Message;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Tracks guest-assist message threads per channel and per order, and counts unread messages
 * against read times stored in "fansKitPrefs".
 */
public class GuestAssistTracker
        implements ActionArguments {
    private SparseIntArray channelThreadIds = new SparseIntArray();
    private HashMap<Long, Integer> orderThreadIds = new HashMap();
    private Ticket ticket;
    private EventChannel[] channels;
    private SharedPreferences preferences;

    public GuestAssistTracker(Context context) {
        this.preferences = context.getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Assumes dates ascend, so the scan walks back from the end and stops at the first date not
     * after the given one. Example: [1, 2, 3, 4] after 2 gives 2. A null date counts every entry;
     * a null list gives 0.
     */
    private int countDatesAfter(Date date, List<Date> collection) {
        if (collection != null) {
            int count = collection.size();

            if (date != null)
            {
                int newCount = 0;

                for (int i = collection.size() - 1; i >= 0 && collection.get(i).after(date); ++newCount)
                {
                    --i;
                }

                count = newCount;
            }

            //Dates are in ascending order, so the ones after the given date are at the end of the list.
            return count;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Returns 0 when the channel has no recorded thread.
     */
    public int getChannelThreadId(int channelId) {
        return this.channelThreadIds.get(channelId);
    }

    private Long orderKey(int channelId, int orderId) {
        // Channel id in the upper 32 bits, order id in the lower. Example: channel 3, order 5
        // gives 3 * 2^32 + 5 = 12884901893.
        return Long.valueOf((long)channelId << 32 | ((long)orderId & 0xFFFFFFFFL));
    }

    public int getOrderThreadId(int orderId, int channelId) {
        Integer orderThreadId = this.orderThreadIds.get(this.orderKey(channelId, orderId));
        // -1 marks an unknown order thread.
        return orderThreadId != null?orderThreadId.intValue():-1;
    }

    public int countNewMessages(GuestAssistMetadata metadata, EventChannel channel) {
        int threadId = this.getOrderThreadId(metadata.getOrder().getId(), channel.getId());
        int count = 0;
        // Unknown threads (-1) and thread 0 count as having no messages.
        if(threadId > 0) {
            Date lastRead = this.getLastReadDate(threadId);
            // A thread never read counts all of its messages.
            if(lastRead == null) {
                count = metadata.getMessagesCreatedDateList() != null?metadata.getMessagesCreatedDateList().size():0;
            } else {
                count = this.countDatesAfter(lastRead, metadata.getMessagesCreatedDateList());
            }
        }

        return count;
    }

    public void putChannelThreadId(int channelId, int threadId) {
        this.channelThreadIds.put(channelId, threadId);
    }

    public void putOrderThreadId(int channelId, int orderId, int threadId) {
        this.orderThreadIds.put(this.orderKey(channelId, orderId), Integer.valueOf(threadId));
    }

    /**
     * Rewrites the whole JSON map of thread read times on each call. Negative thread ids are
     * ignored.
     */
    public void saveLastReadDate(int threadId, Date lastRead) {
        ReadTimestamps threads;
        if(threadId >= 0) {
            Gson gson = new Gson();
            String threadsStr = this.preferences.getString("guestAssistThreadPersistence", (String)null);
            if(threadsStr != null) {
                threads = gson.fromJson(threadsStr, ReadTimestamps.class);
            } else {
                threads = new ReadTimestamps();
            }

            threads.getReadTimes().put(Integer.valueOf(threadId), lastRead);
            SharedPreferences.Editor edit = this.preferences.edit();
            threadsStr = (new Gson()).toJson(threads);
            edit.putString("guestAssistThreadPersistence", threadsStr);
            edit.apply();
        }
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public void loadOrderThreads(EventChannel channel) {
        GuestAssistMetadata[] sharedOrders = channel.getGuestAssistMetadataArray();
        GuestAssistMetadata[] orders = sharedOrders;
        int orderCount = sharedOrders.length;

        for(int index = 0; index < orderCount; ++index) {
            GuestAssistMetadata meta = orders[index];
            // Only positive thread ids are recorded; others stay unknown and return -1 from
            // getOrderThreadId.
            if(meta.getThreadId() > 0) {
                this.orderThreadIds.put(this.orderKey(channel.getId(), meta.getOrder().getId()), Integer.valueOf(meta.getThreadId()));
            }
        }

    }

    /**
     * Requires setChannels first. Adds the message date to matching lists so countUnread includes
     * it. When there is no stored read time, the message counts as new.
     */
    public void recordMessage(Message message) {
        Bundle args = message.getAction().getArguments();
        int threadId = args.getInt("thread_id");
        Date lastRead = this.getLastReadDate(threadId);
        EventChannel[] eventChannels = this.channels;
        int channelCount = eventChannels.length;

        for(int channelIndex = 0; channelIndex < channelCount; ++channelIndex) {
            EventChannel channel = eventChannels[channelIndex];
            if(channel.getMetadataType() != null) {
                GuestAssistMetadata[] metadataArray = channel.getGuestAssistMetadataArray();
                int metadataCount = metadataArray.length;

                for(int metadataIndex = 0; metadataIndex < metadataCount; ++metadataIndex) {
                    GuestAssistMetadata meta = metadataArray[metadataIndex];
                    int msgThreadId = this.getOrderThreadId(meta.getOrder().getId(), channel.getId());
                    boolean isNewerThanLastRead = lastRead != null && message.getPublishingDate().after(lastRead) || lastRead == null;
                    if(msgThreadId == threadId && isNewerThanLastRead) {
                        meta.getMessagesCreatedDateList().add(message.getPublishingDate());
                    }
                }
            } else {
                int channelMsgThreadId = this.getChannelThreadId(channel.getId());
                boolean isChannelMsgNewerThanLastRead = lastRead != null && message.getPublishingDate().after(lastRead) || lastRead == null;
                if(channelMsgThreadId == threadId && isChannelMsgNewerThanLastRead) {
                    channel.getMessagesCreatedDateList().add(message.getPublishingDate());
                }
            }
        }

    }

    public void setChannels(EventChannel[] channels) {
        this.channels = channels;
    }

    public EventChannel[] getChannels() {
        return this.channels;
    }

    /**
     * Channels with a metadata type sum their per-order threads. Other channels use one channel
     * thread.
     */
    public int countUnread(EventChannel channel) {
        int count = 0;
        if(channel.getMetadataType() != null) {
            GuestAssistMetadata[] sharedOrders = channel.getGuestAssistMetadataArray();
            GuestAssistMetadata[] orders = sharedOrders;
            int orderCount = sharedOrders.length;

            for(int index = 0; index < orderCount; ++index) {
                GuestAssistMetadata orderMeta = orders[index];
                count += this.countNewMessages(orderMeta, channel);
            }
        } else {
            Date lastRead = this.getLastReadDate(this.getChannelThreadId(channel.getId()));
            count = this.countDatesAfter(lastRead, channel.getMessagesCreatedDateList());
        }

        return count;
    }

    public Ticket getTicket() {
        return this.ticket;
    }

    /**
     * Parses the stored map on every call. Returns null for negative ids, no stored data, or an
     * unread thread.
     */
    public Date getLastReadDate(int threadId) {
        if(threadId >= 0) {
            String threadsStr = this.preferences.getString("guestAssistThreadPersistence", (String)null);
            if(threadsStr != null) {
                Gson gson = new Gson();
                HashMap<Integer, Date> readTimes = gson.fromJson(threadsStr, ReadTimestamps.class).getReadTimes();
                if(readTimes != null) {
                    return readTimes.get(Integer.valueOf(threadId));
                }
            }
        }

        return null;
    }

    /**
     * Requires setChannels first. Channels with metadata map threads per order; the others map one
     * thread per channel.
     */
    public void loadAllThreads() {
        EventChannel[] allChannels = this.channels;
        int channelCount = allChannels.length;

        for(int index = 0; index < channelCount; ++index) {
            EventChannel channel = allChannels[index];
            if(channel.getGuestAssistMetadataArray() != null) {
                this.loadOrderThreads(channel);
            } else {
                this.channelThreadIds.put(channel.getId(), channel.getThreadId());
            }
        }

    }

    /**
     * Returns null when no channel has the id.
     */
    public EventChannel findChannel(int channelId) {
        EventChannel[] allChannels = this.channels;
        int channelCount = allChannels.length;

        for(int index = 0; index < channelCount; ++index) {
            EventChannel channel = allChannels[index];
            if(channelId == channel.getId()) {
                return channel;
            }
        }

        return null;
    }
}
