/*
 * Shows the coupons that apply to an order, read from the fragment arguments as JSON, in a list
 * where tapping a row flips that coupon's selected flag. The selection is kept on the Coupon
 * objects themselves, and the adapter redraws each row's check icon from it. The button gathers
 * the ids of the selected coupons and hands them, with a "back" action flagged as a coupons
 * update, to the main activity.
 */
package com.cyvivex.fanskit.activities.concession;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.Coupon;
import com.cyvivex.fanskit.models.concession.CreateOrderResponse;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.List;

public class AvailableCouponsFragment extends BaseFragment {

    /**
     * Kept so the adapter's getView can inflate rows; it is assigned in onCreateContentView before
     * the adapter exists.
     */
    private LayoutInflater inflater;
    /* Views */
    private ViewGroup container;
    private ListView couponsListView;
    /* Data */
    private CreateOrderResponse orderResponse;
    /* Adapters */
    private CouponAdapter couponAdapter;


    
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
        this.container = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_availabe_coupons, container, false);

        // Must be read before the CouponAdapter is built below, because the adapter constructor
        // takes its coupons from orderResponse.
        orderResponse = JsonBundles.getJsonValue(getArguments(), CreateOrderResponse.class);
        this.inflater = inflater;

        Button addCouponsButton = (Button)this.container.findViewById(R.id.addCouponsButton);

        addCouponsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ids are collected in array order. For example, coupons with ids 4, 7 and 9 where
                // 4 and 9 are selected give [4, 9]; with nothing selected the result is an empty
                // array.
                List<Integer> selectedIds = new ArrayList<Integer>();

                for (Coupon coupon : orderResponse.getApplicableUserCoupons()) {
                    if (coupon.isSelected()) {
                        selectedIds.add(coupon.getId());
                    }
                }

                // Bundle.putIntArray needs a primitive int[], so the boxed list is copied over one
                // element at a time.
                int[] ids = new int[selectedIds.size()];
                for(int i = 0; i < selectedIds.size(); i++) {
                    ids[i] = selectedIds.get(i);
                }

                Bundle args = new Bundle();
                args.putBoolean("COUPONS_UPDATE_REQUEST", true);
                args.putIntArray("result", ids);

                // The "back" action carries the selected ids under "result", and
                // COUPONS_UPDATE_REQUEST marks the bundle as a coupon update.
                Action actionNavigation = new Action("back", args);

                FansMainActivity mainActivity = (FansMainActivity)getActivity();
                mainActivity.navigateTo(actionNavigation, false, "SummaryFragment");

            }
        });

        couponsListView = (ListView)this.container.findViewById(R.id.couponsListView);
        couponAdapter = new CouponAdapter();
        couponsListView.setAdapter(couponAdapter);
        couponsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list has no header, so the tapped position is used directly as the index
                // into the coupon array.
                Coupon coupon = orderResponse.getApplicableUserCoupons()[i];
                coupon.setSelected(!coupon.isSelected());
                // Redrawing the rows is what changes the tapped row's icon, because bind reads
                // isSelected again.
                couponAdapter.notifyDataSetChanged();
            }
        });
        
        return this.container;
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(this.getString(R.string.fe_analytics_source_id_screen_name_concessions_coupons));
    }

    /* Adapters */
    public class CouponAdapter extends BaseAdapter {

        /**
         * Captured once in the constructor; getCount and getCoupon both index this array.
         */
        private Coupon [] coupons;

        public CouponAdapter() {
            coupons = orderResponse.getApplicableUserCoupons();
        }

        public Coupon getCoupon(int position) {
            return coupons[position];
        }

        @Override
        public int getCount() {
            return coupons.length;
        }

        @Override
        public Object getItem(int position) {
            return getCoupon(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CouponViewHolder coupomViewHolder;

            // Rows are recycled: a new row is inflated only when there is no convertView, and its
            // holder rides in the view tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fe_cell_concession_available_coupons_coupon, parent, false);
                coupomViewHolder = new CouponViewHolder(convertView);
                convertView.setTag(coupomViewHolder);
            } else {
                coupomViewHolder = (CouponViewHolder) convertView.getTag();
            }

            coupomViewHolder.bind(getCoupon(position));

            return convertView;
        }


        private class CouponViewHolder {

            public ImageView checkIcon;
            public TextView nameText;


            public CouponViewHolder(View view) {
                checkIcon = (ImageView) view.findViewById(R.id.checkedCouponImageView);
                nameText = (TextView) view.findViewById(R.id.couponNameTextView);
            }

            public void bind(Coupon coupon) {
                nameText.setText(coupon.getName());
                // The icon is chosen from the current selected flag on every bind, so a recycled
                // row never keeps a stale check.
                checkIcon.setImageResource(coupon.isSelected() ? R.drawable.fe_item_multiple_option_selected : R.drawable.fe_item_not_selected);
            }

        }

    }

}
