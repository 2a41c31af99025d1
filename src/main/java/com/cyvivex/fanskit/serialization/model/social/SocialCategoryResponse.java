/*
 * Gson target that reads the external_data_categories array into SocialCategory objects under a
 * different field name; the array is null when the key is missing.
 */
package com.cyvivex.fanskit.serialization.model.social;

import com.cyvivex.fanskit.models.social.SocialCategory;
import com.google.gson.annotations.SerializedName;

public class SocialCategoryResponse
{
    @SerializedName( "external_data_categories" )
    private SocialCategory[] socialCategoryList;

    public SocialCategory[] getSocialCategoryList()
    {
        return socialCategoryList;
    }

    public void setSocialCategoryList( SocialCategory[] socialCategoryList )
    {
        this.socialCategoryList = socialCategoryList;
    }
}
