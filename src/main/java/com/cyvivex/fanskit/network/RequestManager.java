package com.cyvivex.fanskit.network;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.android.volley.m;
import com.android.volley.n;
import com.android.volley.s;
import com.android.volley.toolbox.h;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.ResponseCallback;
import com.google.b.t;

import java.io.UnsupportedEncodingException;

public class RequestManager {
	private static final String TAG = RequestManager.class.getName();
	
	private Context appContext;
	private m requestQueue;	
	private h imageLoader;
	private FansKit fansKit;
	
	public RequestManager(Context context, FansKit fansKit, m requestQueue) {
		this.appContext = context.getApplicationContext();
		this.fansKit = fansKit;
		this.requestQueue = requestQueue;

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int memClass = am.getMemoryClass();
		// One eighth of the app's memory class, in bytes: a class of 64 gives 8 MiB (8,388,608).
		// The int product stays in range while the class is below 2048.
		int cacheSize = 1024 * 1024 * memClass / 8;
		imageLoader = new h(com.android.volley.toolbox.m.a(context), new BitmapLruCache(cacheSize));
	}

	/**
	 * A null callback drops the response. Otherwise isSuccessful decides between deliver and
	 * handleResponse.
	 */
	private void deliverResponse(ApiResponse response, ResponseCallback responseCallback) {
		if (responseCallback != null) {
			if (response.isSuccessful()) {
				responseCallback.deliver(response);
			}
			else {
				responseCallback.handleResponse(response);
			}
		}
	}

	private n.b_2<ApiResponse> createSuccessListener(
			final ApiRequest request, final ResponseCallback responseCallback) {
		return new n.b_2<ApiResponse>() {
			@Override
			public void a(ApiResponse response) {
				deliverResponse(response, responseCallback);
			}
		};
	}
	
	private n.a_2 createErrorListener(final ApiRequest request, final ResponseCallback responseCallback) {
		return new n.a_2() {
			@Override
			public void a(s volleyError) {
				ApiResponse response;
				
				// -1 marks a failure that has no HTTP response.
				int status = volleyError.networkResponse == null ? -1 : volleyError.networkResponse.statusCode;

				Object errorObject = null;
				Exception exception = null;
				// Only 4xx bodies are parsed as ErrorResponse; every other status arrives with a
				// null error object.
				if (status >= 400 && status < 500) {
					try {
						String jsonString = new String(volleyError.networkResponse.data,
								com.android.volley.toolbox.e.a(volleyError.networkResponse.headers));
						com.google.b.f gson = new com.google.b.f();
						errorObject = gson.a(jsonString, ErrorResponse.class);
					}
					catch (UnsupportedEncodingException | t e) {
						// A bad charset or a parse failure is kept on the response instead of
						// thrown, so the callback still runs.
						exception = e;
					}
				}
				
				response = new ApiResponse(request, status, errorObject, exception);
				deliverResponse(response, responseCallback);
			}
		};
	}

	public void cancel(Object tag) {
		requestQueue.a(tag);
	}

	public void cancelAll() {
		requestQueue.d().b();
	}

	public void execute(ApiRequest request, ResponseCallback callback) {
		// A null request is ignored, and the callback is never called.
		if (request != null) {
			
			if (request.body != null) {
				// The whole request body goes to the debug log.
				Log.d(TAG, request.body);
			}
			
			n.b_2<ApiResponse> listener = createSuccessListener(request, callback);
			n.a_2 errorListener = createErrorListener(request, callback);
			// This may be null; GsonRequest then falls back to the device locale.
			String language = fansKit.getCurrentLanguage();
			GsonRequest gsonRequest = new GsonRequest(request, language, listener, errorListener);

			// Tag the request with the callback's target, if there is one
			if (callback != null) {
				Object target = callback.getTarget();
				if (target != null) {
					gsonRequest.a(target);
				}
			}
			
			// Set the timeout to 10 seconds, no retries
			gsonRequest.a(new com.android.volley.d(10 * (int) DateUtils.SECOND_IN_MILLIS, 0, 1.0F));

			requestQueue.a(gsonRequest);
		}
	}

	public void loadImage(String url, h.d listener) {
		imageLoader.a(url, listener);
	}
}
