/*
 * Central object that wires the library's services together from an AppCustomizer. The constructor
 * builds the preference store, sets the static request URLs and creates the ApiFacade, then builds
 * the managers that depend on the facade's request queue and initialises the static managers.
 * Language comes from a forced preference or from the device locale. A change from the stored
 * last-used language clears the API cache and re-registers for push. Push handling uses a
 * package-prefixed broadcast action: the constructor registers a receiver for it, and
 * notifyPushNotificationReceived sends on it.
 */
package com.cyvivex.fanskit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.DeviceRegistration;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.GuestAssistTracker;
import com.cyvivex.fanskit.core.PreferenceStore;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.User;
import com.cyvivex.fanskit.models.pushNotification.PushNotificationReceiver;
import com.cyvivex.fanskit.network.ApiRequest;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.tasks.ApiFacade;

import java.util.regex.Matcher;

public class FansKit {

	public static final String LOG_TAG = "VenueKit";

    /*
     * Event listener for behaviour within the App. Should be implemented by the app being built using this library, in order
     * to define new app-specific behaviours. (e.g. features, etc.)
     */
    private AppCustomizer appCustomizer;

    /**
     * Constructor context, used for the package name, the preferences, and registering and
     * unregistering receivers.
     */
    private Context context;
    private com.cyvivex.fanskit.tasks.ApiFacade apiFacade;
    private RequestManager connectionManager;
    private GuestAssistTracker guestAssistThreadManager;
    private PreferenceStore preferencesManager;
    private DeviceRegistration pushNotificationManager;
    /**
     * Language in use, set by resolveLanguage and by ignoreNativeLocaleAndForceLanguage, and
     * compared against the stored lastUsedLanguage.
     */
    private String language;
    
    /**
     * Constructs a new instance of FansKit.
     * 
     * @param context
     * @param appCustomizer
     */

    public FansKit(Context context, AppCustomizer appCustomizer){
    	this.context = context;
        // Needs only context, so it can run before the customizer is stored. Its receiver listens
        // for the same package-prefixed action that notifyPushNotificationReceived broadcasts.
        registerPushReceiver();

        this.appCustomizer = appCustomizer;

    	// Must exist before resolveLanguage and onLanguageChanged, which both read and write
    	// preferences through it.
    	preferencesManager = new PreferenceStore(context);

    	// Initialize apiFacade, and establish language. (createApiFacade on AppCustomizer can override.)

        resolveLanguage();

        // Both static URLs are set before any facade or manager is created, with resolveHost
        // applied so a backend.url property redirects both.
        ApiRequest.baseUrl = resolveHost(appCustomizer.getBaseUrl());
        ApiRequest.analyticsUrl = resolveHost(appCustomizer.getStatisticsUrl());

        apiFacade = appCustomizer.createApiFacade(context, language, appCustomizer.getClientId());
        // A null from the customizer means no override, and the default facade gets the same
        // language and client id.
        if (apiFacade == null) {
            apiFacade = new ApiFacade(context, language, appCustomizer.getClientId());
        }

        // RequestManager shares the facade's request queue, and DeviceRegistration takes this
        // manager, so these lines must stay in this order.
        connectionManager = new RequestManager(context, this, apiFacade.getRequestQueue());
        guestAssistThreadManager = new GuestAssistTracker(context);
        pushNotificationManager = new DeviceRegistration(context, connectionManager, this);

        // Runs only after apiFacade and pushNotificationManager exist, because a language change
        // clears the facade cache and starts push re-registration.
        onLanguageChanged();

        EventManager.init(context);
        SessionManager.init(context, connectionManager, appCustomizer.getClientId());
        AnalyticsManager.init(context, connectionManager, appCustomizer);
        FontManager.loadFonts(context);
        EventManager.init(context);
    }



    /*********************************************************************************************/
    /*********************************************************************************************/
    /*************         Private Methods                             ***************************/
    /*********************************************************************************************/
    /*********************************************************************************************/

