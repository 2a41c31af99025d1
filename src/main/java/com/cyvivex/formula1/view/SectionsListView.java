/*
 * Flattens a category's sections into one scrolling list in which each section header row is
 * followed by that section's item rows. setCategory builds the row list and installs a new
 * adapter, and the adapter hands each row's view type and view binding back to the row itself, so
 * header and item cells are recycled separately. Every constructor sets up the inflater, which
 * both row kinds need before they bind a view.
 */
package com.cyvivex.formula1.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.cyvivex.formula1.model.generic.GenericDataSetItem;
import com.cyvivex.formula1.model.generic.GenericDataSetSection;

import java.util.ArrayList;
import java.util.List;

public class SectionsListView extends ListView
{
    private LayoutInflater inflater;

    /**
     * Stays null until setCategory runs; the adapter reads it directly, which works because the
     * adapter is only created after this list is filled.
     */
    private List<Row> rows;

    //============================================================================================//
    // enums                                                                                      //
    //============================================================================================//
    public enum RowType
    {
        /**
         * Ordinals double as adapter view types (sections 0, items 1), so reordering or adding
         * constants changes the view types and the count reported by getViewTypeCount.
         */
        DATASET_SECTION,
        DATASET_ITEM
    }

    //============================================================================================//
    // getter/setter methods                                                                      //
    //============================================================================================//
    public void setCategory(GenericDataSetCategory category)
    {
        // Each call replaces the rows and the adapter outright. For example, section A with items
        // a1 and a2 plus section B with no items gives four rows: A, a1, a2, B, so an empty
        // section still shows its header.
        rows = new ArrayList<Row>();

        // Construct the SectionRow & ItemRow data rows.
        GenericDataSetSection[] sections = category.getSections();
        for(int i = 0; i < sections.length; i++)
        {
            GenericDataSetSection section = sections[i];
            rows.add(new SectionRow(section));
            for(int j = 0; j < section.getItems().length; j++)
                rows.add(new ItemRow(section.getItems()[j]));
        }

        setAdapter(new RowAdapter());
    }

    //============================================================================================//
    // classes                                                                                    //
    //============================================================================================//
    public interface Row
    {
        /**
         * Must return a value below RowType.values().length, because that is how many view types
         * the adapter reports.
         */
        public int getViewType();
        /**
         * Because the adapter reports a per-row view type, a non-null view passed in was built by
         * a row of the same type, so it can be reused without checking its layout.
         */
        public View bindView(View view, ViewGroup parent);
    }

    private class RowAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return rows.size();
        }

        @Override
        public Object getItem(int position)
        {
            return getRow(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Ids are just positions, so they do not follow an item when the rows are rebuilt.
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            return getRow(position).getViewType();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return getRow(position).bindView(convertView, parent);
        }

        @Override
        public int getViewTypeCount()
        {
            // Gives 2, one recycling pool for headers and one for items.
            return RowType.values().length;
        }

        public Row getRow(int position)
        {
            return rows.get(position);
        }
    }

    private class SectionRow implements Row
    {
        private final GenericDataSetSection section;

        // Constructors
        public SectionRow(GenericDataSetSection section)
        {
            this.section = section;
        }

        @Override
        public int getViewType()
        {
            return RowType.DATASET_SECTION.ordinal();
        }

        @Override
        public View bindView(View view, ViewGroup parent)
        {
            // Inflates only when no recycled view is offered; attachToRoot is false because the
            // list view attaches the cell itself.
            if(view == null)
                view = inflater.inflate(R.layout.f1_cell_profile_about_section, parent,false);

            TextView labelTextView = (TextView) view.findViewById(R.id.label_text_view);
            labelTextView.setTypeface(FontManager.regularFont);

            String name = section.getName();
            // Visibility is set in both branches because a recycled header may have been hidden by
            // a section with no name; a null name collapses the label with GONE.
            if(name != null)
            {
                labelTextView.setVisibility(View.VISIBLE);
                labelTextView.setText(name);
            }
            else
                labelTextView.setVisibility(View.GONE);

            return view;
        }
    }

    public class ItemRow implements Row
    {
        private final GenericDataSetItem item;

        // Constructors
        public ItemRow(GenericDataSetItem item)
        {
            this.item = item;
        }

        @Override
        public int getViewType()
        {
            return RowType.DATASET_ITEM.ordinal();
        }

        @Override
        public View bindView(View view, ViewGroup parent)
        {
            if(view == null)
                view = inflater.inflate(R.layout.f1_cell_profile_about_item, parent,false);

            AnalyticsButton itemButton = (AnalyticsButton) view.findViewById(R.id.item_button);
            itemButton.setTypeface(FontManager.regularFont);
            // Text is set on every bind so a recycled cell never keeps the previous item's name.
            itemButton.setText(item.getName());

            return view;
        }

        /**
         * Lets a caller that gets this row back from the adapter's getItem reach the underlying
         * data item.
         */
        public GenericDataSetItem getItem()
        {
            return item;
        }
    }


    //============================================================================================//
    // initializers                                                                               //
    //============================================================================================//
    public SectionsListView(Context context)
    {
        super(context, null);

        setLayoutInflater(context);
    }

    public SectionsListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setLayoutInflater(context);
    }

    public SectionsListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setLayoutInflater(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SectionsListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutInflater(context);
    }

    //============================================================================================//
    // methods                                                                                    //
    //============================================================================================//
    private void setLayoutInflater(Context context)
    {
        // Built from the view's own context, so inflated cells pick up the same theme as the list.
        inflater = LayoutInflater.from(context);
    }
}
