/*
 * Gson target for a venue map reply. The filters array is read under its own name and the maps
 * from venue_maps; either array is null when its key is missing.
 */
package com.cyvivex.fanskit.serialization.model.venuemap;

import com.cyvivex.fanskit.models.venuemap.Filter;
import com.cyvivex.fanskit.models.venuemap.VenueMap;
import com.google.gson.annotations.SerializedName;

public class VenueMapsResponse
{
    private Filter[] filters;
    @SerializedName( "venue_maps" )
    private VenueMap[] venueMaps;

    public Filter[] getFilters()
    {
        return filters;
    }

    public VenueMap[] getVenueMaps()
    {
        return venueMaps;
    }

    public void setFilters( Filter[] filters )
    {
        this.filters = filters;
    }

    public void setVenueMaps( VenueMap[] venueMaps )
    {
        this.venueMaps = venueMaps;
    }
}