    private void onLanguageChanged() {

    	String lastUsedLanguage = preferencesManager.getString("lastUsedLanguage",null);
        // On first run no last-used language is stored, so this branch clears the cache, saves the
        // language and re-registers push. An unchanged language does nothing.
        if (!language.equals(lastUsedLanguage)) {
            apiFacade.clearCache();
            preferencesManager.putString("lastUsedLanguage", language);
            refreshPushNotificationRegistration();
        }
    }

    private void resolveLanguage() {
        String forcedLanguage = preferencesManager.getString("forcedLanguage",null);
        // A stored forcedLanguage wins over the device locale's language code.
        language = forcedLanguage == null?
                context.getResources().getConfiguration().locale.getLanguage():
                forcedLanguage;
    }

    private void registerPushReceiver(){
    	PushNotificationReceiver pushNotificationReceiver = new PushNotificationReceiver();
        registerNotificationReceiver(pushNotificationReceiver, ".pushNotification.EVENT", 0);
    }

    /*********************************************************************************************/
    /*********************************************************************************************/
    /*************         Public Methods                             ****************************/
    /*********************************************************************************************/
    /*********************************************************************************************/
    
    
    /**
     * With the system property backend.url set (e.g. http://127.0.0.1:8089), the scheme and host
     * of url are replaced by it; unset, url is returned as it is.
     */
    public static String resolveHost(String url) {
        // The regex matches leading letters, then "://", then everything up to the first "/", so
        // the path and query of url survive. A url with no scheme does not match and comes back
        // unchanged. Trailing slashes are stripped from the property so the joined path keeps a
        // single "/", and quoteReplacement keeps any "$" or "\" in it literal.
        String backendUrl = System.getProperty("backend.url");
        return backendUrl == null || url == null ? url
                : url.replaceFirst("^[a-zA-Z]+://[^/]+", Matcher.quoteReplacement(backendUrl.replaceAll("/+$", "")));
    }

    public static void logOut() {
		SessionManager.getInstance().refreshSession(null);
	}
    
    

    /**
     * Re-resolves the language first, so a device locale change since construction is picked up
     * before the comparison with the stored language.
     */
    public void clearCacheIfLanguageChanged() {
        resolveLanguage();
        onLanguageChanged();
    }

