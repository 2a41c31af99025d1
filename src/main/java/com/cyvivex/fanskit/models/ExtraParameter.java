/*
 * Flat Gson model of the parameters an action may need, read from an action's "extra_parameters"
 * object. Action copies most of these fields into its argument Bundle; guestAssistMessageId and
 * metadataType are not among the fields it copies. Numeric ids are plain ints, so an id missing
 * from the JSON reads as 0, the same as an explicit 0, while a missing string reads as null.
 */
package com.cyvivex.fanskit.models;

import com.google.gson.annotations.SerializedName;

public class ExtraParameter {

    /**
     * JSON keys use snake_case and the Java fields use camelCase. Renaming a field keeps parsing
     * intact, but editing a SerializedName value changes which JSON key is read.
     */
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("company_type")
    private String companyType;

    @SerializedName("guest_assist_message_id")
    private int guestAssistMessageId;

    @SerializedName("game_id")
    private int gameId;

    @SerializedName("metadata_type")
    private String metadataType;

    @SerializedName("show_result")
    private boolean showResult;

    @SerializedName("metadata_id")
    private int metadataId;

    @SerializedName("event_channel_id")
    private int eventChannelId;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("thread_id")
    private int threadId;

    /**
     * Has no annotation, so it binds to the JSON key "url"; email likewise binds to "email".
     */
    private String url;

    /**
     * The JSON key "initialKey" equals ActionArguments.INITIAL_FEATURE_KEY, so the same name is
     * used in the JSON and in the Bundle.
     */
    @SerializedName("initialKey")
    private String initialFeatureKey;

    /**
     * Action stores this under PROMOTION_KEY, whose value is also "key".
     */
    @SerializedName("key")
    private String key;

    @SerializedName("live_content_item_id")
    private int liveContentItemId;

    private String email;

    /**
     * Creates an instance with every field at its default, to be filled by Gson or by the setters.
     */
    public ExtraParameter() {

    }

    /**
     * Presets only the company type, for example ActionArguments.COMPANY_TYPE_RESTAURANT; every
     * other field keeps its default.
     */
    public ExtraParameter(String companyType) {
        setCompanyType(companyType);
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getEmail() {
        return email;
    }

    public int getEventChannelId() {
        return eventChannelId;
    }

    public int getGameId() {
        return gameId;
    }

    public int getGuestAssistMessageId() {
        return guestAssistMessageId;
    }

    public String getInitialFeatureKey() {
        return initialFeatureKey;
    }

    public String getKey() {
        return key;
    }

    public int getLiveContentItemId() {
        return liveContentItemId;
    }

    public int getMetadataId() {
        return metadataId;
    }

    public String getMetadataType() {
        return metadataType;
    }

    public int getProductId() {
        return productId;
    }

    public int getThreadId() {
        return threadId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setCategoryId(int category_id) {
        this.categoryId = category_id;
    }

    public void setCompanyType(String company_type) {
        this.companyType = company_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEventChannelId(int event_channel_id) {
        this.eventChannelId = event_channel_id;
    }

    public void setGameId(int game_id) {
        this.gameId = game_id;
    }

    public void setGuestAssistMessageId(int guestAssistMessageId) {
        this.guestAssistMessageId = guestAssistMessageId;
    }

    public void setInitialFeatureKey(String initialFeatureKey) {
        this.initialFeatureKey = initialFeatureKey;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLiveContentItemId(int live_content_item_id) {
        this.liveContentItemId = live_content_item_id;
    }

    public void setMetadataId(int metadata_id) {
        this.metadataId = metadata_id;
    }

    public void setMetadataType(String metadata_type) {
        this.metadataType = metadata_type;
    }

    public void setProductId(int product_id) {
        this.productId = product_id;
    }

    public void setShowResult(boolean show_result) {
        this.showResult = show_result;
    }

    public void setThreadId(int thread_id) {
        this.threadId = thread_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
