/*
 * Shared string keys under which Action stores its arguments in a Bundle; Action implements this
 * interface so it can use them unqualified.
 */
package com.cyvivex.fanskit.models;

public interface ActionArguments {

    String CATEGORY_ID_BUNDLE_KEY = "category_id";

    /**
     * The two COMPANY_TYPE_ constants are values stored under COMPANY_TYPE_BUNDLE_KEY, not keys
     * themselves.
     */
    String COMPANY_TYPE_MERCHANDISE = "merchandise";

    String COMPANY_TYPE_RESTAURANT = "restaurant";

    String COMPANY_TYPE_BUNDLE_KEY = "company_type";

    String EVENT_CHANNEL_ID_BUNDLE_KEY = "event_channel_id";

    String GAME_ID_BUNDLE_KEY = "game_id";

    String GAME_SHOW_RESULT_KEY = "show_result";

    String GUEST_ASSIST_MESSAGE_ID_BUNDLE_KEY = "guest_assist_message_id";

    String INITIAL_FEATURE_KEY = "initialKey";

    String LIVE_CONTENT_ITEM_ID = "live_content_item_id";

    /**
     * This Bundle key differs from the JSON name "metadata_id" that ExtraParameter reads.
     */
    String METADATA_ID_BUNDLE_KEY = "metadata_bundle_id";

    String PRODUCT_ID_BUNDLE_KEY = "product_id";

    String PROMOTION_KEY = "key";

    String THREAD_ID_BUNDLE_KEY = "thread_id";

    String URL_BUNDLE_KEY = "url";

    String EMAIL_KEY = "email";
}
