/*
 * Shows one company's cart as a swipe list of product groups, with a subtotal, a checkout button
 * and a footer list of products the server suggests. The cart is the ProductCache fetched by
 * company id in onResume. refreshSubtotal rereads its groups into productGroups, which the row
 * click, removeItem and the suggestions request all index or send. removeItem and addProduct
 * change the cache, then refresh the subtotal and the cart list, then ask for suggestions again.
 * If the cart is empty in onResume, or becomes empty in removeItem, the fragment pops the back
 * stack instead.
 */
package com.cyvivex.fanskit.activities.concession;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.ProductCache;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductsPostRequest;
import com.cyvivex.fanskit.models.concession.SuggestedItemsResponse;
import com.cyvivex.fanskit.endpoints.ConcessionEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;
import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.fortysevendeg.swipelistview.SwipeListView;

import java.util.List;

public class CartFragment extends BaseFragment {

    /* Views */
    private ViewGroup rootView;
    private SwipeListView cartListView;
    private NonScrollableListView suggestedListView;
    /* Adapters */
    private CartListAdapter cartAdapter;
    private SuggestedProductsAdapter suggestedAdapter;
    /* Data */
    private ProductCache cart;
    private Company company;
    private TextView subtotalText;
    public LayoutInflater inflater;
    /**
     * Returned by getSuggestedProducts. It is null after addProduct until the reply to the new
     * suggestions request arrives.
     */
    private Product[] suggestedProducts;
    /**
     * One inner list per cart row; code that needs a single product for a row uses the first
     * element of that row's list.
     */
    protected List<List<Product>> productGroups;


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_cart, container, false);
        this.inflater = inflater;
        company = JsonBundles.getJsonValue(getArguments(), Company.class);

        /* Checkout */
        setupCheckout();

        /* Cart list view */
        cartListView = (SwipeListView) rootView.findViewById(R.id.cartItemsSwipeListView);
        cartListView.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onClickFrontView(int position) {
                Bundle args = new Bundle();
                // The first product of the group stands for the whole row when opening the details
                // screen.
                JsonBundles.putJsonValue(args, Product.class, productGroups.get(position).get(0));
                JsonBundles.putJsonValue(args, Company.class, company);
                Action action = new Action("productDetailsFragment", args);
                
                ((FansMainActivity)getActivity()).navigateTo(action, true, null);
            }
        });

        /* Suggested Items list view */
        View footerView = inflater.inflate(R.layout.fe_layout_concession_cart_listview_footer, cartListView, false);
        // The footer is added here, before onResume gives the list its adapter, and it holds the
        // suggestions list.
        cartListView.addFooterView(footerView);
        suggestedListView = (NonScrollableListView)footerView.findViewById(R.id.suggestedProductsListView);

        return rootView;
    }

    public void removeItem(int position) {
        // Removes products by the id of the row's first product. The subtotal is refreshed before
        // the adapter is told to redraw, so productGroups already matches the cart.
        cart.removeProducts(productGroups.get(position).get(0).getId());
        refreshSubtotal();
        cartAdapter.notifyDataSetChanged();
        // Slides the swiped row back closed at that position.
        cartListView.closeAnimate(position);
        // This checks the groups reread by refreshSubtotal. Removing the last group leaves the
        // cart screen instead of loading suggestions for an empty request.
        if (productGroups.size() == 0) {
            getFragmentManager().popBackStack();
        } else {
            loadSuggestedItems();
        }
    }

    public void addProduct(Product product) {
        cart.addProduct(product);
        refreshSubtotal();
        cartAdapter.notifyDataSetChanged();

        // Old suggestions are cleared and the footer redrawn before a new request goes out for the
        // changed cart.
        suggestedProducts = null;
        suggestedAdapter.notifyDataSetChanged();
        loadSuggestedItems();
    }

    public final Product [] getSuggestedProducts() {
        return suggestedProducts;
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(this.getString(R.string.fe_analytics_source_id_screen_name_concessions_cart));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart is looked up again on every resume by company id, so changes made on other
        // screens are picked up.
        cart = ProductCache.getInstance(company.getId());

        // An empty cart leaves the screen, and the early return skips building the adapter.
        if (cart.getTotalProductCount() == 0) {
            getFragmentManager().popBackStack();
            return;
        }

        refreshSubtotal();

        // A new adapter is built on each resume, after refreshSubtotal has filled productGroups.
        cartAdapter = new CartListAdapter(this, connectionManager);
        cartListView.setAdapter(cartAdapter);

        loadSuggestedItems();
    }


    /* Raw Helper Methods */
    private void setupCheckout() {
        subtotalText = (TextView)rootView.findViewById(R.id.subtotalTextView);

        Button button = (Button)rootView.findViewById(R.id.checkoutButton);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle args = new Bundle();
                JsonBundles.putJsonValue(args, Company.class, company);
                Action action = new Action("summaryFragment", args);
                
                ((FansMainActivity)getActivity()).navigateTo(action, true, null);
            }
        });
    }

    /**
     * Rereads the groups and shows their summed, discounted price. For example, a group of two
     * products at 5.00 where one has a 1.00 discount gives a subtotal of 9.00.
     */
    private void refreshSubtotal() {
        productGroups = cart.getAllProductGroups();
        float total = sumAllPrices(productGroups);
        subtotalText.setText(String.format(getResources().getString(R.string.fe_cash_amount_format), total));
    }

    private void loadSuggestedItems() {

        // The request carries the current groups, so suggestions are computed for what the cart
        // holds now.
        ProductsPostRequest productsPostRequest = new ProductsPostRequest(productGroups);

        executeRequest(ConcessionEndpoints.getProductSuggestions(EventManager.getInstance().getCurrentEvent().getId(), productsPostRequest), new ActivityRequestTask(this) {

            @Override
            public void deliver(ApiResponse response) {
                // Unsuccessful responses are ignored. A body that fails to parse is only logged,
                // and the footer keeps whatever it showed before.
                if (response.isSuccessful()) {
                    SuggestedItemsResponse itemsResponse;
                    try {
                        itemsResponse = (SuggestedItemsResponse) response.getBody();
                        suggestedProducts = itemsResponse.suggestedProducts;
                        // A new adapter is set for each successful response, after
                        // suggestedProducts has been assigned.
                        suggestedAdapter = new SuggestedProductsAdapter(CartFragment.this, connectionManager);
                        suggestedListView.setAdapter(suggestedAdapter);
                    } catch (InvalidResponseException e) {
                        Log.e("CartFragment", "Could not get suggested items", e);
                    }
                }
            }
        });
    }

    private float sumAllPrices(List<List<Product>> allProductGroups) {
        float sum = 0;

        for (List<Product> group : allProductGroups) {
            sum += sumPrices(group);
        }

        return sum;
    }

    /* Helper Methods */
    public float sumPrices(List<Product> products) {
        // Each product adds its price minus its promotion discount, or its full price when there
        // is no promotion. For example, a product at 4.50 with a 0.50 discount adds 4.00.
        float sum = 0;

        for (Product product : products) {
            if (product.getPromotion() == null) {
                sum += product.getPrice();
            } else {
                sum += product.getPrice() - product.getPromotion().getDiscount();
            }
        }

        return sum;
    }
}
