/*
 * Request callback for targets without an activity. Retryable failures are retried automatically,
 * session errors are queued with SessionManager, and anything else goes to deliver.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.network.RequestManager;

import java.util.ArrayList;
import java.util.List;

public abstract class RetryingRequestTask extends RequestTask {

	List<ErrorHandler> handlers = new ArrayList<>();

	public RetryingRequestTask(Object target, RequestManager connectionManager) {
		super(target, connectionManager);
		handlers.add(new RetryErrorHandler(this));
		handlers.add(new SessionErrorHandler(this));
	}

	@Override
	public List<ErrorHandler> getHandlers() {
		return handlers;
	}

}
