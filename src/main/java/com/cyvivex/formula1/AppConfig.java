/*
 * Supplies the shared fan-app framework with this app's settings and factories: service endpoints,
 * a client id, the push title string, the API facade, the login screen, navigation handlers and
 * the ticket screen. Formula1Application passes a new instance to the FansKit constructor, so
 * these values are read through FansKit. Two hooks, the notification widget fragment class and the
 * action box adapter, return null.
 */
package com.cyvivex.formula1;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.cyvivex.fanskit.AppCustomizer;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.NavigationConfig;
import com.cyvivex.fanskit.home.pager.ActionBoxPagerAdapter;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.navigation.NavigationResolver;
import com.cyvivex.fanskit.tasks.ApiFacade;
import com.cyvivex.formula1.activity.WelcomeActivity;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.fragment.ticket.TicketFragment;
import com.cyvivex.formula1.navigation.ActionNavigator;

public class AppConfig implements AppCustomizer {

    @Override
    public String getBaseUrl() {
        return "https://api.venue-app.example/";
    }

    @Override
    public String getStatisticsUrl() {
        return "https://stats.venue-app.example/";
    }

    @Override
    public String getClientId() {
        return "f1_montreal";
    }

    @Override
    public String getAssetBaseUrl() {
        // Unlike the two URLs above, the asset base is passed through FansKit.resolveHost before
        // it is returned, and its input has no trailing slash.
        return FansKit.resolveHost("https://api.venue-app.example");
    }

    @Override
    public String getPushNotificationTitle(Context context) {
        return context.getString(R.string.fe_formula1_push_notification_content_title);
    }

    @Override
    public ApiFacade createApiFacade(Context context, String apiBaseUrl, String deviceId) {
        // Delegates to createDataSource, so the framework receives a Formula1DataSource, the
        // subclass that adds this app's own getters.
        return createDataSource(context, apiBaseUrl, deviceId);
    }

    @Override
    public Class<? extends Fragment> getNotificationWidgetFragmentClass() {
        return null;
    }

    @Override
    public Intent createLoginIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    public NavigationResolver getNavigationResolver() {
        return new ActionNavigator();
    }

    @Override
    public ActionBoxPagerAdapter createActionBoxAdapter(Context context, ImageLoader imageLoader) {
        return null;
    }

    @Override
    public NavigationConfig getNavigationConfig() {
        // Category resolution goes to RadioFeatureResolver, which maps a radio feature to
        // RadioFragment and returns null otherwise.
        return new RadioFeatureResolver();
    }

    @Override
    public Class<? extends Fragment> getTicketFragmentClass() {
        return TicketFragment.class;
    }

    /**
     * Builds the same kind of object createApiFacade returns but typed as Formula1DataSource; each
     * call creates a new instance.
     */
    public Formula1DataSource createDataSource(Context context, String apiBaseUrl, String deviceId) {
        return new Formula1DataSource(context, apiBaseUrl, deviceId);
    }
}
