/*
 * Runs one ApiRequest as a Volley request and turns a successful HTTP reply into an ApiResponse.
 * The reply is parsed with Gson into the request's response class, decoded in the charset taken
 * from the response headers. Error statuses never reach parseNetworkResponse; they take Volley's
 * error path to the listener that RequestManager supplies. Every request carries a FANS-LANGUAGE
 * header.
 */
package com.cyvivex.fanskit.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Makes a Volley HTTP request to the API server and converts the result using GSON
 */
public class GsonRequest extends JsonRequest<ApiResponse> {
	private static final String TAG = GsonRequest.class.getName();
	private final ApiRequest request;
	private String language;

	public GsonRequest(
			ApiRequest request,
			String language,
			Response.Listener<ApiResponse> listener,
			Response.ErrorListener errorListener
	) {
		// JsonRequest sends the body string as the JSON request body.
		super(request.method, request.url, request.body, listener, errorListener);
		this.request = request;
		this.language = language;
	}

	@Override
	protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
		Response<ApiResponse> result = null;
		Object responseObject;
		try {
			responseObject = null;
			// A null response type skips parsing, and the ApiResponse carries only the status.
			if (request.responseType != null) {
				InputStream in = new ByteArrayInputStream(response.data);
				String charset = HttpHeaderParser.parseCharset(response.headers);
				Reader reader = new InputStreamReader(in, charset);
				Gson gson = new Gson();
				responseObject = gson.fromJson(reader, request.responseType);
			}
			ApiResponse apiResponse = new ApiResponse(request, response.statusCode, responseObject);
			result = Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name in the response headers becomes a ParseError.
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			// Only the URL is logged, not the malformed body.
			Log.d(TAG, String.format("JsonSyntaxException: %s", request.url));
			result = Response.error(new ParseError(e));
		}
		return result;
	}
	
	@Override
	public Map<String,String> getParams() {
		// Returns the ApiRequest's parameter map, which may be null.
		return request.headers;
	}
	
	@Override
    public Map<String, String> getHeaders() {
		// On the first call, the device locale's language code is stored in the field and reused
		// afterwards.
		if(language == null) {
			language = Locale.getDefault().getLanguage();
		}
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("FANS-LANGUAGE", language);
        return headers;
    }
}
