package com.cyvivex.fanskit.activities.concession;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductItem;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/***
 * This class is for showing product details.
 * It shows a product's media (as a horizontal pager), price information and
 * product items/options.
 * The contents of the product as well as the quantity of the product are stored and updated
 * in ProductCache.
 *
 */
public class ProductDetailsFragment extends BaseFragment {
	/**
	 * The quantity is the size of selectedProducts. The cart is written only by the add-to-cart
	 * and checkout buttons.
	 */
	private ViewGroup rootView;
	private ImageLoader imageLoader;
	private ProductCache cart;
	private Button addToCartButton;
	private Button checkoutButton;
	private ExpandableListView detailsListView;
	private ProductExpandableAdapter productAdapter;
	private List<Product> selectedProducts;
	private List<Product> cartProducts;
	private Product product;
	private Company company;
	
	private void setUpHeader(ViewGroup header) {

		ViewPager bannerViewPager = (ViewPager) header.findViewById(R.id.banner_view_pager);
		CirclePageIndicator bannerIndicator = (CirclePageIndicator) header.findViewById(R.id.banner_page_indicator);
		bannerViewPager.setAdapter(new BannerPagerAdapter());
		
		// The page indicator is attached only when there are at least two banners to page through.
		if(product != null && product.getStyle() != null && product.getStyle().getBanners().length > 1) {
			// Indicator
			bannerIndicator.setViewPager(bannerViewPager);
		}
		
		
		TextView promoPriceTextView = (TextView) header.findViewById(R.id.promotionPriceTextView);
		TextView productName = (TextView) header.findViewById(R.id.productNameTextView);
		Button decreaseButton = (Button) header.findViewById(R.id.decreaseQuantity);
		Button increaseButton = (Button) header.findViewById(R.id.increaseQuantity);
		final TextView quantityTextView = (TextView) header.findViewById(R.id.productQuantityTextView);

		if (product.getPromotion() != null) {

			TextView priceTextView = (TextView)header.findViewById(R.id.priceBeforePromotionTextView);
			priceTextView.setText(String.format(getResources().getString(R.string.fe_cash_amount_format), product.getPrice()));
			// Shows the original price struck through next to the discounted one.
			priceTextView.setPaintFlags(priceTextView.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
			priceTextView.setVisibility(View.VISIBLE);
			
			TextView promotionName = (TextView) header.findViewById(R.id.promotionNameTextView);
			promotionName.setText(product.getPromotion().getName());
			((LinearLayout)header.findViewById(R.id.promotionTriangleLayout)).setVisibility(View.VISIBLE);
			// The promotional price is the price minus the discount, e.g. 5.00 − 1.50 shows as
			// 3.50.
			promoPriceTextView.setText(String.format(getResources().getString(R.string.fe_cash_amount_format), product.getPrice() - product.getPromotion().getDiscount()));
		} else {
			promoPriceTextView.setText(String.format(getResources().getString(R.string.fe_cash_amount_format), product.getPrice()));
		}
		
		
		productName.setText(product.getName());
		quantityTextView.setText(Integer.toString(selectedProducts.size()));
		
		decreaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the most recently added unit. At zero the click does nothing.
				if(selectedProducts.size() > 0) {
					selectedProducts.remove(selectedProducts.size() - 1);
					quantityTextView.setText(Integer.toString(selectedProducts.size()));
					
					//enable the checkout button if we remove an item from the list view
					boolean enable = selectedProducts.size() > 0 || cart.getTotalProductCount() > 0;

					//disable the checkout button if this is the only product in the list
					if (selectedProducts.size() == 0 && cart.getTotalProductCount() == 1) {
						// With the selection emptied and one unit left in the cart: if that unit
						// is this product, checkout is disabled; if it is another product,
						// checkout stays enabled.
						enable = cart.getProductCount(product.getId()) == 0;
					}
					
					//disable the button altogether if the cart is empty for this item
					checkoutButton.setEnabled(enable);
					// Add-to-cart stays enabled while the cart still holds this product, so saving
					// an empty selection can clear it.
					enable = cart.getProductCount(product.getId()) > 0 || selectedProducts.size() > 0;
					addToCartButton.setEnabled(enable);
					
					//reset the list
					productAdapter.notifyDataSetChanged();
				}
			}
		});

		increaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each added unit is built from the fragment arguments, one Product per unit.
				Product nextProduct = JsonBundles.getJsonValue(getArguments(), Product.class);
				selectedProducts.add(nextProduct);

				//expand the first group when the first product is added
				if (selectedProducts.size() == 1)
					detailsListView.expandGroup(0, true);

				quantityTextView.setText(Integer.toString(selectedProducts.size()));

				//enable the buttons if the value is currently changed
				checkoutButton.setEnabled(true);
				addToCartButton.setEnabled(true);
				
				//reset the list
				productAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Wires the cart buttons. It needs cart, product and selectedProducts to be set first, so it
	 * is called only after they are assigned.
	 */
	private void setUpCartButtons() {
		addToCartButton = (Button) rootView.findViewById(R.id.addToCartButton);
		checkoutButton = (Button) rootView.findViewById(R.id.checkeOutButton);

		//the title depends on whether the product is already in the cart
		addToCartButton.setText(cartProducts != null ? R.string.fe_update_cart_title : R.string.fe_add_to_cart_title);

		// Initially enabled only if the cart already holds this product.
		addToCartButton.setEnabled(cart.getProductCount(product.getId())> 0);
		checkoutButton.setEnabled(selectedProducts.size() > 0 || cart.getTotalProductCount() > 0);
		
		addToCartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores the current selection under this product's id, then returns to the
				// previous screen.
				cart.setProducts(product.getId(), selectedProducts);
				getFragmentManager().popBackStack();
			}
		});

		checkoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cart.setProducts(product.getId(), selectedProducts);
				Bundle args = new Bundle();
				JsonBundles.putJsonValue(args, Company.class, company);
				final Action action = new Action("summaryFragment", args);
				FansMainActivity activity = (FansMainActivity)getActivity();
				activity.navigateTo(action, true, "SummaryFragment");
			}
		});
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_product_details, container, false);

		product = JsonBundles.getJsonValue(getArguments(), Product.class);
		company = JsonBundles.getJsonValue(getArguments(), Company.class);
		// Carts are kept per company id, so each company has its own cart contents.
		cart = ProductCache.getInstance(company.getId());
		
		cartProducts = cart.getProductsCopy(product.getId());

		//check if products have already been added to the "cart"
		selectedProducts = cartProducts != null? cartProducts : new ArrayList<Product>();

		imageLoader = new ImageLoader(this.connectionManager);
		setUpCartButtons(); //this sets up the cart buttons
		
		detailsListView = (ExpandableListView) rootView.findViewById(R.id.productDetailsExpandableListView);
		ViewGroup listHeader = (ViewGroup)inflater.inflate(R.layout.fe_layout_concession_product_details_expandable_list_header, detailsListView, false);
		// The header is added before setAdapter and is not selectable, so tapping the banner area
		// does not act as a list item.
		detailsListView.addHeaderView(listHeader, null, false);

		setUpHeader(listHeader);
		// Set up section headers for list view.
		productAdapter = new ProductExpandableAdapter(this.getActivity(), selectedProducts, connectionManager);
		detailsListView.setAdapter(productAdapter);
		
		detailsListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			//only expand one section at a time
			int selectedGroup = 0;
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Tapping the open group collapses it. Tapping another group closes the open one,
				// opens the tapped one and scrolls it to the top.
				if (groupPosition == selectedGroup) {
					if (detailsListView.isGroupExpanded(groupPosition))
						detailsListView.collapseGroup(groupPosition);
					else
						detailsListView.expandGroup(groupPosition);
				} else {
					detailsListView.collapseGroup(selectedGroup); // Collapses the section if not already collapsed.
					detailsListView.expandGroup(groupPosition); // Expands the section.
					
					selectedGroup = groupPosition;
					detailsListView.setSelectionFromTop(groupPosition, 0);
				}

				//need to set return to true in order for this to work
				return true;
			}
		});
		
		
		//check if it is first time in, and there is a product option. Then expand that group in list
		if (selectedProducts.size() > 0 && ProductItem.hasProductOptions(selectedProducts.get(0).getProductItems())) {
			detailsListView.expandGroup(0, true);
		}

		return rootView;
	}

	private class BannerPagerAdapter extends PagerAdapter {

		/**
		 * Returns the ImageView itself as the page key, which is what isViewFromObject compares by
		 * identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(getActivity());
			imageLoader.load(product.getStyle().getBanners()[position], imageView, ImageLoader.CropMode.TOP);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((ImageView) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return (arg0 == arg1);
		}

		@Override
		public int getCount() {
			// Zero pages when there is no product, style or banner array.
			return (product != null && product.getStyle() != null && product.getStyle().getBanners() != null) ? product.getStyle().getBanners().length : 0;
		}
	}

}
