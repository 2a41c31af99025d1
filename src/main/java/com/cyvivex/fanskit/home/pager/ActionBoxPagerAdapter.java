/*
 * Pager adapter with one page per Feature in the action-box array of homeComponents. Each page is
 * inflated from a layout, given its background image with top crop and its label. A tap logs a
 * button analytics event and asks FansMainActivity to navigate to the feature's action. Touches on
 * each page go to the listener as press and release. The context must be an Activity to inflate
 * pages and a FansMainActivity for taps to navigate.
 */
package com.cyvivex.fanskit.home.pager;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.home.HomeComponents;
import com.cyvivex.fanskit.network.ImageLoader;

public class ActionBoxPagerAdapter extends PagerAdapter implements View.OnTouchListener {

    /**
     * Told about press and release on any page, for example so a host can react while a box is
     * held.
     */
    public interface ActionBoxListener {
        public void onPressed();
        public void onReleased();
    }

    protected Context context;
    protected ImageLoader imageLoader;

    /**
     * getCount reads this on each call, so after setHomeComponents the pager needs
     * notifyDataSetChanged to see a new count.
     */
    protected HomeComponents homeComponents;

    /**
     * Null unless the context implements ActionBoxListener, in which case onTouch skips
     * forwarding.
     */
    protected ActionBoxListener listener;

    public ActionBoxPagerAdapter(final Context context, final ImageLoader imageLoader) {
        super();
        this.context = context;
        this.imageLoader = imageLoader;
        if (context instanceof ActionBoxListener) {
            listener = (ActionBoxListener)context;
        }
    }

    /**
     * A null feature still gets a page with no image or text; its taps do nothing, but its touches
     * are still forwarded.
     */
    protected View createActionBoxView(final Feature feature) {
        View actionBoxView = ((Activity)context).getLayoutInflater().inflate(R.layout.fe_layout_home_action_box, null, false);
        ImageView backgroundImageView = (ImageView) actionBoxView.findViewById(R.id.backgroundImageView);
        TextView descriptionTextView = (TextView) actionBoxView.findViewById(R.id.descriptionTextView);

        actionBoxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ignored) {
                if (feature == null) {
                    return;
                }

                // Logged before navigation, with the action-box source id and no parameters.
                AnalyticsManager.logEvent(
                        context.getResources().getString(R.string.fe_analytics_event_type_button),
                        context.getResources().getString(R.string.fe_analytics_source_id_action_box),
                        null
                );

                ((FansMainActivity)context).navigateTo(feature.getAction(), true, null);
            }
        });

        if(feature != null) {
            // Assumes a non-null feature has a non-null style.
            imageLoader.load(feature.getStyle().getBackground(), backgroundImageView, ImageLoader.CropMode.TOP);
            descriptionTextView.setText(feature.getLabel());
        }

        actionBoxView.setOnTouchListener(this);

        return actionBoxView;
    }

    /**
     * The page view is returned as the key, so isViewFromObject can compare by identity and
     * destroyItem can remove the same view.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return addActionBoxView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setHomeComponents(HomeComponents homeComponents) {
        this.homeComponents = homeComponents;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return homeComponents == null || homeComponents.getActionBoxArray() == null ? 0 : homeComponents.getActionBoxArray().length;
    }

    /**
     * Expects homeComponents to be non-null; getCount returns 0 without it. A position past the
     * array, such as 3 for a length of 3, returns null and adds nothing.
     */
    public View addActionBoxView(ViewGroup container, int position) {
        Feature[] actionBoxArray = homeComponents.getActionBoxArray();
        View view = null;
        if(actionBoxArray != null && actionBoxArray.length > position) {
            view = createActionBoxView(actionBoxArray[position]);
            container.addView(view);
        }

        return view;
    }

    /**
     * Returns false so the event is not consumed and the click listener still fires. DOWN is
     * forwarded as a press; UP and CANCEL are forwarded as a release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(listener != null) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onPressed();
            }
            else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                listener.onReleased();
            }
        }

        return false;
    }
}
