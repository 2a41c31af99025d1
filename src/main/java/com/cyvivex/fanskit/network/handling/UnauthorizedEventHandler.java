/*
 * Consumes 401 responses whose error map has an event entry without doing anything else, so
 * neither later handlers nor deliver see them.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.models.ErrorResponse;

public class UnauthorizedEventHandler implements ErrorHandler {

	private RequestTask target;
	private BaseActivity activity;

	public UnauthorizedEventHandler(RequestTask target, BaseActivity activity) {
		this.target = target;
		this.activity = activity;
	}


	@Override
	public boolean handle(ApiResponse response) {
		if(response.getStatusCode() == 401){
			try {
				ErrorResponse err = (ErrorResponse) response.getBody();
				if(err != null && err.errorsMapContainsKey("event")){
					// Returning true ends the chain, and the response is dropped here.
					return true;
				}
			} catch (InvalidResponseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
