/*
 * Shows the profile wallet as three tappable sections: order history, coupons and credit cards.
 * Each section logs a button analytics event and navigates to its own wallet screen.
 * onCreateContentView inflates the layout, then runs findViews and setListeners in that order,
 * because the listeners are attached to the views that findViews stores.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;

public class WalletTabPageFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup orderHistoryLayout;
    private ViewGroup couponsLayout;
    private ViewGroup creditCardsLayout;

    /**
     * Set in onCreateContentView. findViews reads from it, so it must be assigned before findViews
     * runs.
     */
    private ViewGroup root;

    private void findViews() {
        orderHistoryLayout = (ViewGroup) root.findViewById(FanskitResourceIds.ViewIds.orderHistoryLayout);
        couponsLayout = (ViewGroup) root.findViewById(FanskitResourceIds.ViewIds.couponsLayout);
        creditCardsLayout = (ViewGroup) root.findViewById(FanskitResourceIds.ViewIds.creditCardsLayout);

    }

    /**
     * All three sections share this fragment as their listener; onClick tells them apart by view
     * id.
     */
    private void setListeners() {
        orderHistoryLayout.setOnClickListener(this);
        couponsLayout.setOnClickListener(this);
        creditCardsLayout.setOnClickListener(this);

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                    Bundle savedInstanceState) {

        root = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_profile_user_wallet, parent, false);

        findViews();
        setListeners();

        return root;
    }

    /**
     * Maps the tapped view id to an action name and an analytics source id. An id that matches
     * none of the three sections leaves action null, so nothing is logged and no navigation
     * happens.
     */
    @Override
    public void onClick(View view) {
        final Action action;
        String sourceId = null;
        int viewId = view.getId();

        if (viewId == FanskitResourceIds.ViewIds.orderHistoryLayout) {
            action = new Action("profileWalletOrderHistory", (Bundle) null);
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_profile_orders_btn);
        } else if (viewId == FanskitResourceIds.ViewIds.couponsLayout) {
            action = new Action("profileWalletCoupons", (Bundle) null);
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_profile_coupons_btn);
        } else if (viewId == FanskitResourceIds.ViewIds.creditCardsLayout) {
            action = new Action("profileWalletCreditCard", (Bundle) null);
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_profile_cards_btn);
        } else {
            action = null;
        }

        // The analytics event is logged before navigating, using the source id chosen above.
        if (action != null) {
            AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), sourceId, null);
            ((FansMainActivity) this.getActivity()).navigateTo(action, true, null);
        }
    }
}
