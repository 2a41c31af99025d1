/*
 * Hosts the main fans screen: a navigation drawer and a content area whose fragments navigateTo
 * swaps. navigateTo asks each NavigationResolver in turn to turn an Action into a fragment or an
 * Intent: first the optional customizer resolver, then ActionNavigator. onCreate builds the
 * resolvers, drawer and two broadcast receivers, and shows home when it is absent. onStart then
 * handles the launch intent's start action once, unless onCreate judged the launch a restore or
 * re-entry. Receivers registered in onResume raise confirmation popups, and a positive answer
 * navigates to the stored pendingAction. The last profile fragment is kept weakly so that the date
 * and option pickers can reach its listeners.
 */
package com.cyvivex.fanskit.activities;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.DeviceRegistration;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.DatePickerFragment;
import com.cyvivex.fanskit.fragments.NavigationDrawerFragment;
import com.cyvivex.fanskit.fragments.OptionsPickerFragment;
import com.cyvivex.fanskit.fragments.PopupDialogFragment;
import com.cyvivex.fanskit.fragments.home.HomeFragment;
import com.cyvivex.fanskit.fragments.profile.ProfileFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.pushNotification.OrderedBroadcastPriority;
import com.cyvivex.fanskit.navigation.ActionNavigator;
import com.cyvivex.fanskit.navigation.NavigationResolver;
import com.cyvivex.fanskit.navigation.NavigationTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment container for the main home activity on the fans app
 */
