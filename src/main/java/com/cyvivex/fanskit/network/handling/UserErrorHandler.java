/*
 * Consumes 401 responses whose error map has a user entry by handing the task to the activity's
 * login request, so the response is not delivered now.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.models.ErrorResponse;

public class UserErrorHandler implements ErrorHandler {

	private RequestTask target;
	private BaseActivity activity;

	public UserErrorHandler(RequestTask target, BaseActivity activity) {
		this.target = target;
		this.activity = activity;
	}


	@Override
	public boolean handle(ApiResponse response) {
		if(response.getStatusCode() == 401){
			try {
				ErrorResponse err = (ErrorResponse) response.getBody();
				if(err != null && err.errorsMapContainsKey("user")){
					// Passing the task lets the login flow retry it or deliver it afterwards
					// through RequestTask's public methods.
					activity.requestLogin(target);
					return true;
				}
			} catch (InvalidResponseException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
