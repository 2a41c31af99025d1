package com.cyvivex.fanskit.fragments.guestservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.notification.Message;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<Message> messages;
    private Context context;

    public MessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public Message getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public int getCount() {
        return ((messages != null) ? messages.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View existing, ViewGroup viewGroup) {
        Message message = messages.get(position);

        MessageViewHolder holder;
        if (existing == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            int layoutId = message.isFromAdmin() ? FanskitResourceIds.LayoutIds.fe_layout_guest_assist_incoming_message : FanskitResourceIds.LayoutIds.fe_layout_guest_assist_outgoing_message;
            existing = inflater.inflate(layoutId, viewGroup, false);
            holder = new MessageViewHolder();
            holder.sendTimeText = (TextView) existing.findViewById(FanskitResourceIds.ViewIds.send_time_text_view);
            holder.contentText = (TextView) existing.findViewById(FanskitResourceIds.ViewIds.chat_content_text_view);
            existing.setTag(holder);
        } else {
            holder = (MessageViewHolder) existing.getTag();
        }

        holder.contentText.setText(message.getText());
        holder.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        return existing;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (messages.get(position).isFromAdmin()) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    // region ViewHolder
    static class MessageViewHolder {
        public TextView sendTimeText;
        public TextView contentText;
    }
    // endregion
}
