/*
 * One step in a response chain; returning true consumes the response.
 */
package com.cyvivex.fanskit.network.handling;

public interface ErrorHandler {

	boolean handle(ApiResponse response);

}
