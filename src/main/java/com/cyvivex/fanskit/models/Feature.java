/*
 * Parcelable model of a feature entry with a label, a description, a style and an Action.
 * doExtraFormatting forwards to the Action so that its arguments Bundle gets filled. Parceling
 * writes the label, style and action in a fixed order that readFromParcel mirrors. The description
 * is not parceled, so a Feature recreated from a Parcel has a null description.
 */
package com.cyvivex.fanskit.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature implements Parcelable, ExtraFormattable {

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {

        @Override
        public Feature createFromParcel(Parcel source) {
            return new Feature(source);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    private Action action;

    private String description;

    private String label;

    private Style style;

    private Feature(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Style and Action are read with their own class loaders so that their CREATORs resolve. The
     * order must stay label, style, action.
     */
    private void readFromParcel(Parcel source) {
        setLabel(source.readString());
        setStyle((Style) source.readParcelable(Style.class.getClassLoader()));
        setAction((Action) source.readParcelable(Action.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Feature without an action does nothing here.
     */
    @Override
    public void doExtraFormatting() {
        if (action != null) {
            action.doExtraFormatting();
        }
    }

    public Action getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public Style getStyle() {
        return style;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLabel());
        dest.writeParcelable(getStyle(), flags);
        dest.writeParcelable(getAction(), flags);
    }
}
