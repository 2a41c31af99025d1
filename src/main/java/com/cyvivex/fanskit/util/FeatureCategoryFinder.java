/*
 * Searches a FeatureCategory tree by key. At each level it checks all direct children before
 * descending, so a direct child wins over a deeper match with the same key.
 */
package com.cyvivex.fanskit.util;

import com.cyvivex.fanskit.models.navigation.FeatureCategory;

import java.util.List;

/**
 * Looks up feature categories by key in the category tree.
 */
public class FeatureCategoryFinder {

    /**
     * Returns the first category with the key under parent (children first, then their
     * descendants in order), or null when there is none or parent is null.
     */
    public static FeatureCategory findCategory(FeatureCategory parent, String key) {
        if (parent == null) {
            return null;
        }
        List<FeatureCategory> subCategories = parent.getSubCategories();
        if (subCategories != null) {
            for (FeatureCategory category : subCategories) {
                // Null entries in the list are skipped. The comparison calls key.equals, so key is
                // expected to be non-null.
                if (category != null && key.equals(category.getKey())) {
                    return category;
                }
            }
            // The second pass recurses into each child in list order. A null child returns null
            // through the guard at the top, and the first non-null result ends the search.
            for (FeatureCategory category : subCategories) {
                FeatureCategory found = findCategory(category, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
