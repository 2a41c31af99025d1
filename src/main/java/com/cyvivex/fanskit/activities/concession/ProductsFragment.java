/*
 * Shows one concession category's products for a company in the current event as a grid, under a
 * header that holds a banner, the company's order-taking status, a countdown and an info button.
 * On resume, reloadData fetches the product list if none is held, and a successful product
 * response then starts a company fetch. The company response sets the status text, starts a
 * countdown to the next status change and attaches promotions to matching products before the grid
 * is redrawn. When the countdown ends it fetches the company again. A product id passed in the
 * arguments is clicked automatically once the products contain it, and a saved flag stops that
 * click from repeating after recreation.
 */
package com.cyvivex.fanskit.activities.concession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.HeaderGridView;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.endpoints.ConcessionEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.Category;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.concession.CompanyShowResponse;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductsIndexResponse;
import com.cyvivex.fanskit.models.concession.Promotion;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class ProductsFragment extends BaseFragment {

	private Company company;
	private Category category;
	private Product[] products;
	/**
	 * Formats the remaining milliseconds as a clock. onCreateContentView sets its zone to UTC so
	 * that, for example, 3,725,000 ms shows as 01:02:05 with no local offset added.
	 */
	private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Status change strings must carry a date, a time and a zone name; strings that do not parse
	 * take the ParseException branch in startCountdown, which hides the countdown.
	 */
	private DateFormat statusDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
	private CountDownTimer countDownTimer;
	private BaseAdapter adapter;
	/**
	 * Read from the "product_id" argument; getInt gives 0 when it is absent, and refreshGrid only
	 * auto-selects when this is positive.
	 */
	private int productId;
	/**
	 * Keeps the automatic product click to at most once; onSaveInstanceState saves it under
	 * "select-product-done".
	 */
	private boolean productSelected;
	private ImageLoader imageLoader;
	private TextView countDownTextView;
	private Promotion[] promotions;
	private TextView takingOrdersTextView;
	private FansKit fansKit;
	
	// Start the count down to the company's next status change
	private void startCountdown(final String companyStatusChange) {
		// Cancels any running timer first, so that a reload does not leave two timers writing to
		// the same text view.
		stopCountdown();
		Date date = null;
		try {
			date = statusDateFormat.parse(companyStatusChange);
		} catch (ParseException e) {
			e.printStackTrace();
			countDownTextView.setVisibility(View.GONE);
			return;
		}
		long currentTime = System.currentTimeMillis();
		long targetTime = date.getTime();
		
		long diff = targetTime - currentTime;
		// Rounds down to whole seconds, e.g. 5,750 ms becomes 5,000 ms, so the displayed values
		// start on a whole second.
		diff -= diff % 1000;
		// A change time that has passed, or is less than a second away, hides the countdown and
		// starts no timer.
		if (diff <= 0) {
			countDownTextView.setVisibility(View.GONE);
			return;
		}
		
		countDownTextView.setVisibility(View.VISIBLE);
		CountDownTimer timer = new CountDownTimer(diff, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				countDownTextView.setText(timeFormat.format(new Date(millisUntilFinished)));
			}
			
			@Override
			public void onFinish() {
				countDownTextView.setVisibility(View.GONE);
				// Fetches the company again once the status has changed, which sets the new status
				// and may start a countdown to the following change.
				loadCompany();
			}
		};
		countDownTimer = timer;
		timer.start();
	}

	private void loadProducts() {
		setLoadingVisible(true);

		executeRequest(ConcessionEndpoints.getProducts(EventManager.getInstance().getCurrentEvent().getId(), category.getId()),
				new ActivityRequestTask(this) {

					@Override
					public void deliver(ApiResponse response) {
						if (response.isSuccessful()) {
							try {
								ProductsIndexResponse body = (ProductsIndexResponse) response.getBody();
								// products is assigned before refreshGrid so the adapter sees the
								// new count, and loadCompany runs afterwards because
								// applyPromotions walks this array.
								products = body.getFormatedProducts();
								refreshGrid();
								setLoadingVisible(false);
								loadCompany();
							} catch (InvalidResponseException e) {
								Log.e("ProductsFragment", "Could not get a list of products", e);
								setLoadingVisible(false);
							}
						} else {
							// products stays unchanged here, so if it was null the next reloadData
							// asks for the product list again.
							setLoadingVisible(false);
						}
					}
				});
	}

	private void loadCompany() {
		setLoadingVisible(true);

		executeRequest(ConcessionEndpoints.getCompany(EventManager.getInstance().getCurrentEvent().getId(), company.getId()),
				new ActivityRequestTask(this) {

					@Override
					public void deliver(ApiResponse response) {
						if (response.isSuccessful()) {
							try {
								CompanyShowResponse body = (CompanyShowResponse) response.getBody();
								takingOrdersTextView.setText(body.status);
								// When the response has no change time, no new timer is started.
								if(body.statusChangeTime != null) {
									startCountdown(body.statusChangeTime);
								}
								promotions = body.promotions;
								applyPromotions();
							} catch (InvalidResponseException e) {
								Log.e("ProductsFragment", "Could not get get company", e);
							}
						}
						// The loading indicator is hidden whether the request succeeded or failed.
						setLoadingVisible(false);
					}
				});
	}

	private void applyPromotions() { 
		if (promotions != null) {
			// Every promotion is compared with every product, and each product with the same id
			// gets it; if two promotions name one product, the later one in the array remains.
			for (Promotion promotion : promotions) {
				for (Product product : products) {
					if (product.getId() == promotion.getProductId()) {
						product.setPromotion(promotion);
					}
				}
			}
		}
		// The grid is redrawn even when there are no promotions, so the cart quantities are
		// refreshed.
		refreshGrid();
		
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.fe_fragment_concession_products, container, false);
				

		HeaderGridView listView = (HeaderGridView)layout.findViewById(R.id.products_grid_view);
		listView.setVerticalScrollBarEnabled(false);
		// Inflated with the grid as the parent but not attached, so that its layout params come
		// from the grid before addHeaderView adds it.
		LinearLayout listHeader = (LinearLayout)inflater.inflate(R.layout.fe_layout_concession_products_gridview_header,listView, false);
		ImageView bannerImageView = (ImageView)listHeader.findViewById(R.id.bannerImageView);
		
		// The banner is loaded only when the category has a style that has a banner.
		if(category !=null && category.getStyle() != null && category.getStyle().getBanner() != null){
			imageLoader.load(category.getStyle().getBanner(), bannerImageView, ImageLoader.CropMode.TOP);
		}
		takingOrdersTextView = (TextView)listHeader.findViewById(R.id.takingOrdersTextView);
		countDownTextView = (TextView)listHeader.findViewById(R.id.countDownTextView);
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Button infoButton = (Button)listHeader.findViewById(R.id.concessionStatusInfoButton);
		
		infoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				// The URL comes from a resource template that is filled in with the client id of
				// the kit obtained in onAttach.
				intent.putExtra("url", String.format(getResources().getString(R.string.fe_concession_info_url),fansKit.getFansAppCustomizer().getClientId()));
				intent.putExtra("caller", getActivity().getResources().getString(R.string.fe_concession_info_title));
				startActivity(intent);
			}
		});
		
		listView.addHeaderView(listHeader);
		
		adapter = new ProductsAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header occupies the first two grid positions
				if (position >= 2) {
					Bundle params = new Bundle();
					// Grid positions are shifted by the two header cells, so position 5 opens
					// products[3].
					JsonBundles.putJsonValue(params, Product.class, products[position - 2]);
					JsonBundles.putJsonValue(params, Company.class, company);
					params.putInt("selectedCompanyId", company.getId());

					Action action = new Action("productDetailsFragment", params);
					((FansMainActivity) getActivity()).navigateTo(action, true, "PRODUCT_DETAILS_TRANSACTION_TAG");
				}
			}
		});

		if (savedInstanceState != null) {
			// Restores the array saved in onSaveInstanceState, so that on resume reloadData only
			// fetches the company and not the product list.
			products = JsonBundles.getJsonValue(savedInstanceState, Product[].class);
		}
		return layout;
	}

	public void refreshGrid() {
		adapter.notifyDataSetChanged();

		View view = getView();
		// getView is null before the content view exists or after it is destroyed, so in that case
		// only the adapter is notified.
		if (!productSelected && productId > 0 && products != null && view != null) {
			HeaderGridView listView = (HeaderGridView) view.findViewById(R.id.products_grid_view);
			for (int i = 0; i < products.length; i++) {
				if (products[i].getId() == productId) {
					long id = adapter.getItemId(i);
					// Adds the two header positions back, so products[0] is clicked as position 2
					// and onItemClick maps it back to index 0.
					listView.performItemClick(listView, i + 2, id);
					productSelected = true;
					return;
				}
			}
		}
	}

	public void reloadData() {
		// Runs only while the fragment is resumed, because the request callbacks update views in
		// the header.
		if (isResumed()) {
			if (products == null) {
				loadProducts();
			} else {
				loadCompany();
			}
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the info button, which reads the client id from it.
		fansKit = ((FansApplication)activity.getApplication()).getFansKit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(connectionManager);
		Bundle params = getArguments();
		if (params != null) {
			company = JsonBundles.getJsonValue(params, Company.class);
			category = JsonBundles.getJsonValue(params, Category.class);
			productId = params.getInt("product_id");
		}
		if (savedInstanceState != null) {
			productSelected = savedInstanceState.getBoolean("select-product-done");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the timer while the fragment is paused; onResume calls reloadData, which fetches
		// the company and can start the countdown again.
		stopCountdown();
	}

	private void stopCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Products are stored as JSON so a recreated fragment can draw the grid without fetching
		// the list again.
		JsonBundles.putJsonValue(outState, Product[].class, products);
		outState.putBoolean("select-product-done", productSelected);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Redraws the grid on start and tries the pending automatic selection again if products
		// are already present.
		refreshGrid();
	}

	public class ProductsAdapter extends BaseAdapter {
		private Context context;
		private ProductCache cartManager;
		protected ImageLoader imageLoader;

		public ProductsAdapter(Context context) {
			this.context = context.getApplicationContext();
			imageLoader = new ImageLoader(connectionManager);
		}

		@Override
		public int getCount() {
			// Reports no items while products is null, so the grid shows only its header before
			// the first load.
			return products == null ? 0 : products.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns null because bind reads the products array directly by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			// The item id is the index into products, which refreshGrid passes to performItemClick.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Fetches the cart cache for the current company on every call; bind reads quantities
			// from it.
			cartManager = ProductCache.getInstance(company.getId());

			ProductViewHolder holder = null;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.fe_cell_concession_products_product, parent, false);
				holder = new ProductViewHolder(convertView);
				// The holder is stored in the tag, so recycled cells skip the findViewById calls.
				convertView.setTag(holder);
			} else {
				holder = (ProductViewHolder) convertView.getTag();
			}

			holder.bind(position);

			return convertView;
		}

		private class ProductViewHolder {

			private View itemView;
			private ImageView itemImageView;
			private TextView itemNameTextView;
			private RelativeLayout promotionLayout;
			private TextView promotionTextView;

			public ProductViewHolder(View itemView) {
				this.itemView = itemView;
				itemImageView = (ImageView) itemView.findViewById(R.id.itemImageView);
				itemNameTextView = (TextView) itemView.findViewById(R.id.itemNameTextView);
				promotionLayout = (RelativeLayout) itemView.findViewById(R.id.promotionLayout);
				promotionTextView = (TextView) itemView.findViewById(R.id.promotionTextView);
			}

			@SuppressWarnings("deprecation")
			private void bind(int position) {
				
				if (products[position].getPromotion() != null) {
					promotionLayout.setVisibility(View.VISIBLE);
					promotionTextView.setText(products[position].getPromotion().getName());
				} else {
					// INVISIBLE, not GONE, keeps the space of the promotion badge, so cells with
					// and without a promotion keep the same layout.
					promotionLayout.setVisibility(View.INVISIBLE);
				}
				
				if (products[position].getStyle() != null && products[position].getStyle().getIcon() != null) {
					imageLoader.load(products[position].getStyle().getIcon(), itemImageView);
				}
				
				// The quantity is the size of the collection the cache returns for this product
				// id, or 0 when it returns null.
				int count = cartManager.getProductsCopy(products[position].getId()) == null ? 0 : cartManager.getProductsCopy(products[position].getId()).size();

				String productName = products[position].getName();
				String quantityLabel = getResources().getString(R.string.fe_quantity_label);
				String quantity = "<b>" + count + "</b>";
				// The name, a line break, the label and the count in bold are rendered as HTML; a
				// count of 3 gives the label followed by a bold 3.
				itemNameTextView.setText(Html.fromHtml(productName + "<br>" + quantityLabel + " " + quantity));

				// Even positions get 20 pixels of left padding and odd positions 20 pixels of
				// right padding, which puts the margin on the outer side of each column when the
				// grid has two columns.
				if (position % 2 == 0) {
					itemView.setPadding(20, 0, 0, 0);
				} else {
					itemView.setPadding(0, 0, 20, 0);
				}
			}
		}
	}
}
