/*
 * Renders an array of content parts as list rows. Each row shows either formatted text or a
 * remotely loaded image, chosen by the part's content type. getView inflates a row once and keeps
 * a holder in the row's tag. On every call it points the holder at the part for that position and
 * rebinds it, so recycled rows are reused. All rows share one ImageLoader built from the
 * RequestManager given to the constructor.
 */
package com.cyvivex.fanskit.fragments.social;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.social.ExternalDataPart;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.RequestManager;
import com.cyvivex.fanskit.util.StringFormatter;

/**
 * An adapter that is responsible for taking an ExternalDataPart array and rendering the different parts of it
 */
public class ExternalDataAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    private ExternalDataPart[] items;
    private Context context;


    /**
     * items may be null; getCount then reports zero, so the list never calls getView or getPart.
     */
    public ExternalDataAdapter(Context context, RequestManager manager, ExternalDataPart[] items){
        this.context = context;
        this.items = items;
        imageLoader = new ImageLoader(manager);
    }


    public ExternalDataPart getPart(int position){
        return items[position];
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return getPart(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids only stay stable while the array is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExternalDataViewHolder holder = null;

        if (convertView == null){

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_social_external_date_entry_content, parent, false);
            holder = new ExternalDataViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ExternalDataViewHolder)convertView.getTag();
        }

        // The part must be set before bind because bind reads it; a recycled holder still carries
        // the previous row's part until this line.
        holder.part = getPart(position);
        holder.bind();

        return convertView;
    }

    private class ExternalDataViewHolder {

        private TextView textView;
        private ImageView imageView;
        private ExternalDataPart part;


        ExternalDataViewHolder(View parent){
            imageView = (ImageView)parent.findViewById(FanskitResourceIds.ViewIds.content_image_view);
            textView = (TextView)parent.findViewById(FanskitResourceIds.ViewIds.content_text_view);
        }

        private void bind(){

            // Both views are hidden and the old bitmap cleared first, because a recycled row may
            // still show the other kind of content. A part whose type matches neither branch
            // leaves the row blank.
            textView.setVisibility(View.GONE);
            textView.setTypeface(FontManager.regularFont);


            imageView.setVisibility(View.GONE);
            imageView.setImageBitmap(null);

            if ("text/plain".equals(part.getContentType()) ){
                // The hashtag-highlighted text is parsed as HTML, so any markup it adds is
                // rendered rather than shown literally.
                String text = StringFormatter.highlightHashtags(part.getData());
                textView.setText(Html.fromHtml(text));
                textView.setVisibility(View.VISIBLE);
            } else if ("text/x.image-url".equals(part.getContentType()) ){
                imageLoader.load(part.getData(), imageView, false);
                imageView.setVisibility(View.VISIBLE);
            }

        }
    }
}
