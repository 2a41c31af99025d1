/*
 * Holds friends' tickets as FriendTicket wrappers, formats each in place and unwraps them into a
 * plain Ticket list.
 */
package com.cyvivex.fanskit.serialization.model.venuemap;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;

import java.util.ArrayList;
import java.util.List;

public class FriendsTicketResponse implements ExtraFormattable
{
    private FriendTicket[] tickets;

    /**
     * Runs only for a non-null, non-empty array, the same test that hasFriends applies. Each
     * wrapper forwards to its ticket, and an exception stops the remaining ones.
     */
    @Override
    public void doExtraFormatting() throws ExtraFormattingException
    {
        if ( getTickets() != null && getTickets().length > 0 )
        {
            FriendTicket[] list;
            int count = ( list = tickets ).length;

            for ( int i = 0; i < count; ++i )
            {
                FriendTicket ticket = list[i];
                ticket.doExtraFormatting();
            }
        }
    }

    /**
     * Always returns a new list, empty when there are no friends. For two wrappers it holds their
     * two tickets in array order, including any null ticket.
     */
    public List<Ticket> getFriendsTicket()
    {
        List<Ticket> ticketList = new ArrayList<>();
        if ( hasFriends() )
        {
            FriendTicket[] friends;
            int count = ( friends = getTickets() ).length;

            for ( int i = 0; i < count; ++i )
            {
                FriendTicket friend = friends[i];
                ticketList.add( friend.getTicket() );
            }
        }

        return ticketList;
    }

    public FriendTicket[] getTickets()
    {
        return tickets;
    }

    public boolean hasFriends()
    {
        return getTickets() != null && getTickets().length > 0;
    }

    public void setTickets( FriendTicket[] tickets )
    {
        this.tickets = tickets;
    }
}
