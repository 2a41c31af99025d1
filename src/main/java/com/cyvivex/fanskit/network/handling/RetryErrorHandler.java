/*
 * Retries connection failures (status -1) and 503 responses up to three times, five seconds apart,
 * on the main thread.
 */
package com.cyvivex.fanskit.network.handling;

import android.os.Handler;
import android.os.Looper;

public class RetryErrorHandler implements ErrorHandler {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Held per handler, so per task, and never reset, which gives each task three automatic
	 * retries in all.
	 */
	private int retryCount;
	protected RequestTask target;

	public RetryErrorHandler(RequestTask target) {
		this.target = target;
	}

	protected void scheduleRetry() {
		retryCount++;
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				target.retry();
			}
		}, 5000L);
	}

	@Override
	public boolean handle(ApiResponse response) {
		boolean ret = false;
		// For example, after retries at counts 0, 1 and 2, the fourth failure returns false.
		if(retryCount < 3) {
			if(isRetryable(response)){
				scheduleRetry();
				ret = true;
			}
		}
		return ret;
	}

	protected boolean isRetryable(ApiResponse response){
		return response.getStatusCode() == -1
				|| response.getStatusCode() == 503;
	}

}
