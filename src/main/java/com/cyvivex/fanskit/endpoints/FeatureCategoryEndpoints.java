package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.network.ApiRequest;

import java.util.Locale;

/**
 * Return possible feature Categories for an event
 */
public class FeatureCategoryEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected FeatureCategoryEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * gets possible feature categories for an event
     * @param eventId the event id
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getFeatureCategories(int eventId) {
        // The reply is parsed as one FeatureCategory model.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/feature_categories", eventId), FeatureCategory.class);
    }
}
