/*
 * Turns an action into a navigation target for the given main activity.
 */
package com.cyvivex.fanskit.navigation;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.models.Action;

public interface NavigationResolver {
    NavigationTarget resolve(FansMainActivity activity, Action action, String tag);
}
