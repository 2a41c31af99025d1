/*
 * Runs API tasks by integer id and recovers from their failures. startTask asks TaskSource for a
 * task and its arguments, records it in the shared taskIds registry and runs it with this manager
 * as callback. onTaskError offers each error to a chain of handlers, and the first that accepts
 * holds the task until the user, or a session refresh, leads to a retry or to reporting the error.
 * saveState and restoreState carry the ids, each handler's held ids, last exceptions and dialog
 * flags through a Bundle. The host must forward onActivityResult so the login and ticket handlers
 * can resume.
 */
package com.cyvivex.fanskit.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.EventException;
import com.cyvivex.fanskit.exceptions.NetworkException;
import com.cyvivex.fanskit.exceptions.SessionException;
import com.cyvivex.fanskit.exceptions.TicketAuthException;
import com.cyvivex.fanskit.exceptions.UserAuthException;
import com.cyvivex.fanskit.fragments.TwoButtonDialogFragment;
import com.cyvivex.fanskit.models.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaskRecoveryManager implements TaskCallback {

	private TaskSource taskSource;
	private ActivityLauncher launcher;
	private List<FailureHandler> handlers;
	/**
	 * Maps each live task to the id it was created from. Tasks held by a handler stay here until
	 * retried or reported, and handlers read it to save ids and to restart tasks.
	 */
	private Map<ApiTask<?, ?, ?>, Integer> taskIds;

	public TaskRecoveryManager(TaskSource taskSource, ActivityLauncher launcher) {
		this.taskSource = taskSource;
		this.launcher = launcher;
		taskIds = new HashMap<ApiTask<?, ?, ?>, Integer>();
		// Order matters: onTaskError stops at the first handler that returns true, so handlers are
		// asked in this order: network, session, login, ticket, event.
		handlers = new ArrayList<TaskRecoveryManager.FailureHandler>();
		handlers.add(new NetworkFailureHandler());
		handlers.add(new SessionFailureHandler());
		handlers.add(new AuthFailureHandler());
		handlers.add(new TicketFailureHandler());
		handlers.add(new EventFailureHandler());
	}

	/**
	 * The task is registered before execute so its id can be looked up when it reports back. The
	 * raw cast lets the wildcard-typed task accept the Object[] arguments.
	 */
	private ApiTask<?, ?, ?> runTask(int taskId, ApiTask<?, ?, ?> task) {
		taskIds.put(task, taskId);
		task.setCallback(this);
		((ApiTask) task).execute(taskSource.getTaskArgs(taskId));
		return task;
	}

	/**
	 * The key is written only by saveState, so this is true only for a bundle it filled.
	 * restoreState needs that key to be present.
	 */
	public static boolean hasSavedTasks(Bundle savedInstanceState) {
		return savedInstanceState.containsKey("current-task-ids");
	}

	private ApiTask<?, ?, ?> createTask(int id) {
		return taskSource.createTask(id);
	}

	/**
	 * Returns null if a task with this id is still registered. For example, a second startTask(3)
	 * while task 3 runs or waits in a handler does nothing.
	 */
	public ApiTask<?, ?, ?> startTask(int id) {
		if (taskIds.values().contains(id)) {
			return null;
		} else {
			return runTask(id, createTask(id));
		}
	}

	/**
	 * Cancels registered tasks, then lets every handler cancel what it holds. The session handler
	 * also stops its refresh.
	 */
	public void cancelAll() {
		Iterator<ApiTask<?, ?, ?>> iterator = taskIds.keySet().iterator();
		while (iterator.hasNext()) {
			iterator.next().cancel(true);
		}
		taskIds.clear();
		for (FailureHandler handler : handlers) {
			handler.cancelAll();
		}
	}

	/**
	 * Dispatches by request code alone: 61696 goes to the login handler and 61697 to the ticket
	 * handler. Any other code is ignored.
	 */
	public void onActivityResult(int request, int resultCode, Intent data) {
		for (FailureHandler handler : handlers) {
			if (handler instanceof ActivityFailureHandler) {
				ActivityFailureHandler activityHandler = (ActivityFailureHandler)handler;
				if (request == activityHandler.getRequestCode()) {
					activityHandler.onActivityResult(resultCode, data);
				}
			}
		}
	}

	@Override
	public void onTaskFinished(ApiTask<?, ?, ?> task) {
		taskIds.remove(task);
		for (FailureHandler handler : handlers) {
			handler.removeTask(task);
		}
	}

	@Override
	public boolean onTaskError(ApiTask<?, ?, ?> task, ApiException error) {
		for (FailureHandler handler : handlers) {
			if (handler.handleFailure(task, error)) {
				return true;
			}
		}
		return false;
	}

	public void saveState(Bundle state) {
		// Saves every registered id, including held ones; each handler then saves its own subset
		// under its own key.
		state.putIntegerArrayList("current-task-ids", new ArrayList<Integer>(taskIds.values()));
		for (FailureHandler handler : handlers) {
			handler.saveTasks(state);
		}
	}

	/**
	 * Requires hasSavedTasks(state). New task objects are built for every saved id first, so
	 * handlers can claim them by id. Each handler returns the ids it did not claim, so the list
	 * shrinks along the chain. Only the remainder is run. Example: saved [1, 2, 5] with 2 under
	 * the network key leaves 2 held by that handler and reruns 1 and 5.
	 */
	public void restoreState(Bundle state) {
		List<Integer> pendingIds = state.getIntegerArrayList("current-task-ids");
		SparseArray<ApiTask<?, ?, ?>> pendingTasks = new SparseArray<ApiTask<?, ?, ?>>(pendingIds.size());
		for (int i=0 ; i<pendingIds.size() ; ++i) {
			Integer taskId = pendingIds.get(i);
			ApiTask<?, ?, ?> task = createTask(taskId);
			taskIds.put(task, taskId);
			pendingTasks.put(taskId, task);
		}
		for (FailureHandler handler : handlers) {
			pendingIds = handler.restoreTasks(state, pendingIds, pendingTasks);
		}
		for (Integer taskId : pendingIds) {
			runTask(taskId, pendingTasks.get(taskId));
		}
	}

	public interface ActivityLauncher {
		/**
		 * Starts the login or ticket screen for a result. When no launcher is given, the
		 * activity-based handlers decline every failure.
		 */
		void startActivityForResult2(Intent launchIntent, int requestCode);
	}

	/**
	 * createTask and getTaskArgs are called again for each retry, so a retried task is a new
	 * object with fresh arguments.
	 */
	public interface TaskSource {
		ApiTask<?, ?, ?> createTask(int id);
		Object[] getTaskArgs(int id);
	}

	/**
	 * Base for handlers: tasks holds the failed tasks it accepted, and idsKey names its id list in
	 * the saved Bundle. The base handleFailure accepts nothing.
	 */
	private abstract class FailureHandler {

		protected List<ApiTask<?, ?, ?>> tasks;
		private final String idsKey;

		protected FailureHandler(String idsKey) {
			this.idsKey = idsKey;
			tasks = new ArrayList<ApiTask<?, ?, ?>>();
		}

		/**
		 * Restores this handler's tasks from {@code state}, reconnects the 
		 * handler to the matching {@code pending} tasks and returns the task 
		 * IDs it did not restore.
		 * @param state the saved instance state
		 * @param pending a list of pending task IDs
		 * @param pendingTasks a {@link SparseArray} containing a pending task 
		 *        to every task ID in {@code pending}
		 * @return a new list of the task IDs in {@code pending} that this 
		 *         handler did not restore
		 */
		public List<Integer> restoreTasks(Bundle state, List<Integer> pending, SparseArray<ApiTask<?, ?, ?>> pendingTasks) {
			// Keeps the input order. An id listed under idsKey is claimed: its pre-built task
			// joins this handler and gets back the exception saved under the id's decimal string.
			// Any other id is passed on. idsKey must be present in state.
			List<Integer> allTaskIds = pending;
			pending = new ArrayList<Integer>();
			ArrayList<Integer> taskIds = state.getIntegerArrayList(idsKey);
			for (int i=0 ; i<allTaskIds.size() ; ++i) {
				Integer taskId = allTaskIds.get(i);
				if (!taskIds.contains(taskId)) {
					pending.add(taskId);
					continue;
				} else {
					ApiTask<?, ?, ?> task = pendingTasks.get(taskId);
					tasks.add(task);
					task.setLastException((ApiException) state.getSerializable("" + taskId));
				}
			}			
			return pending;
		}

		public void saveTasks(Bundle state) {
			ArrayList<Integer> taskIds = new ArrayList<Integer>(tasks.size());
			Iterator<ApiTask<?, ?, ?>> iterator = tasks.iterator();
			while (iterator.hasNext()) {
				ApiTask<?,?,?> task = iterator.next();
				// Ids come from the outer registry. The exception is stored under the id as a
				// string, so task 7 uses key "7".
				Integer taskId = TaskRecoveryManager.this.taskIds.get(task);
				taskIds.add(taskId);
				state.putSerializable("" + taskId, task.getLastException());
			}
			state.putIntegerArrayList(idsKey, taskIds);
		}

		public void removeTask(ApiTask<?, ?, ?> task) {
			tasks.remove(task);
		}

		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			return false;
		}

		/**
		 * Unregisters each held task before it reports, so a later startTask with the same id is
		 * accepted.
		 */
		protected void reportError() {
			Iterator<ApiTask<?,?,?>> iterator = tasks.iterator();
			while (iterator.hasNext()) {
				ApiTask<?, ?, ?> task = iterator.next();
				taskIds.remove(task);
				task.reportError();
			}
			tasks.clear();
		}

		public void retryTasks() {
			Iterator<ApiTask<?, ?, ?>> iterator = tasks.iterator();
			while (iterator.hasNext()) {
				ApiTask<?, ?, ?> task = iterator.next();
				// The id is read before removal because startTask refuses an id that is still
				// registered.
				int taskId = taskIds.get(task);
				if (taskSource != null) {
					taskIds.remove(task);
					startTask(taskId);
				}
			}
			tasks.clear();
		}

		public void cancelAll() {
			Iterator<ApiTask<?, ?, ?>> iterator = tasks.iterator();
			while (iterator.hasNext()) {
				iterator.next().cancel(true);
			}
			tasks.clear();
		}

	}

	/**
	 * Accepts only tasks whose context is a BaseActivity. The first failure shows one two-button
	 * dialog; further failures while dialogVisible only join the list, so one answer covers them
	 * all. The flag is saved and restored so a restored state does not open a second dialog.
	 */
	private abstract class DialogFailureHandler extends FailureHandler {

		private final String visibleKey;
		protected boolean dialogVisible;

		protected DialogFailureHandler(String idsKey, String visibleKey) {
			super(idsKey);
			this.visibleKey = visibleKey;
			this.dialogVisible = false;
		}

		@Override
		public List<Integer> restoreTasks(Bundle state, List<Integer> pending, SparseArray<ApiTask<?, ?, ?>> pendingTasks) {
			dialogVisible = state.getBoolean(visibleKey);
			return super.restoreTasks(state, pending, pendingTasks);
		}

		@Override
		public void saveTasks(Bundle state) {
			state.putBoolean(visibleKey, dialogVisible);
			super.saveTasks(state);
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			final BaseActivity activity;
			if ((task.getContext() instanceof BaseActivity)) {
				activity = (BaseActivity) task.getContext();
			} else {
				return false;
			}
			tasks.add(task);
			if (!dialogVisible) {
				showDialog(activity);
				dialogVisible = true;
			}
			return true;
		}

		protected abstract int[] getDialogStringIds();

		protected void showDialog(final BaseActivity activity) {
			// Slots are message, positive label and negative label. A value of zero or less in the
			// second or third slot passes null, as the event handler does with -1.
			int[] resids = getDialogStringIds();
			activity.showTwoButtonDialog(
					activity.getResources().getString(resids[0]), 
					resids[1] > 0 ? activity.getResources().getString(resids[1]) : null, 
							resids[2] > 0 ? activity.getResources().getString(resids[2]) : null, 
							new TwoButtonDialogFragment.ButtonListener() {
								@Override
								public void onPositiveClicked() {
									onPositiveClick(activity);
								}
								@Override
								public void onNegativeClicked() {
									onNegativeClick(activity);
								}
							});
		}

		@Override
		protected void reportError() {
			super.reportError();
			// Clearing the flag lets the next failure open a new dialog.
			dialogVisible = false;
		}

		@Override
		public void retryTasks() {
			super.retryTasks();
			dialogVisible = false;
		}

		/**
		 * By default the positive button retries all held tasks and the negative one reports their
		 * errors.
		 */
		protected void onPositiveClick(BaseActivity activity) {
			retryTasks();
		}

		protected void onNegativeClick(BaseActivity activity) {
			reportError();
		}

	}

	/**
	 * Takes only NetworkException; its retry button reruns every queued task.
	 */
	private class NetworkFailureHandler extends DialogFailureHandler {

		private NetworkFailureHandler() {
			super("network-failed-task-ids", "retry-dialog-visible");
		}

		@Override
		protected int[] getDialogStringIds() {
			return new int[] {
					FanskitResourceIds.StringIds.fe_connection_error_title,
					FanskitResourceIds.StringIds.fe_connection_error_button,
					android.R.string.cancel};
		}
		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			if (error instanceof NetworkException) {
				return super.handleFailure(task, error);
			} else {
				return false;
			}
		}

	}

	/**
	 * The positive button opens another screen instead of retrying. dialogVisible stays true until
	 * the result comes back through onActivityResult, so failures in between only queue.
	 */
	private abstract class ActivityFailureHandler extends DialogFailureHandler {

		protected ActivityFailureHandler(String idsKey, String visibleKey) {
			super(idsKey, visibleKey);
		}

		public abstract int getRequestCode();
		public abstract Intent createIntent(BaseActivity activity);

		public void onActivityResult(int resultCode, Intent data) {
			// RESULT_OK retries all held tasks; any other result, such as a cancel, reports their
			// errors.
			if (resultCode == Activity.RESULT_OK) {
				retryTasks();
			} else {
				reportError();
			}
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			if (launcher == null) {
				return false;
			} else {
				return super.handleFailure(task, error);
			}
		}

		@Override
		public void onPositiveClick(BaseActivity activity) {
			Intent launchIntent = createIntent(activity);
			int request = getRequestCode();
			launcher.startActivityForResult2(launchIntent, request);
		}

	}

	/**
	 * Shows no dialog. The first SessionException starts one SessionCreator, and later ones only
	 * queue. Success retries every queued task; failure reports them all.
	 */
	private class SessionFailureHandler extends FailureHandler {

		private SessionCreator sessionCreator;

		protected SessionFailureHandler() {
			super("session-failed-task-ids");
		}

		@Override
		public List<Integer> restoreTasks(Bundle state, List<Integer> pending, SparseArray<ApiTask<?, ?, ?>> pendingTasks) {
			pending = super.restoreTasks(state, pending, pendingTasks);
			// If a refresh was running when state was saved, a new one starts here, using the
			// context of the first restored task.
			if (state.getBoolean("session-creator", false)) {
				Context context = tasks.get(0).getContext();
				sessionCreator = new SessionCreator(context);
				sessionCreator.execute();
			}
			return pending;
		}

		@Override
		public void saveTasks(Bundle state) {
			super.saveTasks(state);
			// Saves only whether a refresh was in progress. The refresh itself is not saved and is
			// started again on restore.
			state.putBoolean("session-creator", sessionCreator != null);
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			if (error instanceof SessionException) {
				tasks.add(task);
				if (sessionCreator == null) {
					sessionCreator = new SessionCreator(task.getContext());
					sessionCreator.execute();
				}
				return true;
			} else {
				return false;
			}
		}

		private void cancelSession() {
			if (sessionCreator != null) {
				sessionCreator.cancel(true);
				sessionCreator = null;
			}
		}

		@Override
		protected void reportError() {
			super.reportError();
			cancelSession();
		}

		@Override
		public void cancelAll() {
			super.cancelAll();
			cancelSession();
		}

		/**
		 * Runs refreshStoredSession on the facade handed to the base constructor. Success leads to
		 * retryTasks, and an error is logged before every held task reports.
		 */
		private class SessionCreator extends ApiTask<Void, Void, Void> {

			private Context context;

			private SessionCreator(Context context) {
				super(((FansApplication)context.getApplicationContext()).getFansKit().getApiFacade());
				this.context = context;
			}

			@Override
			protected Context getContext() {
				return context;
			}

			protected Void createSession(Void... voids) {
				api.refreshStoredSession();
				return null;
			}

			@Override
			protected void handleError(ApiException error) {
				if (Log.isLoggable("FansFramework", Log.ERROR)) {
					Log.e("FansFramework",
							"One or more requests failed because of an expired session. Additionally, creating a new session failed too!",
							error);
				}
				SessionFailureHandler.this.reportError();
			}

			@Override
			protected void onSuccess(Void result) {
				onSessionCreated(result);
			}

			protected void onSessionCreated(Void nothing) {
				retryTasks();
				// Cleared after the retry so a later session failure starts a new refresh.
				sessionCreator = null;
			}

			@Override
			protected Void runInBackground(Void... params) {
				return createSession(params);
			}

		}

	}

	/**
	 * Handles UserAuthException by offering a login screen built by the app customizer, marked
	 * with the LoginType extra.
	 */
	private class AuthFailureHandler extends ActivityFailureHandler {

		private AuthFailureHandler() {
			super("authentication-failed-task-ids", "login-dialog-visible");
		}

		// Request code of the login activity
		@Override
		public int getRequestCode() {
			// Must differ from the ticket handler's code, since results are routed by code only.
			return 61696;
		}

		@Override
		public Intent createIntent(BaseActivity activity) {
			Intent intent = ((FansApplication) activity.getApplication()).getFansKit().getFansAppCustomizer().createLoginIntent(activity);
			intent.putExtra("LoginType", FansKit.LoginType.AT_THE_BELL_CENTRE);
			return intent;
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			if (error instanceof UserAuthException) {
				return super.handleFailure(task, error);
			} else {
				return false;
			}
		}

		@Override
		protected int[] getDialogStringIds() {
			return new int[] {
					FanskitResourceIds.StringIds.fe_login_required_message,
					FanskitResourceIds.StringIds.fe_login_required_button,
					FanskitResourceIds.StringIds.fe_cancel_label};
		}

	}

	/**
	 * Handles TicketAuthException by opening the ticket scanner; a RESULT_OK from it retries the
	 * held tasks.
	 */
	private class TicketFailureHandler extends ActivityFailureHandler {

		private TicketFailureHandler() {
			super("ticket-failed-task-ids", "ticket-dialog-visible");
		}

		// Request code of the ticket scanner activity
		@Override
		public int getRequestCode() {
			return 61697;
		}

		@Override
		public Intent createIntent(BaseActivity activity) {
			return new Intent(activity, ScanTicketActivity.class);
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			if (error instanceof TicketAuthException) {
				return super.handleFailure(task, error);
			} else {
				return false;
			}
		}

		@Override
		protected int[] getDialogStringIds() {
			return new int[] {
					FanskitResourceIds.StringIds.fe_ticket_required_message,
					FanskitResourceIds.StringIds.fe_ticket_required_button,
					FanskitResourceIds.StringIds.fe_cancel_label};
		}

	}

	/**
	 * Accepts EventException only from tasks running in a FansMainActivity. Both buttons report
	 * every held error and navigate to "home"; held tasks are never retried.
	 */
	private class EventFailureHandler extends DialogFailureHandler {

		private EventFailureHandler() {
			super("event-failed-task-ids", "event-dialog-visible");
		}

		@Override
		public boolean handleFailure(ApiTask<?, ?, ?> task, ApiException error) {
			return error instanceof EventException && 
					task.getContext() instanceof FansMainActivity &&
					super.handleFailure(task, error);
		}

		@Override
		protected void onPositiveClick(BaseActivity activity) {
			reportError();
			Action changeEventAction = new Action("home", (Bundle) null);
			((FansMainActivity) activity).navigateTo(changeEventAction, false, null);
		}

		@Override
		protected void onNegativeClick(BaseActivity activity) {
			onPositiveClick(activity);
		}

		@Override
		protected int[] getDialogStringIds() {
			// Shows only an OK button, because -1 suppresses the negative label.
			return new int[] {
					FanskitResourceIds.StringIds.fe_event_expired_message,
					android.R.string.ok,
					-1};
		}

	}

}
