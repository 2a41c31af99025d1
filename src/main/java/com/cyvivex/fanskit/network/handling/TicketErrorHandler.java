/*
 * Consumes 401 responses whose error map has a ticket entry by passing the task to the activity's
 * requestTicket.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.models.ErrorResponse;

public class TicketErrorHandler implements ErrorHandler {

	private RequestTask target;
	private BaseActivity activity;

	public TicketErrorHandler(RequestTask target, BaseActivity activity) {
		this.target = target;
		this.activity = activity;
	}


	@Override
	public boolean handle(ApiResponse response) {
		if(response.getStatusCode() == 401){
			try {
				ErrorResponse err = (ErrorResponse) response.getBody();
				if(err != null && err.errorsMapContainsKey("ticket")){
					// The activity receives the task itself, so it can call the task's public
					// retry or deliverToTarget methods.
					activity.requestTicket(target);
					return true;
				}
			} catch (InvalidResponseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
