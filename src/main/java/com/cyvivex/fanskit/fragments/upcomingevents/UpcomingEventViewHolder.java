/*
 * Binds one event's data to a card layout and forwards taps on the card and its two ticket buttons
 * to a listener. The constructor looks up the child views once and tags the buttons with analytics
 * source ids, but only when the layout is the upcoming-event view. It also installs one shared
 * click handler that dispatches on which view was tapped. bindEvent can be called again with other
 * events on the same holder. setListener may be called at any time, because the handler reads the
 * listener field on each tap.
 */
package com.cyvivex.fanskit.fragments.upcomingevents;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.network.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class UpcomingEventViewHolder {

    /**
     * Receives the three user actions; while no listener is set, taps are ignored.
     */
    public interface EventActionListener {
        void onScanTicketClicked();
        void onBuyTicketClicked();
        void onCardClicked();
    }

    private Resources resources;
    private ImageView bannerImage;
    private TextView dateText;
    private TextView titleText;
    private TextView friendsCountText;
    private TextView descriptionText;
    private AnalyticsButton scanTicketButton;
    private AnalyticsButton buyTicketButton;
    private EventActionListener listener;

    private ImageLoader imageLoader;

    /**
     * The layout must contain every view id looked up below, and the two ticket views must be
     * AnalyticsButton instances, or the casts fail.
     */
    public UpcomingEventViewHolder(final View layout, ImageLoader imageLoader, Resources resources) {
        this.imageLoader = imageLoader;
        this.resources = resources;

        bannerImage = (ImageView) layout.findViewById(FanskitResourceIds.ViewIds.event_image_view);
        dateText = (TextView) layout.findViewById(FanskitResourceIds.ViewIds.event_date_text_view);
        titleText = (TextView) layout.findViewById(FanskitResourceIds.ViewIds.event_title);
        descriptionText = (TextView) layout.findViewById(FanskitResourceIds.ViewIds.event_description);
        scanTicketButton = (AnalyticsButton) layout.findViewById(FanskitResourceIds.ViewIds.scan_ticket_button);
        buyTicketButton = (AnalyticsButton) layout.findViewById(FanskitResourceIds.ViewIds.buy_ticket_button);
        friendsCountText = (TextView) layout.findViewById(FanskitResourceIds.ViewIds.friends_count_text_view);

        // Analytics source ids for the buttons of the upcoming event card
        if (layout.getId() == FanskitResourceIds.ViewIds.upcoming_event_view) {
            // Any other layout reusing this holder leaves both buttons' sourceId untouched.
            scanTicketButton.sourceId = resources.getString(FanskitResourceIds.StringIds.fe_analytics_source_id_upcoming_event_scan_button);
            buyTicketButton.sourceId = resources.getString(FanskitResourceIds.StringIds.fe_analytics_source_id_upcoming_event_buy_button);
        }

        // One handler serves all three views; identity comparison against the captured layout and
        // button fields picks the callback, and any other view does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time rather than captured here, so a listener set
                // after construction still receives taps.
                if (UpcomingEventViewHolder.this.listener == null) {
                    return;
                }

                if (v == layout) {
                    UpcomingEventViewHolder.this.listener.onCardClicked();
                } else if (v == scanTicketButton) {
                    UpcomingEventViewHolder.this.listener.onScanTicketClicked();
                } else if (v == buyTicketButton) {
                    UpcomingEventViewHolder.this.listener.onBuyTicketClicked();
                }
            }
        };
        layout.setOnClickListener(listener);
        scanTicketButton.setOnClickListener(listener);
        buyTicketButton.setOnClickListener(listener);
    }

    public void setListener(EventActionListener listener) {
        this.listener = listener;
    }

    /**
     * When the event has no banner or no start date, the banner and date views are left as they
     * were and keep what an earlier bind put there.
     */
    public void bindEvent(Event event) {
        if (event.getStyle() != null && event.getStyle().getBanners() != null && event.getStyle().getBanners().length > 0) {
            // Clearing the bitmap first keeps the previous image from showing while the new one
            // loads; only the first banner of the array is used.
            bannerImage.setImageBitmap(null);
            imageLoader.load(event.getStyle().getBanners()[0], bannerImage);
        }
        if(event.getStartDate() != null) {
            // The pattern comes from a string resource and is applied in the device's default
            // locale; a new formatter is built on every bind.
            SimpleDateFormat format = new SimpleDateFormat(resources.getString(FanskitResourceIds.StringIds.fe_event_date_format), Locale.getDefault());
            dateText.setText(format.format(event.getStartDate()));
        }
        titleText.setText(event.getName());
        // Null and empty descriptions both set the view to GONE, so it takes no space in the card.
        if (event.getEventDescription() != null && !event.getEventDescription().equals("")) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(event.getEventDescription());
        } else {
            descriptionText.setVisibility(View.GONE);
        }
        // Scanning is enabled only for an activated event whose ticket has not been scanned;
        // buying needs a non-null, non-empty purchase URL.
        scanTicketButton.setEnabled(event.isActivated() && !event.isTicketScanned());
        buyTicketButton.setEnabled(event.getPurchaseUrl() != null && !event.getPurchaseUrl().equals(""));
        // Both buttons carry the same event parameters for their analytics events.
        this.scanTicketButton.parameters = AnalyticsParams.eventParams(event);
        this.buyTicketButton.parameters = AnalyticsParams.eventParams(event);

        // A null friends array counts as zero; for example, three friends fill the label's format
        // argument with 3, and no array fills it with 0.
        int friendsCount = event.getFriends() == null ? 0 : event.getFriends().length;
        friendsCountText.setText(String.format(resources.getString(FanskitResourceIds.StringIds.fe_event_friends_label), friendsCount));
    }
}
