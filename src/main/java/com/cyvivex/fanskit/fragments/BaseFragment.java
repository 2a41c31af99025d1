/*
 * Base for screens that wrap their content in a full-size loading overlay, hold back API responses
 * until the fragment is resumed, and keep TaskRecoveryManager tasks across state saves and
 * stop/start cycles. onAttach binds the hosting BaseActivity and the shared RequestManager, and
 * onCreateView builds the overlay container and asks subclasses for content through
 * onCreateContentView. Responses from executeRequest go through ActivityRequestTask's handler
 * chain. While the fragment is not resumed they are queued in pendingActions and run later in
 * onResume. Task state moves to pendingState in onStop and is rebuilt by restorePendingTasks from
 * onStart or onActivityResult.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.AnalyticsEvent;
import com.cyvivex.fanskit.network.ApiRequest;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.ResponseCallback;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class BaseFragment extends Fragment implements TaskRecoveryManager.ActivityLauncher, TaskRecoveryManager.TaskSource {

	/**
	 * Set in onAttach from the application's FansKit; protected so subclasses can issue requests
	 * directly.
	 */
	protected RequestManager connectionManager;
	private View loadingView;
	private MessageHost host;
	private TaskRecoveryManager taskManager;
	/**
	 * Task state written in onStop; it stays non-null only until restorePendingTasks consumes it.
	 */
	private Bundle pendingState;
	/**
	 * Kept even while no view exists, so onCreateView can reapply it and onSaveInstanceState can
	 * persist it.
	 */
	private boolean loadingVisible;
	private BaseActivity activity;
	private String screenName;
	private Map<String, String> analyticsParams;
	/**
	 * Response deliveries queued while the fragment is not resumed; onResume drains them.
	 */
	private Set<Runnable> pendingActions = new HashSet<>();

	public interface MessageHost {
		void showMessage(String message);
	}

	@Override
	public void startActivityForResult2(Intent intent, int requestCode){
		// Lets TaskRecoveryManager launch activities through the fragment, so their results return
		// to this fragment's onActivityResult.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Rebuilds the task manager from the state saved in onStop and clears pendingState, so a
	 * second call does nothing. It replaces any manager already present.
	 */
	private void restorePendingTasks(){
		if(pendingState != null){
			taskManager = new TaskRecoveryManager(this, this);
			taskManager.restoreState(pendingState);
			pendingState = null;
		}
	}

	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		Log.v(this.getClass().getSimpleName(), "ON CREATE CONTENT VIEW");
		// The framework default returns null, which leaves onCreateView showing only the loading
		// overlay.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	protected void executeRequest(ApiRequest request, final ResponseCallback callback){
		// The fragment is passed as the request target, and onDestroy later hands that same target
		// to cancel.
		connectionManager.execute(request, new ActivityRequestTask(this){
			@Override
			public void deliver(final ApiResponse response) {
				// While not resumed, the response is captured in a Runnable and delivered from
				// onResume instead.
				if(isResumed()){
					callback.deliver(response);
				}else{
					pendingActions.add(new Runnable() {
						@Override
						public void run() {
							callback.deliver(response);
						}
					});
				}
			}

			@Override
			public void handleResponse(final ApiResponse response) {
				if(isResumed()){
					// When resumed, the error handlers run at once and may retry or show dialogs.
					super.handleResponse(response);
				}else{
					pendingActions.add(new Runnable() {
						@Override
						public void run() {
							// This calls the override again, so the resumed check runs a second
							// time when the queued action executes.
							handleResponse(response);
						}
					});
				}
			}
		});
	}

	public void setLoadingVisible(boolean visible) {
		// Before onCreateView or after onDestroyView there is no view, so only the flag is stored
		// and it is applied when the view is built.
		if (loadingView != null) {
			Log.v(this.getClass().getSimpleName(), "SET LOADING VISIBLE: " + visible);
			loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		loadingVisible = visible;
	}

	public void setScreenName(String screenName){
		this.screenName = screenName;
	}

	//Called at the start of onStart(), before the screen change analytics event is sent.
	protected void onBeforeStart(){}

	protected ApiTask<?, ?, ?> getTask(int taskCode){
		if(taskManager == null){
			// Created lazily, so fragments that never start tasks carry no manager.
			taskManager = new TaskRecoveryManager(this, this);
		}
		return taskManager.startTask(taskCode);
	}

	public void showMessage(String messageCode) {
		// host is the attached BaseActivity; it is null before onAttach and after onDetach.
		host.showMessage(messageCode);
	}
	@Override
	public ApiTask<?, ?, ?> createTask(int taskCode){
		// Subclasses that start tasks through getTask must override this and getTaskArgs.
		throw new UnsupportedOperationException("createApiTask() must be overridden to be able to call runTask()");
	}
	@Override
	public Object[] getTaskArgs(int taskCode){
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Rebuilds any manager saved by onStop first, so the result reaches the restored tasks.
		// With no manager the result is ignored.
		restorePendingTasks();
		if(taskManager != null){
			taskManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.v(this.getClass().getSimpleName(), "ON ATTACH");
		// Both fields hold the same activity, and the cast requires every host to be a
		// BaseActivity.
		host = this.activity = (BaseActivity)activity;
		connectionManager = ((FansApplication)activity.getApplication()).getFansKit().getConnectionManager();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v(this.getClass().getSimpleName(), "ON CREATE");
		if(savedInstanceState != null){
			// Defaults to hidden when the bundle lacks the key.
			loadingVisible = savedInstanceState.getBoolean("loadingVisible", false);
			// A manager is made only when tasks were saved; otherwise taskManager stays null.
			if(TaskRecoveryManager.hasSavedTasks(savedInstanceState)){
				taskManager = new TaskRecoveryManager(this, this);
				taskManager.restoreState(savedInstanceState);
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.v(this.getClass().getSimpleName(), "ON CREATE VIEW");

		View containerView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_loading_view_container, container, false);
		ViewGroup loadingContainer = (ViewGroup) containerView;
		loadingView = loadingContainer.findViewById(FanskitResourceIds.ViewIds.loading_layout);
		loadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
		// Consuming every touch keeps taps from reaching the content beneath while loading shows.
		loadingView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		View contentView = onCreateContentView(inflater, loadingContainer, savedInstanceState);

		if(contentView != null) {
			// Index 0 puts the content beneath the loading view, so the overlay draws on top; the
			// content fills the container.
			loadingContainer.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		((BaseActivity)getActivity()).onFragmentAttached(this);

		// The container, not the content, becomes the fragment's root, so onViewCreated receives
		// it.
		return loadingContainer;
	}

	@Override
	public void onDestroy() {
		// Passes this fragment, the target of every request made through executeRequest, before
		// destruction proceeds.
		connectionManager.cancel(this);
		Log.v(this.getClass().getSimpleName(), "ON DESTROY");
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
		Log.v(this.getClass().getSimpleName(), "ON DESTROY VIEW");
		// Dropping the reference makes setLoadingVisible fall back to only storing the flag.
		loadingView = null;
		((BaseActivity)getActivity()).onFragmentDetached(this);
		super.onDestroyView();
	}
	@Override
	public void onDetach() {
		// After this, showMessage has no host.
		activity = null;
		host = null;
		super.onDetach();
	}
	@Override
	public void onPause() {
		super.onPause();
		Log.v(this.getClass().getSimpleName(), "ON PAUSE");
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.v(this.getClass().getSimpleName(), "ON RESUME");
		if(pendingActions.size() != 0) {
			// A fresh set is swapped in before running, so actions queued during the loop wait for
			// the next resume rather than changing the set being iterated. HashSet gives no order.
			Set<Runnable> tmp = pendingActions;
			pendingActions = new HashSet<>();
			for(Runnable r: tmp){
				r.run();
			}
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.v(this.getClass().getSimpleName(), "ON SAVE INSTANCE STATE");
		// Read back in onCreate, with false as the default.
		outState.putBoolean("loadingVisible", loadingVisible);
		if(taskManager != null){
			taskManager.saveState(outState);
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		onBeforeStart();

		// A screen-change event is sent on every start, but only once setScreenName has been
		// called.
		if(screenName != null){
			AnalyticsEvent event = new AnalyticsEvent(
					getResources().getString(FanskitResourceIds.StringIds.fe_analytics_event_type_screen_change),
					screenName, analyticsParams);
			AnalyticsManager.getInstance().track(event);
		}

		// Restores the tasks saved by the matching onStop.
		restorePendingTasks();
		Log.v(this.getClass().getSimpleName(), "ON START");
	}
	@Override
	public void onStop() {
		// Tasks are saved to pendingState and cancelled here, then restored by restorePendingTasks when the
		// fragment starts again.
		if(taskManager != null) {
			pendingState = new Bundle();
			taskManager.saveState(pendingState);
			taskManager.cancelAll();
		}

		super.onStop();
		Log.v(this.getClass().getSimpleName(), "ON STOP");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.v(this.getClass().getSimpleName(), "ON VIEW CREATED");
		// Applies the current font across the whole container tree, overlay included.
		FontManager.applyCurrentFont(view);
	}

}
