/*
 * Shows social entries as a grid of photo cells and opens a details screen for the tapped cell.
 * Each showEntries call attaches a new PhotowallAdapter that acts as both the grid's adapter and
 * its click listener. The adapter reads entries through the inherited getEntry and loads cell
 * images with its own ImageLoader. On a tap it puts the entry into a Bundle as JSON under the
 * action photowallItemDetails. gridView is shared by the lifecycle callbacks and is null whenever
 * there is no view.
 */
package com.cyvivex.formula1.fragment.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.social.ExternalDataPart;
import com.cyvivex.fanskit.models.social.SocialExternalDataEntry;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;

/**
 * Photo grid tab. It builds its own grid adapter when the entries are shown and opens a details
 * screen when a cell is tapped.
 */
public class PhotowallFragment extends com.cyvivex.fanskit.fragments.social.SocialCategoryFragment {

    private GridView gridView;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_photowall, container, false);
        gridView = (GridView)view.findViewById(R.id.f1_photowall_grid);

        restoreState(savedInstanceState);
        return view;
    }

    @Override
    protected void showEntries() {
        // showEntries can run after onDestroyView has cleared gridView. In that case nothing is
        // built. Each call otherwise replaces the adapter with a fresh one.
        if (gridView != null) {
            adapter = new PhotowallAdapter();
            gridView.setAdapter(adapter);
            // The same adapter object handles taps, so a position passed to onItemClick indexes
            // the same entry that getView drew there.
            gridView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the grid here turns later showEntries calls into no-ops and stops the fragment
        // from holding a destroyed view.
        gridView = null;
        super.onDestroyView();
    }

    private class PhotowallAdapter extends EntryAdapter implements AdapterView.OnItemClickListener {

        private ImageLoader imageLoader;

        public PhotowallAdapter() {
            super();
            // One loader per adapter, built on the inherited connectionManager; a new loader comes
            // with each adapter that showEntries creates.
            imageLoader = new ImageLoader(connectionManager);
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SocialExternalDataEntry entry = getEntry(position);

            CellHolder holder;
            // A holder is created only for a freshly inflated cell; a recycled cell already
            // carries its holder in the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.f1_cell_photowall_entry, parent,false);
                holder = new CellHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CellHolder)convertView.getTag();
            }

            holder.bind(entry);
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SocialExternalDataEntry entry = getEntry(position);

            Bundle arguments = new Bundle();
            // The entry is stored as JSON keyed by its class, which is how
            // PhotowallItemDetailsFragment reads it back with JsonBundles.getJsonValue.
            JsonBundles.putJsonValue(arguments, SocialExternalDataEntry.class, entry);
            // The host must be a FansMainActivity, because the action goes to its navigateTo; any
            // other host throws ClassCastException.
            Action action = new Action("photowallItemDetails", arguments);
            ((FansMainActivity)getActivity()).navigateTo(action, true, null);

        }

        private class CellHolder {
            private ImageView icon;
            private ImageView type;

            public CellHolder(View view) {
                icon = (ImageView)view.findViewById(R.id.f1_photowall_icon);
                type = (ImageView)view.findViewById(R.id.f1_photowall_type);
            }

            private void bind(SocialExternalDataEntry entry) {
                // Clearing both images first stops a recycled cell from showing the previous
                // entry's pictures while loading, or when this entry lacks an image part or a
                // source type.
                icon.setImageBitmap(null);
                type.setImageBitmap(null);

                ExternalDataPart imageUrl = entry.getExternalDataPart("text/x.image-url");
                if (imageUrl != null) {
                    imageLoader.load(imageUrl.getData(), icon);
                }

                String source = entry.getSourceType();
                if (source != null) {
                    // The source type picks the badge icon through the inherited getSocialIconRes.
                    type.setImageResource(getSocialIconRes(source, true));
                }
            }
        }
    }
}
