/*
 * Holds one category's id, label and messages, and after parsing formats the messages in place by
 * calling doExtraFormatting on each of them in array order.
 */
package com.cyvivex.fanskit.serialization.model.notification;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.notification.Message;

public class CategoryMessagesResponse implements ExtraFormattable
{
    private int id;
    private String label;
    private Message[] messages;

    /**
     * A null messages array is skipped, so a reply without messages passes. The first
     * ExtraFormattingException ends the loop and leaves the later messages unformatted.
     */
    @Override
    public void doExtraFormatting() throws ExtraFormattingException
    {
        if ( messages != null )
        {
            Message[] list;
            int count = ( list = messages ).length;

            for ( int i = 0; i < count; ++i )
            {
                Message message = list[i];
                message.doExtraFormatting();
            }
        }
    }

    public int getId()
    {
        return id;
    }

    public String getLabel()
    {
        return label;
    }

    public Message[] getMessages()
    {
        return messages;
    }

    public void setId( int id )
    {
        this.id = id;
    }

    public void setLabel( String label )
    {
        this.label = label;
    }

    public void setMessages( Message[] messages )
    {
        this.messages = messages;
    }
}
