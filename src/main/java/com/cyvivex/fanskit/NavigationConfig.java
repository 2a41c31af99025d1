/*
 * Maps a FeatureCategory to a FragmentRoute, a holder pairing a Fragment class with the argument
 * Bundle to open it with.
 */
package com.cyvivex.fanskit;

import android.app.Fragment;
import android.os.Bundle;

import com.cyvivex.fanskit.models.navigation.FeatureCategory;

public interface NavigationConfig {
	
	public static class FragmentRoute {
		private Class<? extends Fragment> fragmentClass;
		private Bundle arguments;

		/**
		 * Stores both values exactly as given, with no null checks.
		 */
		public FragmentRoute(Class<? extends Fragment> fragmentClass, Bundle arguments) {
			super();
			this.fragmentClass = fragmentClass;
			this.arguments = arguments;
		}

		public Bundle getArguments() {
			return this.arguments;
		}

		public Class<? extends Fragment> getFragmentClass() {
			return this.fragmentClass;
		}

	}

	public FragmentRoute resolveFeature(FeatureCategory feature);

}
