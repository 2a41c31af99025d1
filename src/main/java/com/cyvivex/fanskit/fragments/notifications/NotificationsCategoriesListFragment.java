/*
 * Shows the notification categories as a vertical stack of widget fragments, one per category.
 * Each widget receives a one-element Category array, so it subscribes to and shows only its own
 * category. The app customizer can supply a different widget class; without one,
 * NotificationWidgetFragment is used.
 */
package com.cyvivex.fanskit.fragments.notifications;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.notification.Category;

public class NotificationsCategoriesListFragment extends ContainerFragment {

	@Override
	public View onCreateContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup layout = (ViewGroup) inflater.inflate(
				LayoutIds.fe_fragment_notifications_list, container, false);
		showMessage(getString(StringIds.fe_notification_categories_title));
		Category[] categories = JsonBundles.getJsonValue(getArguments(),
				Category[].class);
		// A customizer returning null falls back to the default widget class.
		Class notificationWidgetClass = ((FansApplication) getActivity()
				.getApplication()).getFansKit().getFansAppCustomizer()
				.getNotificationWidgetFragmentClass();
		if (notificationWidgetClass == null) {
			notificationWidgetClass = NotificationWidgetFragment.class;
		}
		int index = 0;
		// A null categories argument would throw NullPointerException in this loop.
		for (Category category : categories) {
			// Tags are numbered from 1, so three categories give NotificationWidgetFragment1 to
			// NotificationWidgetFragment3, each unique by position, and each widget is placed in
			// notifications_list_layout.
			index += 1;
			Bundle args = new Bundle();
			JsonBundles.putJsonValue(args, Category[].class,
					new Category[] { category });
			Fragment fragment = getOrCreateFragment(
					"NotificationWidgetFragment" + index,
					notificationWidgetClass, args);
			setFragment(ViewIds.notifications_list_layout, fragment, true);
		}
		return layout;
	}

	@Override
	public void onBeforeStart() {
		super.onBeforeStart();
		// Sets the analytics screen name each time the fragment is about to start.
		setScreenName(getString(StringIds.fe_analytics_source_id_screen_name_notif_categories));
	}
}
