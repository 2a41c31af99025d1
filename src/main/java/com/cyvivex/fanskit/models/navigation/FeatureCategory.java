/*
 * Models a tree of navigation categories in which each node has a key, an optional Feature and a
 * list of child categories of the same type. The tree can travel between Android components as a
 * Parcelable: writeToParcel and readFromParcel must handle the three fields in the same order, and
 * child nodes are written and rebuilt recursively through CREATOR. doExtraFormatting walks the
 * same tree depth-first, formatting each node's Feature before its children.
 */
package com.cyvivex.fanskit.models.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Feature;

import java.util.ArrayList;
import java.util.List;

public class FeatureCategory implements Parcelable, ExtraFormattable {
    private String key;

    private Feature feature;
    private List<FeatureCategory> subCategories;

    /**
     * Used both by the platform to rebuild an instance and by readTypedList to rebuild each child
     * category.
     */
    public static final Creator<FeatureCategory> CREATOR = new Creator<FeatureCategory>() {
        @Override
        public FeatureCategory createFromParcel(Parcel parcel) {
            return new FeatureCategory(parcel);
        }

        @Override
        public FeatureCategory[] newArray(int size) {
            return new FeatureCategory[size];
        }
    };

    private FeatureCategory(Parcel parcel) {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        key = parcel.readString();
        feature = parcel.readParcelable(FeatureCategory.class.getClassLoader());
        // A fresh list is needed because readTypedList fills an existing list rather than
        // returning one.
        subCategories = new ArrayList<>();
        parcel.readTypedList(subCategories, CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void doExtraFormatting() {
        if (feature != null)
            feature.doExtraFormatting();

        if (subCategories != null) {
            for (FeatureCategory category : subCategories) {
                if (category != null)
                    category.doExtraFormatting();
            }
        }
    }

    public Feature getFeature() {
        return feature;
    }

    public String getKey() {
        return key;
    }

    public List<FeatureCategory> getSubCategories() {
        return subCategories;
    }

    /**
     * Returns 0 rather than throwing when no child list has been set.
     */
    public int getSubCategoriesCount() {
        return subCategories != null ? subCategories.size() : 0;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubCategories(List<FeatureCategory> subCategories) {
        this.subCategories = subCategories;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeParcelable(feature, flags);
        parcel.writeTypedList(subCategories);
    }
}
