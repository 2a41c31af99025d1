package com.cyvivex.fanskit.network;

import android.util.Log;

import com.android.volley.i;
import com.android.volley.k;
import com.android.volley.n;
import com.android.volley.toolbox.j;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.google.b.t;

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
public class GsonRequest extends j<ApiResponse> {
	private static final String TAG = GsonRequest.class.getName();
	private final ApiRequest request;
	private String language;

	public GsonRequest(
			ApiRequest request,
			String language,
			n.b_2<ApiResponse> listener,
			n.a_2 errorListener
	) {
		super(request.method, request.url, request.body, listener, errorListener);
		this.request = request;
		this.language = language;
	}

	@Override
	protected n<ApiResponse> a(i response) {
		n<ApiResponse> result = null;
		Object responseObject;
		try {
			responseObject = null;
			// Without a responseType the body is never read, and the response succeeds with a null
			// object.
			if (request.responseType != null) {
				InputStream in = new ByteArrayInputStream(response.data);
				String charset = com.android.volley.toolbox.e.a(response.headers);
				Reader reader = new InputStreamReader(in, charset);
				com.google.b.f gson = new com.google.b.f();
				responseObject = gson.a(reader, request.responseType);
			}
			ApiResponse apiResponse = new ApiResponse(request, response.statusCode, responseObject);
			result = n.a(apiResponse, com.android.volley.toolbox.e.a(response));
		} catch (UnsupportedEncodingException e) {
			result = n.a(new k(e));
		} catch (t e) {
			// Only the URL is logged; the parse error itself goes to the error listener.
			Log.d(TAG, String.format("JsonSyntaxException: %s", request.url));
			result = n.a(new k(e));
		}
		return result;
	}
	
	@Override
	public Map<String,String> n() {
		// Null for every request except those built by getWithParams.
		return request.headers;
	}
	
	@Override
    public Map<String, String> i() {
		// The fallback is stored in the field, so later calls reuse the first locale seen.
		if(language == null) {
			language = Locale.getDefault().getLanguage();
		}
        // A new map on each call, holding only the language header.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("FANS-LANGUAGE", language);
        return headers;
    }
}
