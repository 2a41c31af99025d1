package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.social.CategoryExtraDataResponse;
import com.cyvivex.fanskit.network.ApiRequest;

import java.util.Locale;

/**
 * Social endpoints for external data categories
 */
public class SocialEndpoints extends ApiRequest {

    protected SocialEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get the external data of a category
     * @param venueExternalDataId the external venue data id
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getCategoryExtraData(int venueExternalDataId) {
        // Without a date filter, the reply covers whatever the server returns by default for this
        // category.
        return ApiRequest.get(String.format(Locale.ROOT, "api/external_data_categories/%d", venueExternalDataId), CategoryExtraDataResponse.class);
    }

    /**
     * Get the external data of a category published after a time
     * @param venueExternalDataId the external venue data id
     * @param oldestDate the oldest date time to get items from
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getCategoryExtraDataPublishedAfter(int venueExternalDataId, String oldestDate) {
        // oldestDate is inserted as is. It must already be encoded for a URL query, and a null
        // argument becomes the text "null".
        return ApiRequest.get(String.format(Locale.ROOT, "api/external_data_categories/%d?published_after=%s", venueExternalDataId, oldestDate), CategoryExtraDataResponse.class);
    }

    /**
     * Get the external data of a category published before a time
     * @param venueExternalDataId the external venue data id
     * @param newestDate the newest date time to get items from
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getCategoryExtraDataPublishedBefore(int venueExternalDataId, String newestDate) {
        // Same rules as the published_after call: newestDate is not escaped, and null becomes
        // "null".
        return ApiRequest.get(String.format(Locale.ROOT, "api/external_data_categories/%d?published_before=%s", venueExternalDataId, newestDate), CategoryExtraDataResponse.class);
    }
}
