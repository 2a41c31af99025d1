/*
 * Gson target whose only content is the live_content_item object, read into a LiveContentItem and
 * exposed through a getter.
 */
package com.cyvivex.fanskit.serialization.event;

import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.google.gson.annotations.SerializedName;

public class LiveContentWrapper
{
    @SerializedName( "live_content_item" )
    private LiveContentItem liveContentItem;

    public LiveContentItem getLiveContentItem()
    {
        return liveContentItem;
    }
}
