/*
 * Callback base that stores the latest response and runs it through the subclass's error handlers.
 * It then either re-sends the request or hands the response to deliver.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.network.RequestManager;

import java.util.List;

public abstract class RequestTask implements ResponseCallback {

	private Object target;
	private RequestManager connectionManager;
	private ApiResponse response;

	/**
	 * Applies one shared decision to every task: each one is retried or each one is delivered its
	 * stored response.
	 */
	public static void dispatchAll(List<RequestTask> tasks, boolean retry){
		for(RequestTask task : tasks){
			if(retry){
				task.retry();
			}else{
				task.deliverToTarget();
			}
		}
	}

	public RequestTask(Object target, RequestManager connectionManager) {
		this.target = target;
		this.connectionManager = connectionManager;
	}

	@Override
	public Object getTarget() {
		return target;
	}

	public abstract List<ErrorHandler> getHandlers();

	@Override
	public void handleResponse(final ApiResponse response) {
		// The response is stored first, so handlers can later call retry or deliverToTarget.
		this.response = response;
		for(ErrorHandler h : getHandlers()){
			if(h.handle(response)){
				return;
			}
		}
		// No handler consumed the response, so it goes straight to the target.
		deliverToTarget();
	}

	public void retry(){
		// Requires a response stored by handleResponse, and re-sends that same request with this
		// task as the callback.
		connectionManager.execute(response.getRequest(), this);
	}

	public void deliverToTarget(){
		deliver(response);
	}

}
