/*
 * Parcelable display style holding a colour, a background, an icon, and arrays of banner and
 * header strings. Gson fills it, with "color_android" and "banners" named explicitly, and
 * parceling passes it between Android components. writeToParcel and readFromParcel must list the
 * five fields in the same order. String arrays are written with writeStringArray and read with
 * createStringArray, so a null array comes back as null.
 */
package com.cyvivex.fanskit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Style implements Parcelable {

    public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {

        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source);
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };

    private String background;

    private String icon;

    @SerializedName("color_android")
    private String colorAndroid;

    @SerializedName("banners")
    private String[] banners;

    private String[] headers;

    private Style(Parcel source) {
        readFromParcel(source);
    }

    /**
     * The order is colour, background, banners, icon, headers, the same as in writeToParcel.
     */
    private void readFromParcel(Parcel source) {
        setColorAndroid(source.readString());
        setBackground(source.readString());
        setBanners(source.createStringArray());
        setIcon(source.readString());
        headers = source.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Returns only the first banner. For example, ["a.png", "b.png"] gives "a.png", while a null
     * or empty array gives null instead of throwing.
     */
    public String getBanner() {
        if (banners != null && banners.length > 0) {
            return banners[0];
        }
        return null;
    }

    public String[] getBanners() {
        return banners;
    }

    public String getColorAndroid() {
        return colorAndroid;
    }

    public String[] getHeaders() {
        return headers;
    }

    public String getIcon() {
        return icon;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBanners(String[] banners) {
        this.banners = banners;
    }

    public void setColorAndroid(String colorAndroid) {
        this.colorAndroid = colorAndroid;
    }

    public void setHeaders(String[] headers) {
        this.headers = headers;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(getColorAndroid());
        dest.writeString(getBackground());
        dest.writeStringArray(getBanners());
        dest.writeString(getIcon());
        dest.writeStringArray(headers);
    }
}
