/*
 * Holds promotions parsed from the "positioning_device_promotions" key and forwards
 * doExtraFormatting to each one in array order. A null array is skipped. An
 * ExtraFormattingException from one promotion propagates out and stops the loop, so the later
 * promotions stay unformatted. The getter hands out the stored array itself.
 */
package com.cyvivex.formula1.serialization.model.proximity;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.formula1.model.proximity.PositioningPromotion;
import com.google.gson.annotations.SerializedName;

public class PositioningPromotionsResponse implements ExtraFormattable
{

    @SerializedName( "positioning_device_promotions" )
    private PositioningPromotion[] positioningPromotions;

    @Override
    public void doExtraFormatting () throws ExtraFormattingException
    {
        if ( positioningPromotions != null )
        {
            for ( PositioningPromotion promotion : positioningPromotions )
            {
                promotion.doExtraFormatting();
            }
        }
    }

    public PositioningPromotion[] getPositioningPromotions ()
    {
        return positioningPromotions;
    }

    public void setPositioningPromotions ( PositioningPromotion[] positioningPromotions )
    {
        this.positioningPromotions = positioningPromotions;
    }
}
