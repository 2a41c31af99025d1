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
	public ActionBoxPagerAdapter createFeatureHandler(Context context, ImageLoader loader);
	
	/**
	 * This may return null, in which case FansKit builds a default ApiFacade with the same
	 * arguments.
	 */
	public com.cyvivex.fanskit.tasks.ApiFacade createApiFacade(Context context, String language, String clientId);
	
	public NavigationResolver getStyleProvider();
	
	public String getClientId();
	
	public String getTitle(Context context);
	
	/**
	 * Read once by the FansKit constructor into ApiRequest.baseUrl.
	 */
	public String getBaseUrl();
	
	/**
	 * Read once by the FansKit constructor into ApiRequest.analyticsUrl.
	 */
	public String getPrivacyUrl();
	
	public NavigationConfig getNavigationConfig();
	
	public Class<? extends Fragment> getHomeFragment();
	
	public Class<? extends Fragment> getLoginFragment();
	
	/**
	 * startLoginActivity adds LoginType and IsSkipEnabled extras to this intent.
	 */
	public Intent createLoginIntent(Context context);
	
}
