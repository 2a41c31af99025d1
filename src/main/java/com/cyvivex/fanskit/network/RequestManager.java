/*
 * Runs ApiRequests asynchronously on a shared Volley queue and reports each outcome to a
 * ResponseCallback. execute wraps the request in a GsonRequest with listeners that build an
 * ApiResponse. Successful responses go to deliver and others to handleResponse. For errors, the
 * status is taken from the network response, or -1 when there is none, and a 4xx body is parsed
 * into an ErrorResponse. A separate Volley queue, with an in-memory bitmap LRU cache, serves image
 * loads.
 */
package com.cyvivex.fanskit.network;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class RequestManager {
	private static final String TAG = RequestManager.class.getName();
	
	private Context appContext;
	private RequestQueue requestQueue;	
	private ImageLoader imageLoader;
	private FansKit fansKit;
	
	public RequestManager(Context context, FansKit fansKit, RequestQueue requestQueue) {
		this.appContext = context.getApplicationContext();
		this.fansKit = fansKit;
		this.requestQueue = requestQueue;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int memClass = am.getMemoryClass();
		// One eighth of the app memory class, in bytes. For example, a memClass of 64 gives
		// 1024*1024*64/8 = 8,388,608 bytes.
		int cacheSize = 1024 * 1024 * memClass / 8;
		// Images use their own new queue, not the API requestQueue passed in.
		imageLoader = new ImageLoader(Volley.newRequestQueue(context), new BitmapLruCache(cacheSize));
	}

	private void deliverResponse(ApiResponse response, ResponseCallback responseCallback) {
		if (responseCallback != null) {
			// ApiResponse.isSuccessful picks the path, so an error response built below can still
			// go to deliver if it reports success.
			if (response.isSuccessful()) {
				responseCallback.deliver(response);
			}
			else {
				responseCallback.handleResponse(response);
			}
		}
	}

	private Response.Listener<ApiResponse> createSuccessListener(
			final ApiRequest request, final ResponseCallback responseCallback) {
		return new Response.Listener<ApiResponse>() {
			@Override
			public void onResponse(ApiResponse response) {
				deliverResponse(response, responseCallback);
			}
		};
	}
	
	private Response.ErrorListener createErrorListener(final ApiRequest request, final ResponseCallback responseCallback) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				ApiResponse response;
				
				// -1 stands for failures with no HTTP response, such as timeouts or lost
				// connections.
				int status = volleyError.networkResponse == null ? -1 : volleyError.networkResponse.statusCode;

				Object errorObject = null;
				Exception exception = null;
				// Only 4xx bodies are parsed; 5xx and -1 responses carry a null error object.
				if (status >= 400 && status < 500) {
					try {
						String jsonString = new String(volleyError.networkResponse.data,
								HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
						Gson gson = new Gson();
						errorObject = gson.fromJson(jsonString, ErrorResponse.class);
					}
					catch (UnsupportedEncodingException | JsonSyntaxException e) {
						// A body that cannot be decoded or parsed is passed on as the exception,
						// with a null error object.
						exception = e;
					}
				}
				
				response = new ApiResponse(request, status, errorObject, exception);
				deliverResponse(response, responseCallback);
			}
		};
	}

	public void cancel(Object tag) {
		// Cancels requests tagged with this object, which execute sets to the callback's target.
		requestQueue.cancelAll(tag);
	}

	public void cancelAll() {
		requestQueue.getCache().clear();
	}

	public void execute(ApiRequest request, ResponseCallback callback) {
		// A null request is ignored, and the callback is never called.
		if (request != null) {
			
			if (request.body != null) {
				// Only the request body's length goes to the debug log.
				Log.d(TAG, "Request body length: " + request.body.length());
			}
			
			Response.Listener<ApiResponse> listener = createSuccessListener(request, callback);
			Response.ErrorListener errorListener = createErrorListener(request, callback);
			// The language is read once, when the request is built.
			String language = fansKit.getCurrentLanguage();
			GsonRequest gsonRequest = new GsonRequest(request, language, listener, errorListener);

			// Tag the request with the callback's target, if there is one
			if (callback != null) {
				// With no callback or no target the request has no tag, so cancel(tag) cannot
				// reach it.
				Object target = callback.getTarget();
				if (target != null) {
					gsonRequest.setTag(target);
				}
			}
			
			// Set the timeout to 10 seconds, no retries
			gsonRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10 * (int) DateUtils.SECOND_IN_MILLIS, 0, 1.0F));

			requestQueue.add(gsonRequest);
		}
	}

	public void loadImage(String url, ImageLoader.ImageListener listener) {
		imageLoader.get(url, listener);
	}
}
