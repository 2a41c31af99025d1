/*
 * Describes one API call (HTTP method, absolute URL, expected response class, body and parameter
 * map) for RequestManager to turn into a GsonRequest. The static factories join the static baseUrl
 * or analyticsUrl with a path when they are called. Those statics must be set first, because Java
 * string concatenation with null would yield a URL starting with "null". Instances are immutable
 * once built.
 */
package com.cyvivex.fanskit.network;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.cyvivex.fanskit.AppCustomizer;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.models.AnalyticsEvent;
import com.cyvivex.fanskit.models.analytics.AppInformation;
import com.cyvivex.fanskit.models.analytics.CreateSessionPostRequest;
import com.cyvivex.fanskit.models.analytics.Device;
import com.cyvivex.fanskit.util.QueryUrl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Describes a request to the API. The method values are Volley Request.Method values.
 */
public class ApiRequest {

	/**
	 * Read only when a factory runs, so changing it later does not affect requests already built.
	 */
	public static String baseUrl;
	public static String analyticsUrl;

	protected final String url;
	/**
	 * When null, GsonRequest skips body parsing and the ApiResponse carries a null object.
	 */
	protected final Class<?> responseType;
	protected final int method;
	protected final String body;
	/**
	 * Holds query parameters, not HTTP headers: getWithParams puts them into the URL, and
	 * GsonRequest returns them from getParams. Null unless built by getWithParams.
	 */
	protected final Map<String, String> headers;

	protected ApiRequest(int method, String url, Class<?> responseType, String body, Map<String, String> headers) {
		this.method = method;
		this.url = url;
		this.responseType = responseType;
		this.body = body;
		this.headers = headers;
	}

	protected static ApiRequest delete(String path) {
		return new ApiRequest(Request.Method.DELETE, baseUrl + path, null, null, null);
	}

	public static ApiRequest createSession(String clientId, AppCustomizer appCustomizer, Context context) {
		Device device = new Device();
		device.setModel(Build.MODEL);
		device.setOsVersion(Build.VERSION.RELEASE);
		device.setType("android");
		device.setUid(clientId);

		AppInformation appInfo = new AppInformation();
		// The venue key comes from the customizer's client id, while the device uid is the
		// clientId argument.
		appInfo.setVenueKey(appCustomizer.getClientId());
		// labelRes is 0 when the manifest label is a literal rather than a string resource, so
		// the label is loaded through the package manager.
		appInfo.setName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
		appInfo.setVersion("0.6.33");

		CreateSessionPostRequest postRequest = new CreateSessionPostRequest();
		postRequest.setAppInformation(appInfo);
		postRequest.setDevice(device);
		postRequest.setFrameworkVersion("2.0");

		Gson gson = new Gson();
		// Serializes through a JsonElement, so the body is compact JSON of the whole request
		// object.
		String body = gson.toJsonTree(postRequest).toString();

		// Posted to the host from getStatisticsUrl, not baseUrl, and with no response type.
		return new ApiRequest(Request.Method.POST, FansKit.resolveHost(appCustomizer.getStatisticsUrl()) + "api/sessions", null, body, null);
	}

	protected static ApiRequest get(String path, Class<?> responseType) {
		return new ApiRequest(Request.Method.GET, baseUrl + path, responseType, null, null);
	}

	protected static ApiRequest getWithParams(String path, Class<?> responseType, Map<String, String> headers) {
		// The same map goes into the URL query and into the request's parameter field.
		QueryUrl url = new QueryUrl(baseUrl + path);
		url.setParams(headers);
		return new ApiRequest(Request.Method.GET, url.toString(), responseType, null, headers);
	}

	protected static ApiRequest post(String path, Class<?> responseType, String body) {
		return new ApiRequest(Request.Method.POST, baseUrl + path, responseType, body, null);
	}

	public static ApiRequest createEventBatch(List<AnalyticsEvent> events) {
		JsonObject json = new JsonObject();
		Gson gson = new Gson();
		// Produces a body shaped like {"events":[...]}, with one element per list entry in list
		// order.
		json.add("events", gson.toJsonTree(events.toArray()));
		// Uses analyticsUrl rather than baseUrl, and a null response type, so the reply is not
		// parsed.
		String url = analyticsUrl + "api/events/create_batch";
		return new ApiRequest(Request.Method.POST, url, null, json.toString(), null);
	}

	protected static ApiRequest patch(String path, Class<?> responseType, String body) {
		return new ApiRequest(Request.Method.PATCH, baseUrl + path, responseType, body, null);
	}

}
