/*
 * Request callback tied to an activity or fragment, whose responses pass through a fixed chain of
 * error handlers before deliver runs. The constructor builds the chain once per task, and
 * getHandlers returns it.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityRequestTask extends RequestTask {

	List<ErrorHandler> handlers = new ArrayList<>();

	public ActivityRequestTask(BaseActivity activity) {
		super(activity, ((FansApplication)activity.getApplication()).getFansKit().getConnectionManager());
		addHandlers(activity);
	}

	public ActivityRequestTask(BaseFragment fragment) {
		// The fragment must be attached, because its activity supplies both the connection manager
		// and the handlers' activity.
		super(fragment, ((FansApplication)fragment.getActivity().getApplication()).getFansKit().getConnectionManager());
		addHandlers((BaseActivity) fragment.getActivity());
	}

	private void addHandlers(BaseActivity activity){
		// Order matters, because RequestTask stops at the first handler that returns true.
		// Connection retries therefore come first and the exception dialog comes last.
		handlers.add(new ConnectionErrorHandler(this, activity));
		handlers.add(new SessionErrorHandler(this));
		handlers.add(new UserErrorHandler(this, activity));
		handlers.add(new TicketErrorHandler(this, activity));
		handlers.add(new UnauthorizedEventHandler(this, activity));
		handlers.add(new MessageDialogErrorHandler(activity));
	}

	@Override
	public List<ErrorHandler> getHandlers() {
		return handlers;
	}

}