public class FansMainActivity extends FacebookBaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        DatePickerFragment.DateChangeListenerProvider,
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        OptionsPickerFragment.OptionChangeListenerProvider,
        HomeFragment.VenueStyleListener,
        OrderedBroadcastPriority {
    /**
     * Added by handleLaunchIntent to wait for the next event change before navigating to a push
     * action. onStop removes it so it cannot fire after the activity stops.
     */
    private EventManager.EventChangeListener pendingStartListener;
    /**
     * Action waiting on a confirmation popup. showConfirmationPopup sets it, and onPopupResult
     * clears it for both notification tags whatever button was pressed.
     */
    private Action pendingAction;
    // When set, the start action from the launch intent is not handled in onStart
    private boolean shouldStartAction;
    /**
     * Set once onStart has handled the launch intent's start action. onNewIntent resets it for a
     * new fanskit message so that the next onStart handles the new intent.
     */
    private boolean startActionConsumed;

    /**
     * Weak, so holding the last profile fragment does not keep it reachable once it is replaced.
     * navigateTo sets it for the "me" and "profile" actions.
     */
    private WeakReference<ProfileFragment> profileFragment;
    /**
     * Tried in list order by navigateTo, and the first non-null target wins. A customizer resolver
     * added in onCreate therefore takes precedence over ActionNavigator.
     */
    private List<NavigationResolver> actionHandlers;

    private FansKit fansKit;
    private BroadcastReceiver pushReceiver, notificationReceiver;
    private LinearLayout actionBarView;

    private NavigationDrawerFragment navigationDrawer;


    /**
     * Handles two launch forms. A fanskit push message goes to handleLaunchIntent. Otherwise a
     * parcelable under "start-action" is navigated to at once, with the drawer closed and the
     * screen added to the back stack. Without extras nothing happens.
     */
    private void handleStartAction() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (DeviceRegistration.isFanskitMessage(bundle)) {
                handleLaunchIntent(bundle);
            } else {
                Action launchAction = bundle.getParcelable("start-action");
                if (launchAction != null) {
                    navigationDrawer.closeDrawer();
                    navigateTo(launchAction, true, null);
                }
            }
        }
    }

    private void handleLaunchIntent(Bundle bundle) {
        // Ignore intent if this activity was launched from the history (it is a previously launched intent)
        int flags = getIntent().getFlags();
        // Checked so that relaunching an existing task from history does not replay a push action
        // that was already handled.
        boolean launchedFromHistory = (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
        if (!launchedFromHistory) {
            final Action action = DeviceRegistration.parseAction(bundle);
            if (action != null) {
                // Defers the push action until EventManager reports an event change. The listener
                // then navigates once and removes itself. It also replaces the intent flags with
                // LAUNCHED_FROM_HISTORY, so handling the same intent again skips it.
                pendingStartListener = new EventManager.EventChangeListener() {
                    @Override
                    public void onEventChanged(Event event) {
                        navigateTo(action, true, null);
                        EventManager.getInstance().removeListener(this);
                        // Set launched from history flag
                        getIntent().setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                    }
                };
                EventManager.getInstance().addListener(pendingStartListener);
                navigationDrawer.closeDrawer();
                // Home is shown first without a back stack entry, so the deferred push screen is
                // later pushed on top of home.
                navigateTo(new Action("home", (Bundle) null), false, null);
            }
        }
    }

    private void showConfirmationPopup(String body, int positiveButtonText, int negativeButtonText, Action action, String popupTag) {
        // Assigned before the null check, so a null action also clears any earlier pending action
        // and shows no popup.
        pendingAction = action;
        if (pendingAction != null) {
            PopupDialogFragment popupDialog = PopupDialogFragment.newInstance(body);
            popupDialog.setPositiveButton(positiveButtonText);
            popupDialog.setNegativeButton(negativeButtonText);
            popupDialog.showForActivity(this, popupTag);
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            // Custom title view inflated without a parent; its title uses the bold font from
            // FontManager.
            actionBarView = (LinearLayout) getLayoutInflater().inflate(R.layout.fe_layout_actionbar_home, null);
            TextView navTitle = (TextView) actionBarView.findViewById(R.id.navigation_title);
            navTitle.setTypeface(FontManager.boldFont);

            actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT));
            Drawable actionBarBackground = new ColorDrawable(getResources().getColor(android.R.color.white));
            actionBar.setBackgroundDrawable(actionBarBackground);
        }
    }


    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        Log.d("TAG", "FRAGMENT ATTACHED: " + fragment.getClass().getSimpleName());
        if (fragment instanceof HomeFragment) {
            setupActionBar();
            navigationDrawer.setToggleColor(getResources().getColor(R.color.fe_action_bar_home_toggle_color));
        }
    }

    @Override
    public void onMenuActionSelected(Action action) {
        // For any non-home menu action, home is first navigated to without a back stack entry, and
        // the action is then pushed on top of it, so going back from the chosen screen lands on
        // home.
        if (!action.getActionTemplate().equals("home")) {
            navigateTo(new Action("home", (Bundle) null), false, HomeFragment.TAG);
        }
        navigateTo(action, true, null);
    }

    /**
     * Does nothing while stopped or for a null action. If a target has both a fragment and an
     * intent, the fragment wins. The back stack name is the target tag, and navigateHome pops
     * by that name.
     */
    public void navigateTo(Action action, boolean addToBackStack, String requestId) {
        // The resolver loop stops at the first non-null target. When no resolver handles the
        // action, the call does nothing.
        if (!isStopped() && action != null) {
            NavigationTarget target = null;
            for (int i = 0; target == null && i < actionHandlers.size(); i++) {
                target = actionHandlers.get(i).resolve(this, action, requestId);
            }
            if (target != null) { // Action was resolved, move on with dispatching action
                Fragment fragment = target.getFragment();
                Intent intent = target.getIntent();

                if (fragment != null) {
                    // Only "me" and "profile" actions update profileFragment; the cast assumes
                    // these resolve to a ProfileFragment.
                    if (action.getActionTemplate().equals("me") ||
                            action.getActionTemplate().equals("profile")) {
                        profileFragment = new WeakReference<ProfileFragment>((ProfileFragment) fragment);
                    }
                    int orientation = getResources().getConfiguration().orientation;
                    // target.getMode() is passed straight to setRequestedOrientation whenever it
                    // differs from the current configuration orientation.
                    int targetOrientation = target.getMode();
                    // -1 keeps the current orientation
                    if (orientation != targetOrientation && targetOrientation != -1) {
                        setRequestedOrientation(targetOrientation);
                    }
                    Bundle bundle = action.getArguments();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    // The fragment always receives a Bundle with the action label under
                    // "fragmentTitleBundleKey", even when the action has no arguments.
                    bundle.putString("fragmentTitleBundleKey", action.getLabel());
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fe_main_activity_content_layout, fragment, target.getTag());
                    // When addToBackStack is false, replace leaves no entry, so back does not
                    // return to the replaced fragment.
                    if (addToBackStack) {
                        transaction.addToBackStack(target.getTag());
                    }
                    transaction.commit();
                } else if (intent != null) {
                    // Activity targets get the action arguments as extras and leave the fragment
                    // back stack untouched.
                    if (action.getArguments() != null) {
                        intent.putExtras(action.getArguments());
                    }
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onPopupResult(String tag, PopupDialogFragment.ButtonResult result) {
        // Both notification popups share one path. Positive navigates to pendingAction; any other
        // result just drops it. Other tags go to the superclass.
        switch (tag) {
            case "push-notification-confirmation":
            case "notification-confirmation":
                switch (result) {
                    case BUTTON_POSITIVE:
                        navigateTo(pendingAction, true, null);
                        break;
                }
                pendingAction = null;
                break;
            default:
                super.onPopupResult(tag, result);
                break;
        }
    }

    @Override
    public void onFragmentDetached(BaseFragment fragment) {
        Log.d("TAG", "FRAGMENT DESTROYED: " + fragment.getClass().getSimpleName());
        if (fragment instanceof HomeFragment) {
            configureActionBar();
            navigationDrawer.setToggleColor(getResources().getColor(R.color.fe_action_bar_foreground));
        }
    }

    @Override
    public void applyVenueIcon(String venueCode) {
    }

    public void navigateHome() {
        // With flags 0, popBackStack removes entries above the one named HomeFragment.TAG and
        // keeps that entry. It then forces portrait, since pushed targets may have changed the
        // orientation.
        this.getFragmentManager().popBackStack(HomeFragment.TAG, 0);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public DatePickerFragment.DateChangeListener getDateChangeListener() {
        // Returns null when no profile fragment was opened or its reference has been cleared, so
        // callers must accept null.
        if (profileFragment != null && profileFragment.get() != null) {
            return profileFragment.get().getProfileTabFragment().getDateChangeListener();
        }
        return null;
    }

    @Override
    public OptionsPickerFragment.OptionChangeListener getOptionChangeListener() {
        if (profileFragment != null && profileFragment.get() != null) {
            return profileFragment.get().getProfileTabFragment().getOptionChangeListener();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Order matters. An open drawer is closed first. With a single back stack entry the
        // activity finishes rather than popping to an empty content area. Otherwise portrait is
        // restored before the normal back handling.
        if (navigationDrawer.isDrawerOpen()) {
            navigationDrawer.closeDrawer();
        } else if (this.getFragmentManager().getBackStackEntryCount() == 1) {
            this.finish();
        } else {
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        Log.v("FansMainActivity", "Items count in back stack " + getFragmentManager().getBackStackEntryCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fe_activity_fans_main);

        FragmentManager fragmentManager = this.getFragmentManager();
        // The listener only logs the back stack size.
        fragmentManager.addOnBackStackChangedListener(this);

        fansKit = ((FansApplication) getApplication()).getFansKit();
        actionHandlers = new ArrayList<>();
        // Added before ActionNavigator so that the customizer gets the first chance to resolve
        // each action.
        NavigationResolver resolver = fansKit.getFansAppCustomizer().getNavigationResolver();
        if (resolver != null) {
            actionHandlers.add(resolver);
        }
        actionHandlers.add(new ActionNavigator());

        navigationDrawer = (NavigationDrawerFragment)
                fragmentManager.findFragmentById(R.id.navigation_drawer);

        // Set up the drawer.
        navigationDrawer.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.navigation_drawer_layout));

        navigationDrawer.setToggleColor(getResources().getColor(R.color.fe_action_bar_foreground));

        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                Bundle extras = i.getExtras();
                String message = extras.getString("title");
                String type = extras.getString("type");
                // Only broadcasts of type "alert" raise a popup. Every broadcast is aborted, so
                // while this activity is resumed, lower-priority receivers of the ordered
                // broadcast never get it.
                if (type != null && type.equals("alert")) {
                    Action action = DeviceRegistration.parseAction(extras);
                    showConfirmationPopup(message, R.string.fe_confirm_label, R.string.fe_cancel_label, action, "push-notification-confirmation");
                }
                abortBroadcast();
            }
        };

        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();

                String message = extras.getString("notification-text");
                // Missing button extras read as 0; zero or negative ids fall back to the default
                // confirm and cancel labels.
                int positiveButton = extras.getInt("notification-positive-button", 0);
                if (positiveButton <= 0) {
                    positiveButton = R.string.fe_confirm_label;
                }
                int negativeButton = extras.getInt("notification-negtive-button", 0);
                if (negativeButton <= 0) {
                    negativeButton = R.string.fe_cancel_label;
                }
                Action action = extras.getParcelable("notification-action");
                showConfirmationPopup(message, positiveButton, negativeButton, action, "notification-confirmation");
                abortBroadcast();
            }
        };

        // Home is created only when the fragment manager does not already hold it, as after a
        // state restore, so recreating the activity does not stack a second home. Its back stack
        // entry is the one that onBackPressed treats as the last.
        if (fragmentManager.findFragmentByTag(HomeFragment.TAG) == null) {
            navigateTo(new Action("homeFirstTime", (Bundle) null), true, HomeFragment.TAG);
        }

        int intentFlags = getIntent().getFlags();
        // True for a restored state, or for a launch brought to front or from history, but never
        // when NEW_TASK is set. Example: LAUNCHED_FROM_HISTORY without NEW_TASK gives true, so
        // onStart skips the start action. The same flags plus NEW_TASK give false, so the action
        // is handled.
        shouldStartAction = (savedInstanceState != null
                || (intentFlags & (Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) != 0) &&
                ((intentFlags & Intent.FLAG_ACTIVITY_NEW_TASK) == 0);
        startActionConsumed = false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When isDrawerOpen() is false, the menu is reported as shown without calling super.
        if (!navigationDrawer.isDrawerOpen()) {
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Bundle bundle = intent.getExtras();
        // Only fanskit messages replace the current intent and re-arm the start action. It runs in
        // the next onStart only if shouldStartAction, fixed in onCreate, is false.
        if (DeviceRegistration.isFanskitMessage(bundle)) {
            setIntent(intent);
            startActionConsumed = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.profile_menu_item) {
            if (navigationDrawer.isDrawerOpen()) {
                navigationDrawer.closeDrawer();
            }
            AnalyticsManager.logEvent(getResources().getString(R.string.fe_analytics_event_type_button),
                    getResources().getString(R.string.fe_analytics_source_id_profile_button), null);
            navigateTo(new Action("profile", (Bundle) null), true, null);
            return true;
        }

        // The home button returns false without calling super.
        if (id == android.R.id.home) {
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Both receivers are registered only between onResume and onPause, so popups never open
        // while the activity is in the background.
        fansKit.unregisterNotificationReceiver(pushReceiver);
        fansKit.unregisterNotificationReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fansKit.registerNotificationReceiver(pushReceiver,
                ".pushNotification.EVENT", 5);
        fansKit.registerNotificationReceiver(notificationReceiver,
                ".FansMainActivity.NOTIFICATION", 5);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the start action at most once per intent.
        if (!shouldStartAction && !startActionConsumed) {
            handleStartAction();
            startActionConsumed = true;
        }
    }

    @Override
    public void onStop() {
        if (pendingStartListener != null) {
            EventManager.getInstance().removeListener(pendingStartListener);
        }
        super.onStop();
    }
}