    public Intent createStartInVenueActivityIntent(Context context, Action extraAction) {
        Intent intent = new Intent(context, FansMainActivity.class);
        // extraAction may be null, which is what startInVenueActivity(Context) passes.
        intent.putExtra("start-action", extraAction);

        // A context that is not an Activity (e.g. an application context) needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, so add it in that case.
        if ( !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public ApiFacade getApiFacade(){
    	return apiFacade;
    }
    
    public RequestManager getConnectionManager() {
		return connectionManager;
	}
    
    public String getCurrentLanguage() {
    	return language;
    }
    
    public AppCustomizer getFansAppCustomizer() {
    	return appCustomizer;
    }
    
    public GuestAssistTracker getGuestAssistThreadManager() {
		return guestAssistThreadManager;
	}
    
    public User getLoggedInUser() {
    	// Builds a new User from the current session on each call, and returns null when there is
    	// no session.
    	return SessionManager.getInstance().getSession() != null ? new User(SessionManager.getInstance().getSession()) : null;
    }
    
    public PreferenceStore getPreferencesManager() {
    	return preferencesManager;
    }
    
    public DeviceRegistration getPushNotificationManager() {
        return pushNotificationManager;
    }
    
    public void ignoreNativeLocaleAndForceLanguage(String language) {
    	this.language = language;
        preferencesManager.putString("forcedLanguage", language);
        ProductCache.clearAll();
        // The field is set directly, then re-resolved from the preference just written. The API
        // cache is cleared and push re-registered only if the language differs from the last used
        // one; ProductCache is cleared regardless.
        clearCacheIfLanguageChanged();
    }

    public boolean notifyPushNotificationReceived(Bundle extras, boolean sendOrderedBroadcast){
    	// Returns false and does nothing when the extras carry no push action, otherwise returns
    	// true whichever route is taken.
    	boolean hasPushAction = pushNotificationManager.hasPushAction(extras);
    	if (hasPushAction) {
    		if (sendOrderedBroadcast) {
	    		// Broadcast to any open activity so it can manage the notification itself
	    		String appPackage = context.getPackageName();
	            String action = appPackage + ".pushNotification.EVENT";
	            Intent pushNotificationIntent = new Intent(action, null);
	            pushNotificationIntent.putExtras(extras);
	            // Ordered delivery follows IntentFilter priority, so a receiver registered through
	            // registerNotificationReceiver above the default receiver's priority of 0 gets it
	            // first and can abort it.
	            context.sendOrderedBroadcast(pushNotificationIntent, null);
    		} else {
    			Intent intent = new Intent(context, FansMainActivity.class);
    			// The flag is needed because this stored context may not be an Activity. setFlags
    			// replaces any flags already on the intent.
    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			intent.putExtras(extras);
    			context.startActivity(intent);
    		}
    		return true;
    	}
    	
    	return false;
    }
    
    
    public void refreshPushNotificationRegistration() {
        // Each call starts a new thread and does not wait for it, so the lookup and registration
        // finish after this method returns.
        new Thread(){
            @Override
            public void run() {
                String registrationId = pushNotificationManager.getRegistrationId();
                registerPushNotificationRegistrationId(registrationId);
            }
        }.start();
    }
    public void registerNotificationReceiver(BroadcastReceiver broadcastReceiver, String action, int priority) {
    	String appPackage = context.getPackageName();
        // action is a suffix such as ".pushNotification.EVENT", prefixed with the package name to
        // match the actions this class broadcasts.
        action = appPackage + action;
        IntentFilter filter = new IntentFilter(action);
        filter.setPriority(priority);
        // The app sends these broadcasts itself; Android 13+ needs that stated.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, filter);
        }
    }
    
    public void registerPushNotificationRegistrationId(String registrationId) {
        // Registration is skipped when Play services are unavailable, whereas
        // revokePushNotificationRegistrationId calls register with no such check.
        if( pushNotificationManager.isPlayServicesAvailable()) {
            pushNotificationManager.register(registrationId);
        }
    }
    
    public void revokePushNotificationRegistrationId() {
        pushNotificationManager.register("");
    }
    
    public void setFansAppCustomizer(AppCustomizer appCustomizer) {
		// Only later lookups see the new customizer. The facade, URLs and managers set up in the
		// constructor keep what the old one gave.
		this.appCustomizer = appCustomizer;
	}
    
    public void startInVenueActivity(Context context) {
    	startInVenueActivity(context, null);
    }
    
    public void startInVenueActivity(Context context, Action extraAction) {
    	context.startActivity(createStartInVenueActivityIntent(context, extraAction));
    }

    public void startLoginActivity(Activity activity, int loginRequestCode, boolean skipEnabled, FansKit.LoginType loginType) {
        Intent loginIntent = getFansAppCustomizer().createLoginIntent(activity);
        // The extras ride on the customizer's intent, and the result returns to this activity with
        // loginRequestCode.
        loginIntent.putExtra("LoginType", loginType);
        loginIntent.putExtra("IsSkipEnabled", skipEnabled);
        activity.startActivityForResult(loginIntent, loginRequestCode);
    }

    public void unregisterNotificationReceiver(BroadcastReceiver broadcastReceiver) {
        // As with Android's unregisterReceiver, this throws IllegalArgumentException if the
        // receiver is not registered on this context.
        context.unregisterReceiver(broadcastReceiver);
    }

    public enum LoginType {
        CLUB_1909, FIVE_PICK_POOL, AT_THE_BELL_CENTRE
    }
}
