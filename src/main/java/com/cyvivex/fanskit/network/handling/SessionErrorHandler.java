/*
 * Consumes 401 responses whose error map has a session entry by handing the task to SessionManager
 * as a pending callback, instead of delivering it.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.models.ErrorResponse;

public class SessionErrorHandler implements ErrorHandler {

	private RequestTask target;

	public SessionErrorHandler(RequestTask target) {
		this.target = target;
	}

	@Override
	public boolean handle(ApiResponse response) {
		if(response.getStatusCode() == 401){
			try {
				ErrorResponse err = (ErrorResponse) response.getBody();
				if(err != null && err.errorsMapContainsKey("session")){
					SessionManager.getInstance().addPendingCallback(target);
					return true;
				}
			} catch (InvalidResponseException e) {
				// A body that cannot be read is logged and treated as not handled.
				e.printStackTrace();
			}
		}
		return false;
	}

}
