/*
 * API facade for this app: it passes the device id to the base class, swaps in a
 * Formula1Serializer, then exposes one getter per app-specific resource, each a direct delegation
 * to that serializer. Getters are addressed either by a URL (SVG documents, radio playlists) or by
 * numeric category, template, feature or schedule ids. No caching or error handling happens here;
 * whatever the serializer returns or throws reaches the caller unchanged.
 */
package com.cyvivex.formula1.api;

import android.content.Context;

import com.caverock.androidsvg.SVGDocument;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.fanskit.models.venuemap.FriendsTicketGroup;
import com.cyvivex.fanskit.models.venuemap.VenueMapGroup;
import com.cyvivex.fanskit.tasks.ApiFacade;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.cyvivex.formula1.model.generic.GenericDataSetSection;
import com.cyvivex.formula1.model.proximity.PositioningDevice;
import com.cyvivex.formula1.model.proximity.PositioningPromotion;
import com.cyvivex.formula1.model.radio.PlaylistEntry;
import com.cyvivex.formula1.model.schedule.Schedule;
import com.cyvivex.formula1.model.schedule.ScheduleCategory;
import com.cyvivex.formula1.serialization.Formula1Serializer;

import java.util.List;

public class Formula1DataSource extends ApiFacade {

    public Formula1DataSource(Context context, String apiBaseUrl, String deviceId) {
        super(deviceId);
        // Overwrites the inherited serializer field; every getter below casts it back to
        // Formula1Serializer, which holds as long as nothing else reassigns the field.
        serializer = new Formula1Serializer(context, apiBaseUrl);
    }

    public SVGDocument getSvg(String url) {
        // Takes a full URL rather than an id, as getPlaylist does.
        return ((Formula1Serializer) serializer).parseSvg(url);
    }

    public List<PlaylistEntry> getPlaylist(String url) {
        return ((Formula1Serializer) serializer).parsePlaylist(url);
    }

    public GenericDataSetCategory[] getDataSetCategories(int categoryId) {
        return ((Formula1Serializer) serializer).getGenericDataSetCategories(categoryId);
    }

    /**
     * Returns one category chosen by both ids, whereas getDataSetCategories returns the array for
     * categoryId alone.
     */
    public GenericDataSetCategory getDataSetCategory(int categoryId, int templateId) {
        return ((Formula1Serializer) serializer).getGenericDataSetCategory(categoryId, templateId);
    }

    /**
     * Maps to the serializer's list variant, not getGenericDataSetCategories; both take only the
     * category id.
     */
    public GenericDataSetCategory[] getDataSetCategoryGroup(int categoryId) {
        return ((Formula1Serializer) serializer).getGenericDataSetCategoryList(categoryId);
    }

    public Schedule getSchedule(int categoryId) {
        return ((Formula1Serializer) serializer).getSchedule(categoryId);
    }

    public GenericDataSetSection[] getDataSetSections(int categoryId, int templateId) {
        return ((Formula1Serializer) serializer).getGenericDataSetSections(categoryId, templateId);
    }

    public VenueMapGroup getVenueMapGroup(int featureId) {
        // The featureId goes to the serializer's getVenueMap, whose result is returned as the
        // group.
        return ((Formula1Serializer) serializer).getVenueMap(featureId);
    }

    /**
     * schedule and day are passed in the same order to getScheduleCategory.
     */
    public ScheduleCategory getScheduleCategory(int schedule, int day) {
        return ((Formula1Serializer) serializer).getScheduleCategory(schedule, day);
    }

    /**
     * This and the three getters below share one shape: a feature id in, that feature's parsed
     * data out.
     */
    public TicketingPeriod[] getTicketingPeriods(int featureId) {
        return ((Formula1Serializer) serializer).getTicketingPeriods(featureId);
    }

    public PositioningDevice[] getPositioningDevices(int featureId) {
        return ((Formula1Serializer) serializer).getPositioningDevices(featureId);
    }

    public PositioningPromotion[] getPositioningPromotions(int featureId) {
        return ((Formula1Serializer) serializer).getPositioningPromotions(featureId);
    }

    public FriendsTicketGroup getFriendsTicketGroup(int featureId) {
        return ((Formula1Serializer) serializer).getFriendsTicketGroup(featureId);
    }
}
