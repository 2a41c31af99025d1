/*
 * Sends blocking HTTP calls to the backend API and wraps a Pubnub subscription. Each endpoint
 * method builds a relative path and hands it to request, which prefixes baseUrl and calls
 * requestUrl. requestUrl queues a Volley JsonRequest on a queue backed by one shared Apache HTTP
 * client with a persistent cookie store, then waits on a RequestFuture for the body string or for
 * an error it maps to ApiException types. Because the wait blocks the calling thread and Volley
 * delivers results on the main thread, these methods belong on a background thread.
 */
package com.cyvivex.fanskit.network;

import android.content.Context;
import android.text.format.DateUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.exceptions.NetworkException;
import com.cyvivex.fanskit.util.QueryUrl;
import com.cyvivex.fanskit.util.ThrowableCopier;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.http.HttpStatus;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class ApiClient {

	/**
	 * Shared by every call, so cookies the server sets are kept by the PersistentCookieStore and
	 * sent again with later requests.
	 */
	private RequestQueue requestQueue;
	private Pubnub pubnub;
	/**
	 * Sent as the FANS-LANGUAGE header; when null, the device locale's language code is sent
	 * instead.
	 */
	private String language;
	private String baseUrl;

	/**
	 * Uses a fixed base URL and subscribe key; only the language varies.
	 */
	public ApiClient(Context context, String language) {
		this(context, "https://api.backend.example/", "YOUR_SUBSCRIBE_KEY", language);
	}

	public ApiClient(Context context, String baseUrl, String subscribeKey, String language) {
		this.baseUrl = FansKit.resolveHost(baseUrl);

		// Registers http on port 80 and https on port 443 so the connection manager can open both
		// kinds of connection.
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		HttpParams params = new BasicHttpParams();
		// A thread-safe manager is needed because Volley's network dispatcher threads share this
		// one client at the same time.
		ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
		DefaultHttpClient httpClient = new DefaultHttpClient(cm, params);
		httpClient.setCookieStore(new com.loopj.android.http.PersistentCookieStore(context));
		// HttpClientStack makes Volley send through this client, and so through its cookie store,
		// instead of its default stack.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context, new com.android.volley.toolbox.HttpClientStack(httpClient));

		this.language = language;

		// Created with a null first argument and the subscribe key; only subscribe and unsubscribe
		// use it.
		pubnub = new Pubnub(null, subscribeKey);
	}

	public String createSession(String body) throws ApiException {
		return request(Request.Method.POST, "api/sessions", body);
	}

	public String createUser(String body) throws ApiException {
		return request(Request.Method.POST, "api/users", body);
	}

	public void createGameAttempt(int eventId, int gameId, String body) throws ApiException {
		// The response body is discarded; only success or an ApiException matters.
		request(Request.Method.POST, String.format(Locale.ROOT, "api/events/%d/game_items/%d/game_attempts", eventId, gameId), body);
	}

	public String updateSession(String body) throws ApiException {
		return request(Request.Method.PATCH, "api/sessions", body);
	}

	// method is a Volley Request.Method value.
	protected String request(int method, String path, String body) throws ApiException {
		// Example: path "api/tickets" becomes baseUrl + "api/tickets".
		return requestUrl(method, baseUrl + path, body);
	}

	protected String requestUrl(int method, String url, String body) throws ApiException {
		// The future is both the success and the error listener, so get() either returns the
		// parsed string or throws an ExecutionException whose cause is the VolleyError.
		RequestFuture response = RequestFuture.newFuture();

		JsonRequest<String> request = new JsonRequest<String>(method, url, body, response, response) {
			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				Response<String> result;

				if (response != null) {
					// Any 2xx or a 304 counts as success. For example, 201 succeeds, while 404
					// becomes a VolleyError that carries the response.
					if ((response.statusCode >= 200 && response.statusCode < 300) ||
							response.statusCode == HttpStatus.SC_NOT_MODIFIED) {
						// Decodes the bytes with the platform default charset, whatever
						// Content-Type says.
						result = Response.success(new String(response.data), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
					}
					else {
						result = Response.error(new VolleyError(response));
					}
				}
				else {
					// A missing response is reported as a NetworkException wrapped in a
					// VolleyError.
					result = Response.error(new VolleyError(new NetworkException("No response received.")));
				}

				return result;
			}

			@Override
			public Map<String, String> getHeaders() {
				String language = ApiClient.this.language;
				if (language == null) {
					language = Locale.getDefault().getLanguage();
				}
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("FANS-LANGUAGE", language);
				return headers;
			}
		};

		// 10 second timeout, zero retries, backoff multiplier 1.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10 * (int) DateUtils.SECOND_IN_MILLIS, 0, 1.0F));
		requestQueue.add(request);

		try {
			// Blocks until Volley delivers the result or error to the future.
			return (String) response.get();
		}
		catch (ExecutionException e) {
			// The cause is copied through ThrowableCopier before mapping. NoConnectionError
			// becomes NetworkException, AuthFailureError becomes AuthException, an ApiException is
			// rethrown unchanged, and anything else is wrapped in ApiException.
			Throwable throwable = ThrowableCopier.copyThrowable(e.getCause());

			if (throwable instanceof com.android.volley.NoConnectionError) {
				throw new NetworkException(throwable);
			}
			else if (throwable instanceof com.android.volley.AuthFailureError) {
				throw new AuthException(throwable);
			}
			else if (throwable instanceof ApiException) {
				throw (ApiException) throwable;
			}
			else {
				throw new ApiException(throwable);
			}
		}
		catch (Exception e) {
			// Covers InterruptedException and any other failure while waiting.
			throw new ApiException(e);
		}
	}

	public String getHomeScreen() throws ApiException {
		return request(Request.Method.GET, "api/home_screen", null);
	}

	public String getTickets() throws ApiException {
		return request(Request.Method.GET, "api/tickets", null);
	}

	public String scanTicket(int eventId, String body) throws ApiException {
		return request(Request.Method.POST, String.format(Locale.ROOT, "api/events/%d/tickets/scan", eventId), body);
	}

	public String getEventNotificationCategories(int eventId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/notification_categories", eventId), null);
	}

	public String getNotificationCategory(int notificationCategoryId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/notification_categories/%d", notificationCategoryId), null);
	}

	public String getNotificationCategoriesBefore(int notificationCategoryId, long before) throws ApiException {
		QueryUrl url = new QueryUrl(String.format(Locale.ROOT, "api/notification_categories/%d", notificationCategoryId));
		Map<String, String> params = new HashMap<>();
		url.setParams(params);
		// before is sent in decimal as the published_before query parameter.
		params.put("published_before", "" + before);
		return request(Request.Method.GET, url.toString(), null);
	}

	public String getGameCategories(int eventId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/game_categories", eventId), null);
	}

	public String getUsers() throws ApiException {
		return request(Request.Method.GET, "api/users", null);
	}

	public String getCurrentEvent() throws ApiException {
		return request(Request.Method.GET, "api/current_event", null);
	}

	public String getGameItems(int eventId, int gameCategoryId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/game_categories/%d/game_items", eventId, gameCategoryId), null);
	}

	public String getGameItem(int eventId, int gameId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/game_items/%d", eventId, gameId), null);
	}

	public String getGameItemResult(int eventId, int gameId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/game_items/%d/result", eventId, gameId), null);
	}

	public String getFeatureCategories(int eventId) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/feature_categories", eventId), null);
	}

	public String getLiveContentItem(int eventId, int id) throws ApiException {
		return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/live_content_items/%d", eventId, id), null);
	}

	public String getCompanies(int eventId, String eventCompanyType) throws ApiException {
		return request(Request.Method.GET,
				String.format(Locale.ROOT, "api/events/%d/companies?company_type=%s", eventId, eventCompanyType), null);
	}

	public String getExternalDataCategories() throws ApiException {
		return request(Request.Method.GET, "api/external_data_categories", null);
	}

	public void subscribe(String key, Callback callback) throws PubnubException {
		// The callback receives the messages published on the channel named by key.
		pubnub.subscribe(key, callback);
	}

	public void unsubscribe(String key) {
		pubnub.unsubscribe(key);
	}

	@Deprecated
	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public void cancelAll() {
		requestQueue.getCache().clear();
	}
}
