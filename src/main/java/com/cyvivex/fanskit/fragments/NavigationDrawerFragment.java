/*
 * Builds the navigation drawer menu for the current event and reports the tapped entry to the host
 * activity through NavigationDrawerCallbacks. On start, and on every EventManager change, task 0
 * fetches the event's FeatureCategory tree. Its "menuHeader", "menuContent" and "menuFooter"
 * sub-categories are flattened into Actions for the list, and a configured top widget fragment is
 * shown. The host must call setUp with the drawer container and the DrawerLayout. That wires an
 * ActionBarDrawerToggle whose callbacks animate a custom home icon, and opens the drawer
 * automatically until a stored preference records that the user has opened it. The selected row
 * survives recreation through saved state.
 */
package com.cyvivex.fanskit.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.AppCustomizer;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.NavigationConfig;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.util.FeatureCategoryFinder;

import ui.drawable.ActionBarIconDrawable;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends ContainerFragment implements EventManager.EventChangeListener {
	public static interface NavigationDrawerCallbacks {
		void onMenuActionSelected(Action action);
	}
	
	private DrawerLayout drawerLayout;
	
	private ImageLoader imageLoader;

	private ListView drawerList;
	private View drawerView;

	private ActionBarDrawerToggle drawerToggle;

	private NavigationDrawerCallbacks callbacks;
	
	private ActionBarIconDrawable homeToggle;

	/**
	 * Index into the current MenuAdapter's items; saved and restored under
	 * "selected_navigation_drawer_position".
	 */
	private int selectedPosition = 0;

	/**
	 * Mirrors the "navigation_drawer_learned" preference; once set to true it is never reset here.
	 */
	private boolean drawerLearned;

	/**
	 * True when recreated from saved state, which stops setUp from opening the drawer again after
	 * a rotation.
	 */
	private boolean restoredFromState;

	private float slideOffset;

	/**
	 * Changes only near the ends of a slide; between 0.005 and 0.995 it keeps its last value, so
	 * the icon knows which end the slide started from.
	 */
	private boolean drawerFullyOpen;

	/**
	 * Any missing customizer, config or route means no widget is shown; the chosen fragment goes
	 * into the top widget container under the tag "menu-top".
	 */
	private void showTopMenuWidget(FansKit sdk, FeatureCategory category) {
		AppCustomizer customizer = sdk.getFansAppCustomizer();
		if (customizer != null) {
			NavigationConfig config = customizer.getNavigationConfig();
			if (config != null) {
				NavigationConfig.FragmentRoute route = config.resolveFeature(category);
				if (route != null) {
					Fragment fragment = getOrCreateFragment("menu-top", route.getFragmentClass(), route.getArguments());
					showFragment(FanskitResourceIds.ViewIds.fe_menu_top_widget_container, fragment);
				}
			}
		}
	}

	public NavigationDrawerFragment() {}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof NavigationDrawerCallbacks)) {
			throw new IllegalArgumentException("Activity "+ activity.getClass().getName() + " must implement NavigationDrawerCallbacks.");
		}
		callbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Relies on setUp having already created drawerToggle.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = getActivity().getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
		drawerLearned = sp.getBoolean("navigation_drawer_learned", false);

		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
			restoredFromState = true;
		}

		// Runs before the view and setUp exist, so drawerList and drawerLayout are still null:
		// this only records the position and fires no callback.
		selectItem(selectedPosition);
		
		imageLoader = new ImageLoader(connectionManager);
		
		homeToggle = new ActionBarIconDrawable(getResources());
		homeToggle.setColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_action_bar_home_toggle_color));
		// The host activity must be a BaseActivity, or this cast throws.
		BaseActivity activity = (BaseActivity)getActivity();
		activity.setActionBarIcon(homeToggle);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// drawerLayout is null until setUp runs; invalidateOptionsMenu from the drawer callbacks
		// brings execution here to show the title while the drawer is open.
		if (drawerLayout != null && isDrawerOpen()) {
			showTitle();
		}

		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_navigation_drawer, container, false);

		drawerList = (ListView)view.findViewById(FanskitResourceIds.ViewIds.navigation_drawer_list_view);

		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});

		// Marks the restored selection; the adapter that fills the list arrives later from
		// CategoryLoadTask.
		drawerList.setItemChecked(selectedPosition, true);

		return view;
	}

	@Override
	public void onDetach() {
		// With callbacks cleared, selectItem still updates the list and drawer but reports
		// nothing.
		callbacks = null;
		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean selected = false;

		// The toggle consumes the home button press; only that press is logged as a menu button
		// event.
		if (drawerToggle.onOptionsItemSelected(item)) {
			trackDrawerButtonClick();
			selected = true;
		} else {
			selected = super.onOptionsItemSelected(item);
		}

		return selected;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }
	
	public void setToggleColor(final int color) {
		if (homeToggle != null) {
			homeToggle.setColor(color);
		}
	}

	public void setUp(int containerResId, DrawerLayout drawerLayout) {
		drawerView = getActivity().findViewById(containerResId);
		this.drawerLayout = drawerLayout;
		
		this.drawerLayout.setDrawerShadow(FanskitResourceIds.DrawableIds.fe_drawer_shadow, GravityCompat.START);

		drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, FanskitResourceIds.DrawableIds.fe_ic_navigation_drawer_white, FanskitResourceIds.StringIds.fe_navigation_open_drawer, FanskitResourceIds.StringIds.fe_navigation_close_drawer) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				// Drawer events can arrive after the fragment is removed, when getActivity() would
				// be null.
				if (!isAdded()) {
					return;
				}

				if (!drawerLearned) {
					drawerLearned = true;
					SharedPreferences sp = getActivity().getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
					sp.edit().putBoolean("navigation_drawer_learned", true).apply();
				}
				
				// Hides the soft keyboard from whichever view has focus, so it does not sit over
				// the open drawer.
				if (getActivity().getCurrentFocus() != null) {
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
				}

				// Triggers onCreateOptionsMenu again, which shows the title while the drawer is
				// open.
				getActivity().invalidateOptionsMenu();
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				NavigationDrawerFragment.this.slideOffset = slideOffset;
				
				// The thresholds allow for offsets that never reach exactly 1 or 0. For example,
				// an offset of 0.997 counts as fully open, and a later 0.5 keeps that state.
				if (slideOffset >= 0.995f) {
					drawerFullyOpen = true;
					homeToggle.setDrawerOpen(drawerFullyOpen);
				}
				else if (slideOffset <= 0.005f) {
					drawerFullyOpen = false;
					homeToggle.setDrawerOpen(drawerFullyOpen);
				}
				homeToggle.setSlideOffset(NavigationDrawerFragment.this.slideOffset);
				BaseActivity activity = (BaseActivity)getActivity();
				if (activity != null) {
					activity.setActionBarIcon(homeToggle);
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if (!isAdded()) {
					return;
				}

				getActivity().invalidateOptionsMenu();
			}
		};

		// Open the drawer once until the user has seen it
		if (!drawerLearned && !restoredFromState) {
			this.drawerLayout.openDrawer(drawerView);
		}

		// Posted so that syncState runs after the current setup has finished, reading the drawer's
		// settled open or closed state.
		this.drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				drawerToggle.syncState();
			}
		});
		this.drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	public void onEventChanged(Event event) {
		reloadMenu();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Reloads before registering, and onStop unregisters, so event changes trigger reloads
		// only while started.
		reloadMenu();

		EventManager.getInstance().addListener(this);
	}

	@Override
	public void onStop() {
		EventManager.getInstance().removeListener(this);
		
		super.onStop();
	}

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
	}

	/**
	 * Does nothing without a current event. Otherwise it shows the loading indicator and requests
	 * task 0, which createTask maps to CategoryLoadTask and getTaskArgs feeds with the event id.
	 */
	public void reloadMenu() {
		Event event = EventManager.getInstance().getCurrentEvent();
		if (event != null) {
			setLoadingVisible(true);
			getTask(0);
		}
	}
	
	@Override
	public ApiTask<?, ?, ?> createTask(int id) {
		ApiTask<?, ?, ?> task = null;
		switch (id) {
    		case 0: {
    			task = new CategoryLoadTask();
    			break;
    		}
		}
		
		return task;
	}
	
	@Override
	public Object[] getTaskArgs(int id) {
		Object result = null;
		switch (id) {
    		case 0: {
    			Event event = EventManager.getInstance().getCurrentEvent();
    			
    			// A one-element array whose first entry CategoryLoadTask reads as the event id.
    			result = new Integer[] { event.getId() };
    			break;
    		}
		}
		
		// Ids other than 0 yield null.
		return (Object[])result;
	}

	public void closeDrawer() {
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}
	}

	private void trackDrawerButtonClick() {
		Resources res = getResources();
		String type = res.getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button);
		String sourceId = res.getString(FanskitResourceIds.StringIds.fe_analytics_source_id_menu);

		AnalyticsManager.logEvent(type, sourceId, null);
	}

	/**
	 * The order matters: record the position, check the row, close the drawer, then report the
	 * action. Each step is skipped while its view or callback is still null.
	 */
	private void selectItem(int position) {
		selectedPosition = position;

		if (drawerList != null) {
			drawerList.setItemChecked(position, true);
		}

		if (drawerLayout != null) {
			drawerLayout.closeDrawer(drawerView);
		}

		if (callbacks != null && drawerList != null) {
			MenuAdapter adapter = (MenuAdapter)drawerList.getAdapter();
			// Requires a MenuAdapter already set by a completed load, and a position within its
			// items.
			Action action = adapter.getAction(position);
			callbacks.onMenuActionSelected(action);
		}
	}

	private void showTitle() {
		getActionBar().setDisplayShowTitleEnabled(true);
	}

	private ActionBar getActionBar() {
		return getActivity().getActionBar();
	}
	
	/**
	 * runInBackground fetches the category for the event id; onSuccess installs the menu, and
	 * handleError hides the loading indicator before the default error handling runs.
	 */
	private class CategoryLoadTask extends ApiTask<Integer, Void, FeatureCategory> {

		protected FeatureCategory loadCategory(Integer... params) {
			int eventId = params[0];
			
			return api.getFeatureCategory(eventId);
		}
		
		@Override
		protected void handleError(ApiException exception) {
			setLoadingVisible(false);
			
			super.handleError(exception);
		}

		protected void applyCategory(FeatureCategory result) {
			// Replaces any earlier menu. The saved selectedPosition is not checked again on the
			// new adapter.
			drawerList.setAdapter(new MenuAdapter(result));
			
			Context context = getContext();
			// With no context, the menu is still set but the top widget is skipped.
			if (context != null) {
				FansApplication application = (FansApplication)context.getApplicationContext();
				showTopMenuWidget(application.getFansKit(), result);
			}
			
			setLoadingVisible(false);
		}

		@Override
		protected FeatureCategory runInBackground(Integer[] params) {
			return loadCategory(params);
		}

		@Override
		protected void onSuccess(FeatureCategory result) {
			applyCategory(result);
		}

		@Override
		protected Context getContext() {
			return getActivity();
		}	
	}

	private class MenuAdapter extends BaseAdapter {
		private List<Action> items;

		public MenuAdapter(FeatureCategory menu) {
			List<FeatureCategory> subCategories = collectSubCategories(menu);
			items = buildActions(subCategories);
		}
		
		/**
		 * Keeps header, content and footer entries in that order. A missing node or a null
		 * sub-category list adds nothing.
		 */
		private List<FeatureCategory> collectSubCategories(FeatureCategory menu) {
			List<FeatureCategory> categories = new ArrayList<>();
			
			String path = "menuHeader";
			FeatureCategory target = FeatureCategoryFinder.findCategory(menu, path);
			if (target != null) {
				List<FeatureCategory> subCategories = target.getSubCategories();
				if (subCategories != null) {
					categories.addAll(subCategories);
				}
			}
			
			path = "menuContent";
			target = FeatureCategoryFinder.findCategory(menu, path);
			if (target != null) {
				List<FeatureCategory> subCategories = target.getSubCategories();
				if (subCategories != null) {
					categories.addAll(subCategories);
				}
			}
			
			path = "menuFooter";
			target = FeatureCategoryFinder.findCategory(menu, path);
			if (target != null) {
				List<FeatureCategory> subCategories = target.getSubCategories();
				if (subCategories != null) {
					categories.addAll(subCategories);
				}
			}
			
			return categories;
		}

		private List<Action> buildActions(List<FeatureCategory> categories) {
			List<Action> actions = new ArrayList<Action>();
			
			for (FeatureCategory category : categories) {
				Feature feature = category.getFeature();
				// Categories without a feature are skipped, so list positions can differ from the
				// sub-category indices.
				if (feature != null) {
					Action action = new Action(feature.getLabel());
					Action featureAction = feature.getAction();
					if (featureAction != null) {
						action.setActionTemplate(featureAction.getActionTemplate());
						Bundle arguments = featureAction.getArguments();
						if (feature.getStyle() != null) {
							arguments.putParcelable("STYLE", feature.getStyle());
						}
						action.setArguments(featureAction.getArguments());
					}
					
					// Set even when there is no feature action, because getView reads the icon
					// from this style.
					action.setStyle(feature.getStyle());
					actions.add(action);
				}
			}
			
			return actions;
		}

		public Action getAction(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return getAction(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates only when there is no recycled row to reuse.
				convertView = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_navigtion_menu, parent, false);
			}

			Action action = getAction(position);
			
			ImageView imageView = (ImageView)convertView.findViewById(FanskitResourceIds.ViewIds.iconImageView);
			// Cleared first so a reused row does not keep the previous entry's icon when this
			// action has none.
			imageView.setImageDrawable(null);
			if (action.getStyle() != null && action.getStyle().getIcon() != null) {
				imageLoader.load(action.getStyle().getIcon(), imageView);
			}
			
			TextView title = (TextView)convertView.findViewById(FanskitResourceIds.ViewIds.menuTitleTextView);
			FontManager.applyFont(title, FontManager.regularFont);
			title.setText(action.getLabel());

			return convertView;
		}
	}
}
