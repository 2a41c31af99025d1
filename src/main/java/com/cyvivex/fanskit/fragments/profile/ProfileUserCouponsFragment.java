/*
 * Fetches the user's coupons when the content view is created and shows them in a list.
 * loadCoupons shows the activity's loader, requests the coupons and, on success, keeps the
 * response, shows the empty-state text only when there are no coupons and attaches a CouponAdapter
 * over the array. An unsuccessful response goes to the activity's handleApiError. Both paths hide
 * the loader.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.concession.Coupon;
import com.cyvivex.fanskit.models.profile.UserCouponsResponse;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;

/**
 * The Class ProfileUserCouponsFragment. Shows the coupons of the user.
 */
public class ProfileUserCouponsFragment extends BaseFragment {

	/** The coupons list view. */
	private ListView couponsListView;
	
	/** The root view. */
	private ViewGroup rootView;
	
	/** The coupons response. */
	private UserCouponsResponse couponsResponse;

	/**
	 * Requests the user coupons and fills the list with them.
	 */
	private void loadCoupons() {
		((BaseActivity) getActivity()).setLoadingVisible(true);
		executeRequest(ProfileEndpoints.getUserCoupons(), new ActivityRequestTask(this) {
			@Override
			public void deliver(ApiResponse response) {
				if (response.isSuccessful()) {
					try {
						couponsResponse = (UserCouponsResponse) response.getBody();
						// The empty-state text is visible only when the array has zero coupons.
						rootView.findViewById(R.id.coupons_empty_text_view).setVisibility(couponsResponse.getUserCoupons().length > 0 ? View.GONE : View.VISIBLE);
						
						// A new adapter replaces any earlier one, so the list shows only the
						// latest response.
						CouponAdapter adapter = new CouponAdapter(couponsResponse.getUserCoupons());
						couponsListView.setAdapter(adapter);
					} catch (InvalidResponseException e) {
						Log.e("ProfileUserCouponsFragment", "Could not get list of coupons", e);
					}
				} else {
					((BaseActivity) getActivity()).handleApiError(response);
				}

				((BaseActivity) getActivity()).setLoadingVisible(false);
			}
		});
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Initialize Root View with Layout.
		rootView = (ViewGroup) inflater.inflate(R.layout.fe_fragment_profile_user_coupons, container, false);

		couponsListView = (ListView) rootView.findViewById(R.id.coupons_list_view);
		// Requests the coupons on every view creation, so recreating the view fetches them again.
		loadCoupons();
		return rootView;
	}
	
	@Override
	public void onBeforeStart(){
		super.onBeforeStart();
		// Sets the analytics screen name before the base start logic continues.
		setScreenName(getString(R.string.fe_analytics_source_id_screen_name_coupons_screen));
	}

	/**
	 * The Class CouponAdapter.
	 */
	private class CouponAdapter extends BaseAdapter {
		
		/** The coupons. */
		private Coupon[] coupons;

		/**
		 * Instantiates a new coupon adapter.
		 *
		 * @param coupons the coupons
		 */
		private CouponAdapter(Coupon[] coupons){
			// A null array is rejected here, so getCount and getView can always index coupons.
			if (coupons == null) {
				throw new IllegalArgumentException("User Coupons Array cannot be null!");
			}

			this.coupons = coupons;
		}

		/**
		 * Gets the coupon at a position.
		 *
		 * @param index the index
		 * @return the coupon
		 */
		public Coupon getCoupon(int index) {
			// Plain array access: an index outside 0 to length-1 throws
			// ArrayIndexOutOfBoundsException.
			return coupons[index];
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public int getCount() {
			return coupons.length;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public Object getItem(int position) {
			return getCoupon(position);
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public long getItemId(int position) {
			// Row ids are just positions, so an id changes when the array changes.
			return position;
		}

		/* (non-Javadoc)
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get layout inflater.
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflate respected cell layout.
			if (convertView == null) {
				// Only newly inflated cells get the icon, because it is the same for every row.
				// The text below is set on every call, since a recycled cell still shows the
				// previous row's coupon.
				convertView = inflater.inflate(R.layout.fe_cell_profile_user_coupon, parent, false);
				ImageView couponImageView = (ImageView) convertView.findViewById(R.id.couponImageView);
				couponImageView.setImageResource(R.drawable.fe_user_profile_wallet_coupons);
			}

			// Populate views.
			TextView couponTitle = (TextView) convertView.findViewById(R.id.couponNameTextView);
			couponTitle.setText(getCoupon(position).getName());

			TextView couponDescription = (TextView) convertView.findViewById(R.id.couponDescriptionTextView);
			couponDescription.setText(getCoupon(position).getDescription());

			return convertView;
		}
	}
}
