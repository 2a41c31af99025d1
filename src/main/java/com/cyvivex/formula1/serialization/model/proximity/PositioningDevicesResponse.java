/*
 * Holds positioning devices parsed from the "positioning_devices" key and forwards
 * doExtraFormatting to each one in array order. An absent key leaves the array null, which
 * formatting skips. The getter returns the stored array itself.
 */
package com.cyvivex.formula1.serialization.model.proximity;

import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.formula1.model.proximity.PositioningDevice;
import com.google.gson.annotations.SerializedName;

public class PositioningDevicesResponse implements ExtraFormattable
{

    @SerializedName( "positioning_devices" )
    private PositioningDevice[] positioningDevices;

    @Override
    public void doExtraFormatting ()
    {
        if ( positioningDevices != null )
        {
            for ( PositioningDevice positioningDevice : positioningDevices )
            {
                positioningDevice.doExtraFormatting();
            }
        }
    }

    public PositioningDevice[] getPositioningDevices ()
    {
        return positioningDevices;
    }

    public void setPositioningDevices ( PositioningDevice[] positioningDevices )
    {
        this.positioningDevices = positioningDevices;
    }

}
