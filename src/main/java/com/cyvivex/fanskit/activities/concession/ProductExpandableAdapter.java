/*
 * Drives an expandable list where each group is a product and each child is one of that product's
 * items. A child row shows the item name and a nested list of the item's options through
 * ProductOptionsAdapter. Groups and children are addressed by their index in the products list and
 * in each product's item array, and those indexes also serve as ids. The list is empty unless the
 * first product has options. Views are inflated once per convertView and their children looked up
 * again on every call, with no holder.
 */
package com.cyvivex.fanskit.activities.concession;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.ColorRes;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductItem;
import com.cyvivex.fanskit.network.RequestManager;

import java.util.List;

/**
 * toUpperCase and String.format below use the default locale, and the annotation silences the lint
 * warning about that.
 */
@SuppressLint("DefaultLocale")
public class ProductExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Product> products;
    /**
     * Passed to each ProductOptionsAdapter, which hands it to each OptionAdapter.
     */
    private RequestManager listener;

    public ProductExpandableAdapter(Context context, List<Product> products, RequestManager listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    public Product getProduct(int groupPosition) {
        return products.get(groupPosition);
    }

    public ProductItem getProductItem(int groupPosition, int childPosition) {
        // Throws for an index outside the product's item array.
        return products.get(groupPosition).getProductItems()[childPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getProductItem(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_products_details_expandable_listview_child, parent, false);
        }

        NonScrollableListView optionsList = (NonScrollableListView) convertView.findViewById(ViewIds.productOptionsListView);
        TextView productItemTextView = (TextView) convertView.findViewById(ViewIds.productItemTextView);

        productItemTextView.setText(getProductItem(groupPosition, childPosition).name.toUpperCase());
        // The label shows only when the product has more than one item, so a single-item product
        // shows just its options.
        productItemTextView.setVisibility((getChildrenCount(groupPosition) > 1) ? View.VISIBLE : View.GONE);

        // A new options adapter is built on every call so a recycled child shows this item's
        // options; that adapter turns a null option array into an empty list.
        optionsList.setAdapter(new ProductOptionsAdapter(context, getProductItem(groupPosition, childPosition).productOptions, listener));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The product's item array must be non-null.
        return products.get(groupPosition).getProductItems().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getProduct(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Only the first product's items are checked: if they have options every product becomes a
        // group, otherwise no groups show.
        return (products.size() > 0 && ProductItem.hasProductOptions(products.get(0).getProductItems())) ? products.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_products_details_expandable_listview_group, parent, false);
        }
        // Even groups get the blue background and odd groups red, the reverse of the cart product
        // rows.
        convertView.setBackgroundResource(groupPosition % 2 == 0 ? ColorRes.fe_canadiens_blue_color : ColorRes.fe_canadiens_red_color);
        convertView.invalidate();
        TextView group = (TextView) convertView.findViewById(ViewIds.productNameTextView);
        // Two spaces separate the uppercased description from the count, so the second of 3
        // products reads "DESCRIPTION  2/3".
        group.setText(String.format("%s  %d/%d", getProduct(groupPosition).getDescription().toUpperCase(), groupPosition + 1, products.size()));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the products list keeps its order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children only display options; taps are handled by the option grids nested inside them.
        return false;
    }

}
