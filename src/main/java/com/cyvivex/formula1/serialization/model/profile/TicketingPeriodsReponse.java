/*
 * Holds ticketing periods parsed from the "ticketing_periods" key and forwards doExtraFormatting
 * to each one in array order. A null array is skipped. An ExtraFormattingException thrown by a
 * period propagates to the caller and leaves the later periods unformatted.
 */
package com.cyvivex.formula1.serialization.model.profile;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.google.gson.annotations.SerializedName;

public class TicketingPeriodsReponse implements ExtraFormattable
{
    @SerializedName( "ticketing_periods" )
    private TicketingPeriod[] ticketingPeriods;

    @Override
    public void doExtraFormatting () throws ExtraFormattingException
    {
        if ( ticketingPeriods != null )
        {
            for ( TicketingPeriod ticketingPeriod : ticketingPeriods )
            {
                ticketingPeriod.doExtraFormatting();
            }
        }
    }

    public TicketingPeriod[] getTicketingPeriods ()
    {
        return ticketingPeriods;
    }

    public void setTicketingPeriods ( TicketingPeriod[] ticketingPeriods )
    {
        this.ticketingPeriods = ticketingPeriods;
    }

}
