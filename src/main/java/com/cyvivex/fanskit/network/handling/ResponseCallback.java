/*
 * Receives API responses: handleResponse filters them and deliver passes them on.
 */
package com.cyvivex.fanskit.network.handling;

public interface ResponseCallback {

	Object getTarget();

	void deliver(ApiResponse response);

	void handleResponse(ApiResponse response);

}
