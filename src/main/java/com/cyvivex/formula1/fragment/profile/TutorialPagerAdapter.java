/*
 * Pager adapter that inflates one view per TutorialPage when the pager asks for it, adds it to the
 * pager and removes it when the pager discards it. The page view itself is the key object returned
 * from instantiateItem, so isViewFromObject is an identity check.
 */
package com.cyvivex.formula1.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.formula1.R;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Must be an Activity, since createPageView casts it to get a layout inflater.
     */
    private Context context;
    private List<TutorialPage> pages;

    public TutorialPagerAdapter(Context context, List<TutorialPage> pages) {
        this.context = context;
        this.pages = pages;
    }

    /**
     * The view is inflated without a parent and only attached in instantiateItem; fonts are taken
     * from FontManager's static fields.
     */
    private View createPageView(TutorialPage page) {
        View view = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.f1_layout_tutorial_page, null, false);

        ImageView image = (ImageView) view.findViewById(R.id.background_image_view);
        TextView title = (TextView) view.findViewById(R.id.f1_tutorial_page_title);
        title.setTypeface(FontManager.boldFont);
        TextView subtitle = (TextView) view.findViewById(R.id.f1_tutorial_page_subtitle);
        subtitle.setTypeface(FontManager.regularFont);
        TextView legalText = (TextView) view.findViewById(R.id.splash_screen_legal_text);
        legalText.setTypeface(FontManager.regularFont);

        image.setImageResource(page.getBackgroundResId());

        // a page without title and subtitle shows the legal text
        if (page.getTitleResId() == 0 && page.getSubtitleResId() == 0) {
            legalText.setText(context.getString(R.string.fe_splas_screen_legal_text));
            title.setText("");
            subtitle.setText("");
        }
        else {
            legalText.setText("");
            // Title and subtitle ids are checked separately, so a page with only a title shows an
            // empty subtitle and no legal text.
            title.setText(page.getTitleResId() != 0 ? context.getString(page.getTitleResId()) : "");
            subtitle.setText(page.getSubtitleResId() != 0 ? context.getString(page.getSubtitleResId()) : "");
        }

        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = createPageView(pages.get(position));

        // The view added here is the same object destroyItem later removes, which keeps the
        // pager's children in step with its items.
        collection.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages.
        return pages != null ? pages.size() : 0;
    }
}
