/*
 * Shows a social feed category as a list of entry cells. createAdapter supplies a CategoryAdapter,
 * which inflates a social entry cell, keeps an EntryViewHolder in the cell's tag and binds the
 * entry at each position.
 */
package com.cyvivex.formula1.fragment.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvivex.fanskit.models.social.SocialExternalDataEntry;
import com.cyvivex.formula1.R;

public class SocialCategoryFragment extends com.cyvivex.fanskit.fragments.social.SocialCategoryFragment {

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_social_category, container, false);
        restoreState(savedInstanceState);
        return view;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new CategoryAdapter();
    }

    protected class CategoryAdapter extends EntryAdapter {

        protected CategoryAdapter() {}

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            EntryViewHolder holder;
            // Every recycled cell was inflated by this method, so its tag always holds the
            // EntryViewHolder set here.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.f1_cell_social_entry, parent,false);
                holder = new EntryViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (EntryViewHolder)view.getTag();
            }

            // Binding runs on both paths, overwriting whatever a recycled cell showed before.
            SocialExternalDataEntry entry = getEntry(position);
            holder.bindEntry(entry);

            return view;
        }
    }
}
