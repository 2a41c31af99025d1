/*
 * Gson target for a categories reply holding three independent Category arrays, read from the
 * event, guest_assist and home keys. Each array stays null when its key is absent from the JSON,
 * so callers check before iterating.
 */
package com.cyvivex.fanskit.serialization.model.notification;

import com.cyvivex.fanskit.models.notification.Category;
import com.google.gson.annotations.SerializedName;

public class CategoriesResponse
{
    @SerializedName( "event" )
    private Category[] eventCategories;
    @SerializedName( "guest_assist" )
    private Category[] guestAssist;
    @SerializedName( "home" )
    private Category[] homeCategories;

    /**
     * Getters hand back the stored arrays themselves, and setters replace them whole after
     * parsing.
     */
    public Category[] getEventCategories()
    {
        return eventCategories;
    }

    public Category[] getGuestAssist()
    {
        return guestAssist;
    }

    public Category[] getHomeCategories()
    {
        return homeCategories;
    }

    public void setEventCategories( Category[] eventCategories )
    {
        this.eventCategories = eventCategories;
    }

    public void setGuestAssist( Category[] guestAssist )
    {
        this.guestAssist = guestAssist;
    }

    public void setHomeCategories( Category[] homeCategories )
    {
        this.homeCategories = homeCategories;
    }
}
