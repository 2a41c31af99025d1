/*
 * Chooses a screen for a feature category: when the category tree holds both a widget and a radio
 * category and the radio feature's action template is "radio", it returns a route to RadioFragment
 * carrying that feature; in every other case it returns null.
 */
package com.cyvivex.formula1;

import android.os.Bundle;

import com.cyvivex.fanskit.NavigationConfig;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.util.FeatureCategoryFinder;
import com.cyvivex.formula1.fragment.radio.RadioFragment;

public class RadioFeatureResolver implements NavigationConfig {

    @Override
    public NavigationConfig.FragmentRoute resolveFeature(FeatureCategory featureCategory) {
        NavigationConfig.FragmentRoute fragmentRoute = null;

        FeatureCategory widgetCategory = FeatureCategoryFinder.findCategory(featureCategory, "widget");
        if (widgetCategory != null) {
            // The radio lookup is given the same root category as the widget lookup, not
            // widgetCategory; the widget category only acts as a gate.
            FeatureCategory radioCategory = FeatureCategoryFinder.findCategory(featureCategory, "radio");
            if (radioCategory != null) {
                Feature radioFeature = radioCategory.getFeature();

                if (radioFeature != null) {
                    String actionTemplate = radioFeature.getAction().getActionTemplate();
                    // Only the "radio" template produces a route, passing the whole Feature as a
                    // Parcelable under "radio-feature"; any other template leaves fragmentRoute
                    // null.
                    switch (actionTemplate) {
                        case "radio":
                            Bundle arguments = new Bundle();
                            arguments.putParcelable("radio-feature", radioFeature);
                            fragmentRoute = new NavigationConfig.FragmentRoute(RadioFragment.class, arguments);
                            break;
                    }
                }
            }
        }

        return fragmentRoute;
    }
}
