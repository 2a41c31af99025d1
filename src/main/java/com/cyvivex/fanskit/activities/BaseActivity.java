/*
 * Base for the app's screens. Every content view is wrapped in a container whose loading overlay
 * swallows touches, and the action bar is styled. The locale and request manager are taken from
 * FansKit, and login and ticket requests are queued in static lists that one popup per batch
 * settles, either when the user declines or when the launched screen returns. A
 * TaskRecoveryManager is saved into a pending bundle on stop, with its tasks cancelled, and
 * rebuilt from that bundle on the next start or activity result, whichever comes first.
 */
package com.cyvivex.fanskit.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.drawable.ActionBarIconDrawable;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.PopupDialogFragment;
import com.cyvivex.fanskit.fragments.ProgressDialogFragment;
import com.cyvivex.fanskit.fragments.TwoButtonDialogFragment;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.models.ParameterError;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.RequestTask;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends Activity
                                   implements
        ViewGroup.OnHierarchyChangeListener,
        TaskRecoveryManager.ActivityLauncher,
        TaskRecoveryManager.TaskSource,
        BaseFragment.MessageHost,
        PopupDialogFragment.ResultListener,
        ProgressDialogFragment.ProgressCancelListener {


	/**
	 * Set from FansKit in onCreate, so onProgressCancelled and onDestroy depend on onCreate having
	 * run.
	 */
	protected RequestManager connectionManager;
    
    /**
     * When non-null, onStart logs a screen-change analytics event under this name, with
     * getAnalyticsParams as its parameters.
     */
    private String screenName;
    private Map<String, String> analyticsParams;

    /**
     * True from onStop until the next onStart; read through isStopped.
     */
    private boolean stopped;

    /**
     * Desired overlay state, kept even while no overlay exists, so a view wrapped later, or a
     * screen recreated from the "loadingVisible" bundle key, starts with the right visibility.
     */
    private boolean loadingVisible;
    private View loadingView;

    /**
     * Null until runTask or a state restore creates it; while null, nothing is saved or cancelled
     * on stop.
     */
    private TaskRecoveryManager taskRunner;

    /**
     * Inflates the container against android.R.id.content only for layout params without attaching
     * it, then puts the content at index 0 so the overlay sits above it. A null content view
     * yields a container holding just the overlay.
     */
    private View wrapWithLoadingView(View contentView) {
        ViewGroup loadingContainer = (ViewGroup)getLayoutInflater().inflate(
                R.layout.fe_loading_view_container,
                (ViewGroup) findViewById(android.R.id.content),
                false);
        loadingView = loadingContainer.findViewById(R.id.loading_layout);
        loadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        // Returning true consumes every touch, so the content underneath cannot be used while the
        // overlay is visible.
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if(contentView != null) {
            loadingContainer.addView(contentView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            );
        }
        // Runs after the content is added, so the font reaches the whole wrapped tree.
        FontManager.applyCurrentFont(loadingContainer);
        return loadingContainer;
    }

    private void applyActionBarStyle(float maximumIconSize) {
        ActionBarIconDrawable iconDrawable = new ActionBarIconDrawable(getResources());
        iconDrawable.setColor(getResources().getColor(R.color.fe_action_bar_foreground));
        iconDrawable.setMaximumIconSize(maximumIconSize);
        setActionBarIcon(iconDrawable);
    }

    /**
     * Static, so it is shared by all BaseActivity instances: a request queued on one screen is
     * settled by whichever instance gets the popup answer or the login result.
     */
    private static List<RequestTask> loginCallbacks = new ArrayList<RequestTask>();
    /**
     * Swaps in a fresh list before dispatching, so a callback that calls requestLogin again starts
     * a new batch that shows the prompt again instead of landing in the list being dispatched. An
     * empty list does nothing.
     */
    private static void dispatchLoginCallbacks(boolean loginSuccessful) {
        if(loginCallbacks.size() > 0) {
            List<RequestTask> callbacks = loginCallbacks;
            loginCallbacks = new ArrayList<RequestTask>();
            RequestTask.dispatchAll(callbacks, loginSuccessful);
        }
    }

    /**
     * Same static batching as loginCallbacks, settled by the ticket popup or the scan screen's
     * result.
     */
    private static List<RequestTask> ticketCallbacks = new ArrayList<RequestTask>();
    private static void dispatchTicketCallbacks(boolean ticketScanned) {
        if(ticketCallbacks.size() > 0) {
            List<RequestTask> callbacks = ticketCallbacks;
            ticketCallbacks = new ArrayList<RequestTask>();
            RequestTask.dispatchAll(callbacks, ticketScanned);
        }
    }

    /**
     * Snapshot taken in onStop, consumed once by restorePendingTasks.
     */
    private Bundle pendingState;
    /**
     * Replaces the runner with one rebuilt from the snapshot and clears it, so restore happens at
     * most once. It is called from both onStart and onActivityResult, and whichever runs second
     * finds nothing left to restore.
     */
    private void restorePendingTasks() {
        if (pendingState != null) {
            taskRunner = new TaskRecoveryManager(this, this);
            taskRunner.restoreState(pendingState);
            pendingState = null;
        }
    }

    /**
     * Hook run in onStart after super.onStart, before the analytics event and task restoration.
     */
    public void onBeforeStart() {
        // no implementation
    }

    /**
     * Lets TaskRecoveryManager launch activities; their results come back through
     * onActivityResult, which forwards them to taskRunner.
     */
    @Override
    public void startActivityForResult2(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Does nothing when the window has no action bar.
     */
    public void setActionBarIcon(Drawable icon) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setIcon(icon);
        }
    }

    public void handleApiError(ApiResponse response) {
        try {
            String message = null;

            // Shows only the first error of the first map entry, whichever the map yields first.
            // Otherwise falls back to the generic connection message. An InvalidResponseException is logged
            // and no dialog is shown.
            ErrorResponse errorResponse = (ErrorResponse)response.getBody();
            if(errorResponse != null && errorResponse.getErrorsMap() != null && !errorResponse.getErrorsMap().isEmpty() &&
                    errorResponse.getErrorsMap().values() != null && !errorResponse.getErrorsMap().values().isEmpty()) {
                ParameterError[] errors = errorResponse.getErrorsMap().entrySet().iterator().next().getValue();
                if(errors.length > 0) {
                    message = errors[0].getMessage();
                }
            }

            if(message == null) {
                message = getResources().getString(R.string.fe_connection_error_message);
            }

            showMessageDialog(message);
        }
        catch(InvalidResponseException e) {
            Log.e(getClass().getSimpleName(), "Could not show list of errors", e);
        }
    }

    /**
     * Only the first request of a batch opens the popup. For example, three requests made while it
     * is open produce one dialog, and all three get the same outcome through onPopupResult or
     * onActivityResult.
     */
    public void requestLogin(RequestTask requestTask) {
        loginCallbacks.add(requestTask);

        if (loginCallbacks.size() == 1) {
            PopupDialogFragment popupFragment = PopupDialogFragment.newInstance(R.string.fe_login_required_message);
            popupFragment.setPositiveButton(R.string.fe_login_required_button)
                         .setNegativeButton(R.string.fe_cancel_label);
            popupFragment.showForActivity(this, "loginAuthenticationDialogFragment");
        }
    }

    public void onFragmentAttached(BaseFragment fragment) {
    }

    public void onFragmentDetached(BaseFragment fragment) {
    }

    /**
     * Shown under tag "messageDialogFragment", which onPopupResult does not match, so pressing OK
     * has no further effect.
     */
    public void showMessageDialog(String message) {
        PopupDialogFragment fragment = PopupDialogFragment
                .newInstance(message)
                .setPositiveButton(R.string.fe_ok_label);
        fragment.show(BaseActivity.this.getFragmentManager(), "messageDialogFragment");
    }


    /**
     * A positive answer only launches the login or scan screen; the queued callbacks are settled
     * later, in onActivityResult. Negative or cancel settles them at once with false. For
     * location, only the positive answer acts, and unknown tags are ignored.
     */
    @Override
    public void onPopupResult(String tag, PopupDialogFragment.ButtonResult result) {
        if (tag.equals("ticketAuthenticationDialogFragment")) {
            switch (result) {
                case BUTTON_POSITIVE:
                    startTicketScan();
                    break;
                case BUTTON_NEGATIVE:
                case CANCELLED:
                    dispatchTicketCallbacks(false);
                    break;
            }
        } else if (tag.equals("loginAuthenticationDialogFragment")) {
            switch (result) {
                case BUTTON_POSITIVE:
                    startLoginActivity();
                    break;
                case BUTTON_NEGATIVE:
                case CANCELLED:
                    dispatchLoginCallbacks(false);
                    break;
            }
        } else if (tag.equals("locationSettingsDialogFragment")) {
            switch (result) {
                case BUTTON_POSITIVE:
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    break;
            }
        }
    }

    /**
     * The choice goes straight to the given listener and never reaches onPopupResult.
     */
    @Deprecated
    public void showTwoButtonDialog(String message, String option1, String option2, TwoButtonDialogFragment.ButtonListener listener) {
        TwoButtonDialogFragment twoBtnDialog = TwoButtonDialogFragment.newInstance(message, option1, option2);
        twoBtnDialog.setListener(listener);
        
        twoBtnDialog.show(BaseActivity.this.getFragmentManager(), "confirmationDialogFragment");
    }

    /**
     * The flag is stored even with no overlay yet, so wrapWithLoadingView applies it once content
     * is set.
     */
    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            Log.v(getClass().getSimpleName(), "SET LOADING VISIBLE: " + visible);
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        loadingVisible = visible;
    }

    /**
     * Same batching as requestLogin: only the first queued ticket request shows the popup.
     */
    public void requestTicket(RequestTask requestTask) {
        ticketCallbacks.add(requestTask);

        if (ticketCallbacks.size() == 1) {
            PopupDialogFragment popupFragment = PopupDialogFragment.newInstance(R.string.fe_ticket_required_message);
            popupFragment.setPositiveButton(R.string.fe_ticket_required_button)
                    .setNegativeButton(R.string.fe_cancel_label);
            popupFragment.showForActivity(this, "ticketAuthenticationDialogFragment");
        }
    }

    /**
     * Messages from fragments become the action bar title rather than a dialog.
     */
    @Override
    public void showMessage(String message) {
        Log.v(getClass().getSimpleName(), "onFragmentTitleChanged: " + message);
        setActionBarTitle(message);
    }

    protected void setActionBarTitle(String title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // toUpperCase uses the default locale, which onCreate may have replaced with the kit's
            // language.
            actionBar.setTitle(title != null ? title.toUpperCase() : null);
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Creates the runner lazily, so createTask must be overridden before this is called.
     */
    protected ApiTask<?, ?, ?> runTask(int taskId) {
        if (taskRunner == null) {
            taskRunner = new TaskRecoveryManager(this, this);
        }
        return taskRunner.startTask(taskId);
    }

    /**
     * Cancels through connectionManager, keyed by this activity instance.
     */
    @Override
    public void onProgressCancelled() {
        Log.v(getClass().getSimpleName(), "ON CANCEL");
        connectionManager.cancel(this);
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskId) {
        // Subclasses that call runTask must override this to build the task for taskId.
        throw new UnsupportedOperationException("createApiTask() must be overridden to be able to call runTask()");
    }

    /**
     * The result comes back under "locationSettingsDialogFragment"; only the positive button opens
     * the system location settings.
     */
    public void showLocationSettingsDialog() {
        PopupDialogFragment fragment = PopupDialogFragment
                .newInstance(R.string.fe_location_settings_popup_message);
        fragment.setPositiveButton(R.string.fe_enable_location);
        fragment.setNegativeButton(R.string.fe_cancel_label);
        fragment.showForActivity(this, "locationSettingsDialogFragment");
    }

    /**
     * Default with no arguments; subclasses whose tasks need arguments override it per taskId.
     */
    @Override
    public Object[] getTaskArgs(int taskId) {
        return null;
    }

    /**
     * The intent comes from the app customizer; request code 256 is matched in onActivityResult to
     * settle the login queue.
     */
    private void startLoginActivity() {
        Intent intent = ((FansApplication) getApplication()).getFansKit().getFansAppCustomizer().createLoginIntent(this);
        intent.putExtra("LoginType", FansKit.LoginType.AT_THE_BELL_CENTRE);
        startActivityForResult(intent, 256);
    }

    /**
     * Request code 257 is matched in onActivityResult to settle the ticket queue.
     */
    private void startTicketScan() {
        startActivityForResult(new Intent(this, ScanTicketActivity.class), 257);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public Map<String, String> getAnalyticsParams() {
        return analyticsParams;
    }

    /**
     * Pending tasks are restored first so a runner exists to receive results for tasks that
     * launched activities. Then 256 and 257 settle their queues, and only RESULT_OK counts as
     * success: RESULT_CANCELED or any other code dispatches false.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        restorePendingTasks();
        if (taskRunner != null) {
            taskRunner.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {

            // login screen
            case 256: {
                dispatchLoginCallbacks(resultCode == RESULT_OK);
                break;
            }

            // ticket scan screen
            case 257: {
                dispatchTicketCallbacks(resultCode == RESULT_OK);
                break;
            }

		}
	}

	/**
	 * Applies the current font to each child added under a ViewGroup that has this activity as its
	 * hierarchy listener.
	 */
	@Override
	public void onChildViewAdded(View parent, View child) {
	    Log.v(getClass().getSimpleName(), "ON CHILD VIEW ADDED");
	    FontManager.applyCurrentFont(child);
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
	    Log.v(getClass().getSimpleName(), "ON CHILD VIEW REMOVED");

	}

    /**
     * loadingVisible is read before any subclass calls setContentView, and the cache is cleared
     * before the connection manager is fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v(getClass().getSimpleName(), "ON CREATE");

        if (savedInstanceState != null) {
            loadingVisible = savedInstanceState.getBoolean("loadingVisible", false);
        }

        applyActionBarStyle(1f);
        configureActionBar();

        FansApplication application = (FansApplication) getApplication();
        FansKit fansKit = application.getFansKit();
        fansKit.clearCacheIfLanguageChanged();
        connectionManager = fansKit.getConnectionManager();
        
    	// Changes the process default locale and this activity's resource configuration, so
    	// strings loaded afterwards follow the kit's language.
    	if(fansKit.getCurrentLanguage() != null) {
    		Locale locale = new Locale(fansKit.getCurrentLanguage());
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    	}

        // Tasks come back only if the bundle actually holds saved ones; otherwise the runner stays
        // null until runTask.
        if (savedInstanceState != null && TaskRecoveryManager.hasSavedTasks(savedInstanceState)) {
            taskRunner = new TaskRecoveryManager(this, this);
            taskRunner.restoreState(savedInstanceState);
        }
    }

    /**
     * Cancels through connectionManager, keyed by this activity's toString().
     */
    @Override
    protected void onDestroy() {
        connectionManager.cancel(toString());
        Log.v(getClass().getSimpleName(), "ON DESTROY");
        super.onDestroy();
    }

    /**
     * The home button finishes the activity instead of navigating up; other items go to the
     * framework.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
		switch (item.getItemId()) {

            // Respond to the action bar's _home_ button
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
		}

        return handled;
	}

    @Override
    protected void onPause() {
    	super.onPause();
        Log.v(getClass().getSimpleName(), "ON PAUSE");
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(getClass().getSimpleName(), "ON RESUME");

    }

    /**
     * Saves the overlay flag and, if a runner exists, its tasks, which onCreate restores only when
     * the bundle holds saved tasks.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    	outState.putBoolean("loadingVisible", loadingVisible);
    	if (taskRunner != null) {
            taskRunner.saveState(outState);
        }
        Log.v(getClass().getSimpleName(), "ON SAVEINSTANCESTATE");
    }

    @Override
    public void onStart() {
        // Cleared before super.onStart, so isStopped is already false during the start callbacks.
        stopped = false;
    	super.onStart();
        onBeforeStart();
        Log.v(getClass().getSimpleName(), "ON START");
        if (getScreenName() != null) {
            AnalyticsManager.logEvent(
                    getResources().getString(R.string.fe_analytics_event_type_screen_change),
                    getScreenName(),
                    getAnalyticsParams()
            );
        }
        restorePendingTasks();
    }

    /**
     * Snapshots the tasks before cancelling them all; the next onStart or onActivityResult
     * rebuilds them from pendingState.
     */
    @Override
	public void onStop() {
        if (taskRunner != null) {
            pendingState = new Bundle();
            taskRunner.saveState(pendingState);
            taskRunner.cancelAll();
        }
	    super.onStop();
        stopped = true;
        Log.v(getClass().getSimpleName(), "ON STOP");
	}

    /**
     * The title TextView is looked up by the framework's internal "action_bar_title" id; when that
     * view is not found, the font and colour are skipped.
     */
    protected void configureActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.fe_action_bar_background)));

            int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleView = (TextView) findViewById(titleId);

            if (titleView != null) {
                titleView.setTypeface(FontManager.boldFont);
                titleView.setTextColor(getResources().getColor(R.color.fe_action_bar_foreground));
            }

        }
    }

    /**
     * Inflates with the content root only for layout params, then routes through
     * setContentView(View) so layout resources get the loading wrapper too.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(android.R.id.content), false));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapWithLoadingView(view));
        Log.v(getClass().getSimpleName(), "SET CONTENT VIEW");

    }

    /**
     * The given params apply to the wrapper; inside it the content always gets MATCH_PARENT.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapWithLoadingView(view), params);
    }
    
}
