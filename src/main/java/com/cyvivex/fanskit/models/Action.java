/*
 * Models a user-facing action made of a template key, an optional label and style, and a Bundle of
 * arguments that Android components can pass around as a Parcelable. An instance is built either
 * through its constructors or by Gson from JSON, where "template" fills the template and
 * "extra_parameters" fills the ExtraParameter object. For a Gson-built instance, doExtraFormatting
 * makes sure the Bundle exists and copies the ExtraParameter values into it under the
 * ActionArguments keys, so later code can read only the Bundle. Parceling carries the label,
 * template, arguments and style, but not the ExtraParameter object.
 */
package com.cyvivex.fanskit.models;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Action implements Parcelable, ActionArguments, ExtraFormattable {

    /**
     * Rebuilds an Action from a Parcel by reading the fields in the same order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {

        @Override
        public Action createFromParcel(Parcel parcel) {
            return new Action(parcel);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    @SerializedName("template")
    private String actionTemplate;

    private String label;

    private Bundle arguments;

    @SerializedName("extra_parameters")
    private ExtraParameter extraParameters;

    private Style style;

    public Action() {
    }

    /**
     * Used by CREATOR; every field value comes from readFromParcel.
     */
    private Action(Parcel source) {
        readFromParcel(source);
    }

    /**
     * @param label - Plain text indicating the label of the action
     */
    public Action(String label) {
        this.label = label;
    }

    /**
     * @param templateString - A key fetching action keys
     * @param arguments      - Arguments specific for each type of action
     */
    public Action(String templateString, Bundle arguments) {
        this.actionTemplate = templateString;
        this.arguments = arguments;
    }

    /**
     * @param templateString  - A key fetching action keys
     * @param extraParameters - Contain all of the parameters for the action of all types of actions
     */
    public Action(String templateString, ExtraParameter extraParameters) {
        // Unlike the Bundle constructor, this one starts from an empty Bundle and fills it at
        // once, so getArguments already holds the copied values without a doExtraFormatting call.
        this.actionTemplate = templateString;
        this.arguments = new Bundle();
        this.extraParameters = extraParameters;

        parseExtraParameterToArguments();
    }

    /**
     * Reached through doExtraFormatting. A null Bundle is replaced first so the copy has a target;
     * with no extraParameters, the existing arguments are left as they are.
     */
    private void doArgumentsFormatting() {
        if (arguments == null) {
            arguments = new Bundle();
        }

        if (extraParameters != null) {
            parseExtraParameterToArguments();
        }
    }

    /**
     * Needs arguments and extraParameters to be non-null, and overwrites entries that have the
     * same keys. Int fields missing from the JSON arrive as 0 and strings as null. For example, a
     * gameId of 42 gives "game_id" -> 42, while an absent product id gives "product_id" -> 0.
     */
    private void parseExtraParameterToArguments() {
        arguments.putString(COMPANY_TYPE_BUNDLE_KEY, extraParameters.getCompanyType());
        arguments.putString(URL_BUNDLE_KEY, extraParameters.getUrl());
        arguments.putInt(CATEGORY_ID_BUNDLE_KEY, extraParameters.getCategoryId());
        arguments.putInt(PRODUCT_ID_BUNDLE_KEY, extraParameters.getProductId());
        arguments.putInt(GAME_ID_BUNDLE_KEY, extraParameters.getGameId());
        arguments.putBoolean(GAME_SHOW_RESULT_KEY, extraParameters.isShowResult());
        arguments.putInt(THREAD_ID_BUNDLE_KEY, extraParameters.getThreadId());
        arguments.putInt(METADATA_ID_BUNDLE_KEY, extraParameters.getMetadataId());
        arguments.putInt(EVENT_CHANNEL_ID_BUNDLE_KEY, extraParameters.getEventChannelId());
        arguments.putString(INITIAL_FEATURE_KEY, extraParameters.getInitialFeatureKey());
        arguments.putInt(LIVE_CONTENT_ITEM_ID, extraParameters.getLiveContentItemId());
        arguments.putString(PROMOTION_KEY, extraParameters.getKey());
        arguments.putString(EMAIL_KEY, extraParameters.getEmail());
    }

    /**
     * The order must match writeToParcel exactly: label, template, arguments, style. Changing one
     * side alone shifts every later read.
     */
    private void readFromParcel(Parcel source) {
        label = source.readString();
        actionTemplate = source.readString();
        arguments = source.readBundle();
        setStyle((Style) source.readParcelable(Style.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void doExtraFormatting() {
        doArgumentsFormatting();
    }

    public String getActionTemplate() {
        return actionTemplate;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public String getLabel() {
        return label;
    }

    public final Style getStyle() {
        return style;
    }

    public void setActionTemplate(String actionTemplate) {
        this.actionTemplate = actionTemplate;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public final void setStyle(Style style) {
        this.style = style;
    }

    /**
     * extraParameters is not written, so a copy rebuilt from the Parcel keeps only the values
     * already copied into arguments.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(actionTemplate);
        dest.writeBundle(arguments);
        dest.writeParcelable(style, flags);
    }
}
