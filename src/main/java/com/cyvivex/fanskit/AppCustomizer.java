package com.cyvivex.fanskit;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.navigation.NavigationResolver;
import com.cyvivex.fanskit.home.pager.ActionBoxPagerAdapter;

/*
 * Event listener for behaviour within the App. Should be implemented by the app being built using this library, in order
 * to define new app-specific behaviours. (e.g. features, etc.)
 * 
 */
public interface AppCustomizer {
	public ActionBoxPagerAdapter createActionBoxAdapter(Context context, ImageLoader loader);
	
	/**
	 * This may return null, in which case FansKit builds a default ApiFacade with the same
	 * arguments.
	 */
	public com.cyvivex.fanskit.tasks.ApiFacade createApiFacade(Context context, String language, String clientId);
	
	public NavigationResolver getNavigationResolver();
	
	public String getClientId();
	
	public String getPushNotificationTitle(Context context);
	
	/**
	 * Read once by the FansKit constructor into ApiRequest.baseUrl.
	 */
	public String getBaseUrl();
	
	/**
	 * Read once by the FansKit constructor into ApiRequest.analyticsUrl.
	 */
	public String getStatisticsUrl();
	
	public NavigationConfig getNavigationConfig();
	
	public Class<? extends Fragment> getTicketFragmentClass();
	
	public Class<? extends Fragment> getNotificationWidgetFragmentClass();
	
	/**
	 * startLoginActivity adds LoginType and IsSkipEnabled extras to this intent.
	 */
	public Intent createLoginIntent(Context context);
	
	/**
	 * Base of the asset URLs, without a trailing "/" (social source icons are "/social/...").
	 */
	public String getAssetBaseUrl();
	
}
