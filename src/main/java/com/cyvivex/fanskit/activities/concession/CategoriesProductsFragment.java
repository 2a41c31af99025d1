/*
 * Shows the products of one category as swipeable tabs: one ProductsFragment page per subcategory,
 * or a single page for the category itself when it has none. A footer leads to the cart or to
 * checkout. Category, company and company_type come from the arguments, and the cart is the
 * company's ProductCache. The tab opened first is the one whose id equals selectedCategoryId. The
 * selected page's reloadData runs on each page change and again on every start, and onStart also
 * refreshes the footer from the cart.
 */
package com.cyvivex.fanskit.activities.concession;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.concession.Category;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.util.JsonBundles;

public class CategoriesProductsFragment extends ContainerFragment implements ViewPager.OnPageChangeListener, ActionArguments {

    /* Views */
    private ViewGroup rootView;
    private ViewGroup footerLayout;
    private Button goToCartButton;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /* Fragments */
    private ProductsFragment [] pages;

    /* Data */
    private Category rootCategory;
    /**
     * Taken from the "category_id" argument or from saved state. It is reset to 0 once a page
     * matches, so a later rebuild of the view no longer picks that tab by id.
     */
    private int selectedCategoryId;

    private Category [] subCategories;
    private Company company;
    private ProductCache cart;

    
    private void setUpFooter() {
        footerLayout = (ViewGroup)rootView.findViewById(R.id.productsFooterLayout);

        goToCartButton = (Button)rootView.findViewById(R.id.goToCartButton);

        // The cart button label shows the total product count in the cart.
        String itemsText = String.format(getResources().getString(R.string.fe_cart_content_label), cart.getTotalProductCount());
        goToCartButton.setText(itemsText);

        Button checkoutButton = (Button)rootView.findViewById(R.id.checkoutButton);

        goToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                JsonBundles.putJsonValue(args, Company.class, company);
                Action action = new Action("cartFragment", args);

                ((FansMainActivity)getActivity()).navigateTo(action, true, null);
            }
        });

        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                JsonBundles.putJsonValue(args, Company.class, company);
                Action action = new Action("summaryFragment", args);
                
               
                ((FansMainActivity)getActivity()).navigateTo(action, true, "SummaryFragment");
            }
        });

        // The footer is hidden while the cart is empty.
        footerLayout.setVisibility(cart.getTotalProductCount() != 0 ? View.VISIBLE : View.GONE);
    }


	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_products, container, false);

        Bundle args = getArguments();

        rootCategory = JsonBundles.getJsonValue(args, Category.class);
        company = JsonBundles.getJsonValue(args, Company.class);
        // The cart is per company. setUpFooter and onStart both read it, so it must be set before
        // the setUpFooter call below.
        cart = ProductCache.getInstance(company.getId());
        subCategories = rootCategory.getCategories();
        
        // Set titles for restaurants / store
        String companyType = getArguments().getString("company_type");
        if(companyType.equals("restaurant")) {
            showMessage(getString(R.string.fe_restaurant_title));
        } else if(companyType.equals("merchandise")) {
        	showMessage(getString(R.string.fe_store_title));
        }

        // For example, three subcategories give three pages, and null subcategories give one page
        // built from the root category.
        pages = new ProductsFragment[subCategories == null ? 1 : subCategories.length];
        int index = 0;
        for (int i = 0; i < pages.length; i++) {
            Category category;
            if (subCategories != null) {
                category = subCategories[i];
            } else {
                category = rootCategory;
            }
            // The first page whose category id matches becomes the starting tab; if none matches,
            // index stays 0.
            if (selectedCategoryId == category.getId()) {
                selectedCategoryId = 0;
                index = i;
            }

            Bundle productFragmentArgs = new Bundle();
            // Each page gets every incoming argument plus its own category, which replaces the
            // root category.
            productFragmentArgs.putAll(args);
            JsonBundles.putJsonValue(productFragmentArgs, Category.class, category);

            // Page fragments are keyed by their index as a string, "0", "1" and so on.
            pages[i] = (ProductsFragment) getOrCreateFragment(""+i, ProductsFragment.class, productFragmentArgs);
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.concession_products_view_pager);
        viewPager.setAdapter(new ProductsPagerAdapter());

        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.concession_products_sliding_tabs);
        tabLayout.setViewPager(viewPager);
        // The starting tab is set after the tab layout is attached to the pager.
        viewPager.setCurrentItem(index);
        
        // The listener goes on the tab layout, wrapping the pager with this fragment passed in as
        // the page-change listener.
        tabLayout.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(R.string.fe_analytics_source_id_tabs_concessions), this));
        
        setUpFooter();

        return rootView;

	}
    

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reloads the page that has just become current.
        pages[position].reloadData();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// getInt gives 0 when "category_id" is absent, and a value from saved state replaces it.
    	selectedCategoryId = getArguments().getInt("category_id");
    	
    	if (savedInstanceState != null) {
    		selectedCategoryId = savedInstanceState.getInt("selected-category-id");
    	}
    }
    
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	savedInstanceState.putInt("selected-category-id", selectedCategoryId);
    	super.onSaveInstanceState(savedInstanceState);
    }
    
    
    @Override
    public void onStart() {
    	super.onStart();
    	
    	// Recomputed on every start, so the footer matches the cart when the user comes back to
    	// this screen.
    	footerLayout.setVisibility(cart.getTotalProductCount() != 0 ? View.VISIBLE : View.GONE);

        String itemsText = String.format(getResources().getString(R.string.fe_cart_content_label), cart.getTotalProductCount());
        goToCartButton.setText(itemsText);
    	
    	// Also reloads the current page, which onPageSelected does for tab changes.
    	onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FontManager.applyFont(tabLayout, Typeface.DEFAULT_BOLD);

    }

    /* Adapters */
    private class ProductsPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

        public ProductsPagerAdapter() {
            super(CategoriesProductsFragment.this.getFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            // Pages come from the array built in onCreateContentView.
            return pages[i];
        }

        @Override
        public int getCount() {
            // Uses the same null rule as the pages array, so the count always equals pages.length.
            return CategoriesProductsFragment.this.subCategories == null ? 1 : CategoriesProductsFragment.this.subCategories.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The single page is titled with the root category's name; otherwise each tab shows
            // its subcategory's name.
            if (CategoriesProductsFragment.this.subCategories == null) {
                return CategoriesProductsFragment.this.rootCategory.getName();
            } else {
                return CategoriesProductsFragment.this.subCategories[position].getName();
            }
        }
    }

}
