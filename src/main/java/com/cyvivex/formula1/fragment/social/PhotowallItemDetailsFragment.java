/*
 * Fills a details screen for one social entry handed over in the arguments as JSON, the form
 * PhotowallFragment writes on a tap. Everything is bound once when the view is created: the banner
 * photo, a circular avatar from the entry's style, the user name and id, and a description with
 * highlighted hashtags. If no entry can be read, the inflated layout is returned unfilled.
 */
package com.cyvivex.formula1.fragment.social;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.social.ExternalDataPart;
import com.cyvivex.fanskit.models.social.SocialExternalDataEntry;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.util.StringFormatter;
import com.cyvivex.formula1.R;

public class PhotowallItemDetailsFragment extends BaseFragment {


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_photowall_item_details, container, false);

        Bundle arguments = getArguments();
        SocialExternalDataEntry entry = JsonBundles.getJsonValue(arguments, SocialExternalDataEntry.class);
        if (entry != null) {
            // One loader serves both the banner and the avatar of this view.
            ImageLoader imageLoader = new ImageLoader(connectionManager);

            ExternalDataPart banner = entry.getExternalDataPart("text/x.image-url");
            if (banner != null) {
                ImageView bannerView = (ImageView)view.findViewById(R.id.f1_banner_image_view);
                imageLoader.load(banner.getData(), bannerView);
            }

            Style style = entry.getStyle();
            if (style != null) {
                ImageView avatar = (ImageView)view.findViewById(R.id.f1_icon_image_view);
                // The avatar is loaded without cropping and drawn with a circular border.
                imageLoader.load(style.getIcon(), avatar, ImageLoader.CropMode.NONE, new BitmapUtils.BitmapBorderOptions(BitmapUtils.BitmapBorderOptions.Shape.CIRCULAR));
            }

            ((TextView)view.findViewById(R.id.f1_user_name_text_view)).setText(entry.getUserName());
            ((TextView)view.findViewById(R.id.f1_user_id_text_view)).setText(entry.getUserId());

            // The hashtag-highlighted string is parsed by Html.fromHtml, so it is shown as styled
            // text. Without a text/plain part the description keeps its layout default.
            ExternalDataPart textPart = entry.getExternalDataPart("text/plain");
            if (textPart != null) {
                ((TextView)view.findViewById(R.id.f1_description)).setText(
                        Html.fromHtml(StringFormatter.highlightHashtags(textPart.getData()))
                );
            }
        }

        return view;
    }
}
