/*
 * Holds the result of one API request: the request, its status code, the parsed body and any
 * exception raised while making the request.
 */
package com.cyvivex.fanskit.network.handling;

import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.network.ApiRequest;

public class ApiResponse {

	private final ApiRequest request;
	private final int statusCode;
	private final Object body;
	private final Exception exception;

	/**
	 * Builds a response with no exception.
	 */
	public ApiResponse(ApiRequest request, int statusCode, Object body) {
		this(request, statusCode, body, null);
	}
	public ApiResponse(ApiRequest request, int statusCode, Object body, Exception exception) {
		this.request = request;
		this.statusCode = statusCode;
		this.body = body;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		// Integer division keeps 200 to 299, so 204/100 is 2 and passes. 304 also passes, while
		// 301/100 is 3 and fails.
		return statusCode/100 == 2 || statusCode == 304;
	}

	public ApiRequest getRequest(){
		return request;
	}

	public Object getBody() throws InvalidResponseException {
		// Extra formatting runs on every call, not once. A formatting failure surfaces as
		// InvalidResponseException wrapping the cause.
		if (body instanceof ExtraFormattable) {
			try {
				((ExtraFormattable) body).doExtraFormatting();
			} catch (ExtraFormattingException e) {
				throw new InvalidResponseException(e);
			}
		}
		return body;
	}

	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * Null unless the four-argument constructor received one; MessageDialogErrorHandler acts on a
	 * non-null value.
	 */
	public Exception getException() {
		return exception;
	}

}
