/*
 * Thin client that maps each event-related backend call to an HTTP method and a relative path,
 * returning the raw response body as a string. Read calls pass null as the body. The two write
 * calls, updateSession (PATCH) and createUser (POST), pass the caller's string through as is. The
 * two methods that take a path string use requestUrl with that path instead of building one from
 * an event id, and any failure reaches the caller as the declared ApiException.
 */
package com.cyvivex.formula1.api2;

import android.content.Context;

import java.util.Locale;

import com.android.volley.Request;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.network.ApiClient;

public class EventApi extends ApiClient
{
   /**
    * Only the session id varies per instance; the base URL and the key are fixed here and handed
    * to ApiClient.
    */
   public EventApi(Context ctx, String sessionId)
   {
      super(ctx, "https://api.events.example/", "YOUR_SUBSCRIBE_KEY",
         sessionId);
   }
   
   @Override
   public String updateSession(String body) throws ApiException
   {
      // The body goes in the third slot, which the read calls leave null.
      return request(Request.Method.PATCH, "api/sessions", body);
   }
   
   public String getFriends(int eventId) throws ApiException
   {
      // %d needs an int, and String.format uses the root locale, so digits stay ASCII whatever
      // the device locale.
      return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/friends", eventId),
         null);
   }
   
   public String getGenericDataSetCategory(int eventId, int id)
      throws ApiException
   {
      // Event id first, then category id: (7, 3) gives
      // "api/events/7/generic_dataset_categories/3".
      return request(Request.Method.GET, String.format(Locale.ROOT,
         "api/events/%d/generic_dataset_categories/%d", eventId, id), null);
   }
   
   @Override
   public String createUser(String data) throws ApiException
   {
      return request(Request.Method.POST, "api/users", data);
   }
   
   public String getVenueMaps(int eventId) throws ApiException
   {
      return request(Request.Method.GET, String.format(Locale.ROOT, "api/events/%d/venue_maps", eventId),
         null);
   }
   
   public String getEventPath(String eventMapPath) throws ApiException
   {
      // The path is passed unchanged to requestUrl rather than formatted from an event id.
      return requestUrl(Request.Method.GET, eventMapPath, null);
   }
   
   public String getTicketingPeriods(int eventId) throws ApiException
   {
      return request(Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/ticketing_periods", eventId), null);
   }
   
   public String getPositioningDevices(int eventId) throws ApiException
   {
      return request(Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/positioning_devices", eventId), null);
   }
   
   public String getPositioningDevicePromotions(int eventId) throws ApiException
   {
      return request(
         Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/positioning_device_promotions", eventId),
         null);
   }
   
   public String getGeneralInformation(int eventId) throws ApiException
   {
      // Same endpoint as getProfile, differing only in the fixed type query value.
      return request(
         Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/generic_dataset_categories?type=%s",
            eventId, "general_information"), null);
   }

   public String getProfile(int eventId) throws ApiException
   {
      return request(
         Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/generic_dataset_categories?type=%s",
            eventId, "profile"), null);
   }
   
   public String getVenuePath(String venuePath) throws ApiException
   {
      // Like getEventPath, the caller's path goes to requestUrl untouched.
      return requestUrl(Request.Method.GET, venuePath, null);
   }
   
   public String getScheduleCategories(int eventId) throws ApiException
   {
      return request(Request.Method.GET,
         String.format(Locale.ROOT, "api/events/%d/schedule_categories", eventId), null);
   }
   
   public String getScheduleCategory(int eventId, int id) throws ApiException
   {
      // (12, 5) gives "api/events/12/schedule_categories/5".
      return request(Request.Method.GET, String.format(Locale.ROOT,
         "api/events/%d/schedule_categories/%d", eventId, id), null);
   }
   
}
