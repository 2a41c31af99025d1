/*
 * Home screen fragment that loads a HomeComponents bundle through an API task and uses it to fill
 * a ticket slider, an action-box pager, two shortcut buttons, the venue icon and a profile icon in
 * the options menu. Each onStart calls loadHome, which runs task 0; createTask builds a
 * ComponentsLoadTask whose onComponentsLoaded stores homeComponents and ticket, and the slider
 * callbacks later read both fields. Once data arrives, a Timer posts AutoScrollTask through a
 * Handler every five seconds to advance the pager. Auto-scroll stops on onPressed and onStop and
 * restarts on onReleased. A failed load shows a retry dialog that runs loadHome again.
 */
package com.cyvivex.fanskit.fragments.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.components.AspectRatioImageView;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.home.pager.ActionBoxPagerAdapter;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.fragments.TicketFragment;
import com.cyvivex.fanskit.fragments.TwoButtonDialogFragment;
import com.cyvivex.fanskit.fragments.notifications.NotificationWidgetFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.home.HomeComponents;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.JsonBundles;
import com.slidinglayer.SlidingLayer;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends ContainerFragment implements ActionBoxPagerAdapter.ActionBoxListener,
        TaskRecoveryManager.TaskSource, SlidingLayer.OnInteractListener
{
    /**
     * Used as the log tag when the profile image request fails.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * After a load only one of these two pagers is made visible, chosen by the size of the action
     * box array.
     */
    private ViewPager actionBoxPager;
    private ViewPager singleActionBoxPager;
    private CirclePageIndicator actionBoxPageIndicator;
    private TextView leftShortcutText;
    private TextView rightShortcutText;
    private AspectRatioImageView leftShortcutImage;
    private AspectRatioImageView rightShortcutImage;
    private ImageLoader imageLoader;
    private ActionBoxPagerAdapter actionBoxAdapter;
    /**
     * Replaced on every successful load; when it is null the slider shows the not-available text,
     * and opening the slider launches a ticket scan instead of a ticket fragment.
     */
    private Ticket ticket;
    private SlidingLayer slidingLayer;
    /**
     * Last loaded components; setupTicketFragment and launchScanTicket read its ticketing period,
     * so both depend on a finished load.
     */
    private HomeComponents homeComponents;
    /**
     * Stays null until loadProfileImage assigns either the cropped photo or the default icon;
     * onCreateOptionsMenu applies it when it is non-null.
     */
    private Drawable profileDrawable;
    /**
     * Assigned only when the host activity implements VenueStyleListener, and cleared in onDetach.
     */
    private VenueStyleListener activityListener;

    // Each time change to the next slide.
    private Handler handler;
    /**
     * Null whenever auto-scroll is not running; stopAutoScroll treats a null value as having
     * nothing to cancel.
     */
    private Timer refreshTimer;
    private Runnable refreshTask;

    /**
     * Caches the pagers, indicator and shortcut views; it must run before bindShortcuts or
     * onComponentsLoaded touch these fields.
     */
    private void bindViews(View v)
    {
        actionBoxPager = (ViewPager) v.findViewById(FanskitResourceIds.ViewIds.actionBoxViewPager);
        singleActionBoxPager = (ViewPager) v.findViewById(FanskitResourceIds.ViewIds.singleActionBoxViewPager);
        actionBoxPageIndicator = (CirclePageIndicator) v.findViewById(FanskitResourceIds.ViewIds.actionBoxPageIndicator);
        leftShortcutText = (TextView) v.findViewById(FanskitResourceIds.ViewIds.leftShorcutTextView);
        rightShortcutText = (TextView) v.findViewById(FanskitResourceIds.ViewIds.rightShorcutTextView);
        leftShortcutImage = (AspectRatioImageView) v.findViewById(FanskitResourceIds.ViewIds.leftShorcutAspectRatioImageView);
        rightShortcutImage = (AspectRatioImageView) v.findViewById(FanskitResourceIds.ViewIds.rightShorcutAspectRatioImageView);
    }

    /**
     * A null feature leaves the views untouched, and each part (label, icon, click action) is
     * bound only when its value is present, so a partial feature fills only part of the shortcut.
     */
    private void bindShortcut(final Feature feature,
                              final TextView textView,
                              final AspectRatioImageView aspectRatioImageView)
    {
        if(feature != null) {
            if(feature.getLabel() != null) {
                // toUpperCase without an argument uses the device's default locale.
                textView.setText(feature.getLabel().toUpperCase());
                textView.setTypeface(FontManager.regularFont);
            }
            if(feature.getStyle() != null && feature.getStyle().getIcon() != null) {
                // The old image is cleared first so a previous icon does not stay visible while
                // the new one loads.
                aspectRatioImageView.setImageDrawable(null);
                imageLoader.load(feature.getStyle().getIcon(), aspectRatioImageView);
            }
            if(feature.getAction() != null) {
                aspectRatioImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The analytics source is picked by comparing references with
                        // leftShortcutText, so the same listener code serves both sides.
                        AnalyticsManager.logEvent(
                                getResources().getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button),
                                textView == leftShortcutText ?
                                        getResources().getString(FanskitResourceIds.StringIds.fe_analytics_source_id_shortcut_left) :
                                        getResources().getString(FanskitResourceIds.StringIds.fe_analytics_source_id_shortcut_right),
                                null);

                        //wrap the action to persist the feature label
                        Action action = feature.getAction();
                        // The label is written onto the feature's own Action object before
                        // navigation, so the target screen receives the shortcut label.
                        action.setLabel(feature.getLabel());
                        FansMainActivity activity = (FansMainActivity) getActivity();
                        activity.navigateTo(action, true, null);
                    }
                });
            }
        }
    }

    /**
     * Both sides are bound only when the components and their shortcuts exist; a null left or
     * right feature is handled inside bindShortcut.
     */
    private void bindShortcuts(HomeComponents components)
    {
        if(components != null && components.getShortcuts() != null) {
            bindShortcut(components.getShortcuts().getLeft(), leftShortcutText, leftShortcutImage);
            bindShortcut(components.getShortcuts().getRight(), rightShortcutText, rightShortcutImage);
        }
    }

    /**
     * When the user is logged in, requests the session photo at a size that fits the action bar;
     * otherwise it uses the default profile icon. In both cases the options menu is invalidated so
     * onCreateOptionsMenu runs again with profileDrawable.
     */
    private void loadProfileImage()
    {
        if(SessionManager.getInstance().isLoggedIn() && getActivity() != null) {
            // The square size is the action bar height minus the right padding counted twice; for
            // example, a 56 px bar and 8 px padding give 56 - 16 = 40 px.
            int profileSize = getActionBarSize() -
                    getResources().getDimensionPixelSize(FanskitResourceIds.DimenIds.fe_actionbar_profile_image_right_padding) * 2;
            // Locale.ROOT keeps the numbers in ASCII digits; a 40 px size appends
            // ?width=40&height=40 to the photo value.
            String url = String.format(Locale.ROOT, "%s?width=%d&height=%d",
                    SessionManager.getInstance().getSession().getPhoto(), profileSize, profileSize);

            connectionManager.loadImage(url,
                    new com.android.volley.toolbox.ImageLoader.ImageListener() {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            Log.w(TAG, "Error on loading user profile image", error);
                            // The response can arrive after the fragment has been removed, when
                            // getResources and getActivity are no longer usable, so it is checked
                            // first.
                            if (isAdded()) {
                                profileDrawable = getResources().getDrawable(FanskitResourceIds.DrawableIds.fe_ic_profile);
                                getActivity().invalidateOptionsMenu();
                            }
                        }

                        @Override
                        public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer result, boolean isImmediate)
                        {
                            // Volley's image loader can call onResponse immediately with a null
                            // bitmap before the real result arrives, so a null bitmap is ignored
                            // and the later call is handled.
                            if (result.getBitmap() != null) {
                                if (isAdded()) {
                                    // The photo is cropped to a circle with a stroke whose width
                                    // and colour come from resources.
                                    profileDrawable = new BitmapDrawable(
                                            getResources(), BitmapUtils.cropToCircle(
                                            result.getBitmap(),
                                            getResources().getDimension(FanskitResourceIds.DimenIds.fe_home_profile_picture_stroke_width),
                                            getResources().getColor(FanskitResourceIds.ColorRes.fe_profile_image_stroke_color)));
                                    getActivity().invalidateOptionsMenu();
                                }
                            }
                        }
                    }
            );
        }
        else
            profileDrawable = getResources().getDrawable(FanskitResourceIds.DrawableIds.fe_ic_profile);

        // This also runs in the logged-in branch before the request completes, so the menu redraws
        // at once with whatever profileDrawable currently holds.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Resolves the theme's actionBarSize to pixels for the current display, or returns 0 when the
     * theme does not define it.
     */
    private int getActionBarSize()
    {
        TypedValue tv = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        return 0;
    }

    /**
     * Registers this fragment as the slider listener on each load. With a ticket, it packs the
     * ticket data into arguments and shows the ticket fragment inside ticket_layout; without one,
     * it shows only the not-available text.
     */
    private void setupTicketFragment()
    {
        slidingLayer.setOnInteractListener(this);
        Bundle arguments = new Bundle();

        if(ticket != null) {
            TextView seatDescriptionText = (TextView)
                    slidingLayer.findViewById(FanskitResourceIds.ViewIds.seat_description_text_view);
            seatDescriptionText.setText(FanskitResourceIds.StringIds.fe_ticket_available);

            // The key ticket_id holds the id of the ticket's event.
            arguments.putInt("ticket_id", ticket.getEvent().getId());
            arguments.putBoolean("launched_from_home_screen", true);
            // The ticket and the ticketing period are stored in the bundle as JSON, keyed by their
            // classes, for the ticket fragment to read back.
            JsonBundles.putJsonValue(arguments, Ticket.class, ticket);
            JsonBundles.putJsonValue(arguments, TicketingPeriod.class, homeComponents.getTicketingPeriod());

            FansApplication fansApplication;
            fansApplication = (FansApplication) getActivity().getApplication();
            // The app customizer can supply its own fragment class; null falls back to
            // TicketFragment, and the same pattern is used for the notification widget.
            Class ticketFragmentCustomClass = fansApplication.getFansKit().getFansAppCustomizer().getTicketFragmentClass();

            Fragment ticketFragment = getOrCreateFragment("ticket-fragment",
                    ticketFragmentCustomClass == null ? TicketFragment.class : ticketFragmentCustomClass,
                    arguments);
            showFragment(FanskitResourceIds.ViewIds.ticket_layout, ticketFragment);
        }
        else {
            TextView seatDescriptionText = (TextView)
                    slidingLayer.findViewById(FanskitResourceIds.ViewIds.seat_description_text_view);
            seatDescriptionText.setText(getResources().getString(FanskitResourceIds.StringIds.fe_ticket_not_available));
        }
    }

    /**
     * Navigates to the scanTicket action and passes the current ticketing period id;
     * homeComponents must already be loaded.
     */
    private void launchScanTicket()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("ticketing-period-id", homeComponents.getTicketingPeriod().getId());

        Action scanTicketAction = new Action("scanTicket",bundle);
        FansMainActivity activity = (FansMainActivity) getActivity();
        activity.navigateTo(scanTicketAction, true, null);
    }

    /**
     * Called from onStart and from the retry dialog, so each visit and each retry shows the loader
     * and fetches fresh components.
     */
    private void loadHome()
    {
        setLoadingVisible(true);
        // task 0 loads the home components
        getTask(0);
    }

    private void setupNotificationWidget()
    {
        Bundle arguments = new Bundle();
        // The widget is told to show notifications for the HOME category.
        arguments.putSerializable("category_key", CategoryKey.HOME);

        FansApplication fansApplication = (FansApplication) getActivity().getApplication();
        Class notificationWidgetFragmentCustomClass = fansApplication.getFansKit()
                .getFansAppCustomizer().getNotificationWidgetFragmentClass();

        Fragment notificationFragment =  getOrCreateFragment("NotificationWidgetFragment",
                notificationWidgetFragmentCustomClass == null ? NotificationWidgetFragment.class : notificationWidgetFragmentCustomClass,
                arguments);
        showFragment(FanskitResourceIds.ViewIds.notification_fragment, notificationFragment);
    }

    /**
     * The image loader is created before the action box adapter because the adapter takes it. The
     * customizer may return its own adapter; null falls back to the default ActionBoxPagerAdapter.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_home, container, false);
        // Without this call onCreateOptionsMenu would never run, and the profile icon would not
        // appear.
        setHasOptionsMenu(true);

        slidingLayer = (SlidingLayer) v.findViewById(FanskitResourceIds.ViewIds.sliding_layer);
        imageLoader = new ImageLoader(connectionManager);

        bindViews(v);

        FansApplication fansApplication;
        fansApplication = (FansApplication) getActivity().getApplication();
        actionBoxAdapter = fansApplication
                .getFansKit().getFansAppCustomizer().createActionBoxAdapter(this.getActivity(), imageLoader);

        if (actionBoxAdapter == null)
            actionBoxAdapter = new ActionBoxPagerAdapter(this.getActivity(), imageLoader);

        setupNotificationWidget();

        return v;
    }

    @Override
    public void onOpen()
    {
        // do nothing
    }

    /**
     * Returns the handle to its closed look (down arrow, transparent background), hides the
     * progress bar, shows the seat text again, and logs a swipe with the up direction.
     */
    @Override
    public void onClose()
    {
        slidingLayer.findViewById(FanskitResourceIds.ViewIds.image_slider_view)
                .setBackgroundResource(FanskitResourceIds.DrawableIds.fe_home_slider_handle_arrow_down);
        slidingLayer.findViewById(FanskitResourceIds.ViewIds.slider_handle_layout)
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));

        slidingLayer.findViewById(FanskitResourceIds.ViewIds.ticket_progress_bar).setVisibility(View.GONE);
        slidingLayer.findViewById(FanskitResourceIds.ViewIds.seat_description_text_view).setVisibility(View.VISIBLE);
        if(ticket != null) {
            TextView seatDescriptionText = (TextView)
                    slidingLayer.findViewById(FanskitResourceIds.ViewIds.seat_description_text_view);
            // The available text is restored because onOpened hid the seat text while the slider
            // was open.
            seatDescriptionText.setText(FanskitResourceIds.StringIds.fe_ticket_available);
        }

        AnalyticsManager.logEvent(
                getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_event_type_swipe),
                getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_source_id_ticket_slider),
                AnalyticsParams.dirParams(getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_option_id_direction_up)));
    }

    /**
     * With no ticket, opening the slider shows the progress bar and starts a ticket scan. In every
     * case it hides the seat text, switches the handle to the up arrow on white, and logs a swipe
     * with the down direction.
     */
    @Override
    public void onOpened()
    {
        if (ticket == null) {
            slidingLayer.findViewById(FanskitResourceIds.ViewIds.ticket_progress_bar)
                    .setVisibility(View.VISIBLE);
            launchScanTicket();
        }

        slidingLayer.findViewById(FanskitResourceIds.ViewIds.seat_description_text_view)
                .setVisibility(View.GONE);
        slidingLayer.findViewById(FanskitResourceIds.ViewIds.image_slider_view)
                .setBackgroundResource(FanskitResourceIds.DrawableIds.fe_home_slider_handle_arrow_up);
        slidingLayer.findViewById(FanskitResourceIds.ViewIds.slider_handle_layout)
                .setBackgroundColor(getResources().getColor(android.R.color.white));

        AnalyticsManager.logEvent(
                getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_event_type_swipe),
                getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_source_id_ticket_slider),
                AnalyticsParams.dirParams(getResources().getString(
                        FanskitResourceIds.StringIds.fe_analytics_option_id_direction_down)));
    }

    @Override
    public void onClosed()
    {
        // do nothing
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Any other host activity leaves activityListener null, so the venue icon step is skipped.
        if (activity instanceof VenueStyleListener)
            activityListener = (VenueStyleListener) activity;
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate( FanskitResourceIds.MenuIds.menu_profile, menu );

        // The icon goes on item 0, the first item that menu_profile inflates.
        if (profileDrawable != null)
            menu.getItem(0).setIcon(profileDrawable);
    }

    @Override
    public void onDestroyView()
    {
        // Pending requests tied to this fragment are cancelled so their callbacks do not land
        // after the view is gone.
        connectionManager.cancel(this);
        // Nulling the pagers makes AutoScrollTask and onComponentsLoaded skip pager work once the
        // view is destroyed.
        singleActionBoxPager = null;
        actionBoxPager = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach()
    {
        activityListener = null;
        super.onDetach();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The home data is reloaded every time the fragment starts, not only when the view is
        // created.
        loadHome();
    }

    @Override
    public void onStop()
    {
        // The slider is closed without animation so the next start begins with the slider closed.
        if(slidingLayer.isOpened())
            slidingLayer.closeLayer(false);
        // The timer would otherwise keep posting scroll ticks while the fragment is stopped.
        stopAutoScroll();
        super.onStop();
    }

    @Override
    protected void onBeforeStart()
    {
        super.onBeforeStart();
        // The analytics screen name is set before the start logic runs.
        setScreenName(
                getResources().getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_home));
    }

    @Override
    public ApiTask<Void, Void, HomeComponents> createTask(int id)
    {
        ApiTask<Void, Void, HomeComponents> task;

        // Only id 0 has a task; any other id returns null.
        switch (id)
        {
            case 0:
                task = new ComponentsLoadTask();
                break;
            default:
                task = null;
                break;
        }

        return task;
    }

    @Override
    public Object[] getTaskArgs(int id)
    {
        // The id is passed as a size, but createEmptyArray ignores it and returns null, so the
        // task receives no arguments; fetchComponents does not use them.
        return createEmptyArray(id);
    }

    public Void[] createEmptyArray(int size)
    {
        return null;
    }

    /**
     * The positive button runs loadHome again; the negative button navigates to the backToParent
     * action.
     */
    protected void showRetryDialog()
    {
        final FansMainActivity activity = (FansMainActivity) getActivity();
        String retryMessage = getResources().getString(FanskitResourceIds.StringIds.fe_connection_retry_error_message);
        String positiveString = getResources().getString(FanskitResourceIds.StringIds.fe_connection_error_button);
        String negativeString = getResources().getString(FanskitResourceIds.StringIds.fe_back_to_app_error_button);

        activity.showTwoButtonDialog(retryMessage, positiveString, negativeString,
                new TwoButtonDialogFragment.ButtonListener() {
            @Override
            public void onPositiveClicked()
            {
                loadHome();
            }

            @Override
            public void onNegativeClicked()
            {
                Action backToParent = new Action("backToParent", (Bundle) null);
                activity.navigateTo(backToParent, false, null);
            }
        });
    }

    /**
     * Auto-scroll pauses while the user holds a slide and resumes on release; startAutoScroll
     * cancels any running timer first, so repeated releases do not stack timers.
     */
    @Override
    public void onPressed()
    {
        stopAutoScroll();
    }

    @Override
    public void onReleased()
    {
        startAutoScroll();
    }

    /**
     * Fetches the home components in the background. fetchComponents and onComponentsLoaded are
     * protected, so a subclass can replace the data source or how results are applied.
     */
    private class ComponentsLoadTask extends ApiTask<Void, Void, HomeComponents>
    {
        @Override
        protected Context getContext()
        {
            return HomeFragment.this.getActivity();
        }

        @Override
        protected HomeComponents runInBackground(Void... args)
        {
            return fetchComponents(args);
        }

        @Override
        protected void onSuccess(HomeComponents components)
        {
            onComponentsLoaded(components);
        }

        protected HomeComponents fetchComponents(Void... args)
        {
            return api.getHomeComponents();
        }

        /**
         * The order matters: ticket and homeComponents are set before setupTicketFragment reads
         * them, the adapter receives the components before any pager is given it, and
         * startAutoScroll runs last because it reads the adapter's count.
         */
        protected void onComponentsLoaded(HomeComponents components)
        {
            setLoadingVisible(false);
            homeComponents = components;
            ticket = components.getTicket();

            setupTicketFragment();

            actionBoxAdapter.setHomeComponents(components);
            if ((components.getActionBoxArray() != null) && (actionBoxPager != null)) {
                // An empty array (length 0) uses the single pager without an indicator; for
                // example, three boxes use the main pager with the circle indicator attached.
                if ((components.getActionBoxArray().length < 1) && (singleActionBoxPager != null)) {
                    actionBoxPager.setVisibility(View.GONE);
                    singleActionBoxPager.setVisibility(View.VISIBLE);
                    singleActionBoxPager.setAdapter(actionBoxAdapter);
                }
                else {
                    actionBoxPager.setVisibility(View.VISIBLE);
                    singleActionBoxPager.setVisibility(View.GONE);
                    actionBoxPager.setAdapter(actionBoxAdapter);
                    actionBoxPageIndicator.setViewPager(actionBoxPager);
                }
            }

            bindShortcuts(components);
            if (activityListener != null)
                activityListener.applyVenueIcon(components.getEvent().getVenue().getStyle().getIcon());

            loadProfileImage();
            // The loaded event becomes the app-wide current event in EventManager.
            EventManager.getInstance().setCurrentEvent(components.getEvent());

            // Once we receive the data we need to build the slides to show and load then the timer to auto scroll them.
            startAutoScroll();
        }

        @Override
        protected void handleError(ApiException ex)
        {
            // The loader is hidden before the dialog so the user can choose to retry or leave.
            setLoadingVisible(false);
            Log.w(getContext().getString(FanskitResourceIds.StringIds.fe_app_name),
                    "Problem getting home response", ex);
            showRetryDialog();
        }
    }

    /**
     * Implemented by a host activity that wants to show the venue icon of the loaded event.
     */
    public interface VenueStyleListener
    {
        void applyVenueIcon(String iconUrl);

    }

    /**
     * Start new timer to auto scroll the slides.
     */
    private void startAutoScroll() {
        // only if we have more of one slide to show we start to auto refresh the slide
        if (actionBoxAdapter.getCount() > 1) {
            // A timer that is still running is stopped before a new one is created.
            stopAutoScroll();

            // Create the handler to be execute every time we need to execute the AutoScrollTask
            handler = new Handler();
            // The handler is copied to a final local so the timer keeps posting to this handler
            // even after stopAutoScroll nulls the field or a restart replaces it; a Handler
            // created without a Looper binds to the calling thread.
            final Handler tickHandler = handler;

            // create new timer
            refreshTimer = new Timer();

            // Create new Auto Scroll task
            refreshTask = new AutoScrollTask();
            // The runnable is captured the same way, so each timer owns its own scroll task.
            final Runnable tickTask = refreshTask;

            // Create new Timer Task that will post the Runnable (Auto Scroll Task)
            // to change the slide every UI updateTime (5 seconds)
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    // TimerTask runs on the Timer's own thread; posting through the handler moves
                    // the page change to the handler's thread, where the ViewPager can be changed.
                    tickHandler.post(tickTask);
                }
            };

            // Config timer to be executed initially in 5 seconds using the timerTask
            // and then each UI updateTime (5 seconds) reschedule the timer
            // and execute again the timer task that will post the runnable.
            refreshTimer.schedule(timerTask, 5000L, 5000L);
        }
    }

    /**
     * One scroll step: it advances the main pager by one page and wraps from the last page to the
     * first.
     */
    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            // Check to  prevent no attached to layout
            if (actionBoxPager != null) {
                // If current item is the last one scroll to the first one (position zero).
                // Otherwise increment the position
                if(actionBoxPager.getCurrentItem() == actionBoxAdapter.getCount() - 1) {
                    // With four pages, current item 3 is the last one and wraps to 0; from item 1
                    // it moves to 2. A single page never gets here because the timer starts only
                    // when the count is above 1.
                    actionBoxPager.setCurrentItem(0, true);
                } else {
                    actionBoxPager.setCurrentItem(actionBoxPager.getCurrentItem() + 1, true);
                }
            }
        }

    }

    /**
     * Stop the Auto Scroll logic by canceling the active timer and/or the timer task.
     */
    private void stopAutoScroll() {
        // Check to cancel only if we have a timer
        if (refreshTimer != null) {
            // Cancel the active timer
            refreshTimer.cancel();

            // Remove the cancelled tasks from the timer queue
            refreshTimer.purge();

            // Finish the timer
            refreshTimer = null;

            // Finish the handler
            handler = null;
        }
    }

}
