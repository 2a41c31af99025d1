/*
 * Loads the sections of one information category through an API task and shows them as a list of
 * section titles, text rows and icon rows. onStart shows the loading indicator and requests task
 * 0, which createTask answers with a SectionLoadTask. That task's background step fetches sections
 * for a position and category id. onSuccess stores them in the sections field and then builds an
 * ItemAdapter from that field. The adapter flattens the sections into rows, serves three view
 * types, and on click navigates to the row's action through the host activity.
 */
package com.cyvivex.formula1.fragment.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.fragment.BaseInformationCategoryFragment;
import com.cyvivex.formula1.model.generic.GenericDataSetItem;
import com.cyvivex.formula1.model.generic.GenericDataSetSection;

import java.util.ArrayList;
import java.util.List;

public class InformationCategoryFragment extends BaseInformationCategoryFragment {

    /**
     * Set only by SectionLoadTask.onSuccess; ItemAdapter reads it in its constructor, so it must
     * be assigned before an adapter is built.
     */
    private GenericDataSetSection[] sections;

    @Override
    public ApiTask<?, ?, ?> createTask(int task) {
        // The task id is ignored: every id yields a new SectionLoadTask.
        return new SectionLoadTask();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLoadingVisible(true);
        getTask(0);
    }

    private class ItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private List<Row> items;
        private ImageLoader imageLoader = new ImageLoader(connectionManager);

        /**
         * Flattens sections in order: a title row when the section has a name, then for each item
         * a text row if it has a name, else an icon row if its style has an icon, else nothing.
         * Example: a section named A with items [named x, icon-only, neither] gives three rows:
         * title A, text x, icon.
         */
        public ItemAdapter() {
            this.items = new ArrayList<Row>();
            for (GenericDataSetSection section : sections) {
                if (section.getName() != null) {
                    items.add(new SectionTitle(section.getName()));
                }
                GenericDataSetItem[] sectionItems = section.getItems();
                if (sectionItems != null) {
                    for (GenericDataSetItem item : sectionItems) {
                        if (item.getName() != null) {
                            items.add(new TextItem(item.getName(), item.getAction()));
                        } else if (item.getStyle() != null && item.getStyle().getIcon() != null) {
                            items.add(new IconItem(item.getStyle().getIcon(), item.getAction()));
                        }
                    }
                }
            }
        }

        public Row getEntry(int position) {
            return items.get(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            Row r = getEntry(position);
            return !(r instanceof SectionTitle);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public int getItemViewType(int position) {
            // The numbers 0 to 2 must stay below getViewTypeCount, so that recycled convertViews
            // come back only to rows of the same type and the casts in getView hold.
            int result = 0;

            Object item = getEntry(position);
            if (item instanceof SectionTitle) {
                result = 0;
            } else if (item instanceof TextItem) {
                result = 1;
            } else if (item instanceof IconItem) {
                result = 2;
            }

            return result;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row item = getEntry(position);
            View result = null;
            int type = getItemViewType(position);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Each case reuses convertView when given and otherwise inflates its layout; the
            // layout root must be a TextView for cases 0 and 1 and an ImageView for case 2, or the
            // casts below throw.
            switch (type) {
                case 0:
                    result = convertView;
                    if (result == null) {
                        result = inflater.inflate(R.layout.f1_layout_information_section_title, parent, false);
                    }

                    ((TextView) result).setText(((SectionTitle) item).title);

                    // Apply the custom fonts.
                    FontManager.applyFont(result, FontManager.regularFont);

                    break;
                case 1:
                    result = convertView;
                    if (result == null) {
                        result = inflater.inflate(R.layout.f1_layout_text_information_item, parent, false);
                    }

                    ((TextView) result).setText(((TextItem) item).text);

                    // Apply the custom fonts
                    FontManager.applyFont(result, FontManager.regularFont);

                    break;
                case 2:
                    result = convertView;
                    if (result == null) {
                        result = inflater.inflate(R.layout.f1_layout_image_information_item, parent, false);
                    }

                    imageLoader.load(((IconItem) item).iconName, (ImageView) result);

                    break;
                default:
                    result = convertView;
                    break;
            }

            return result;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Row item = getEntry(position);
            // TextItem and IconItem both extend ActionItem, so any row but a section title
            // navigates; the host activity must be a FansMainActivity for the cast to succeed.
            if (item instanceof ActionItem) {
                FansMainActivity activity = (FansMainActivity) getActivity();
                activity.navigateTo(((ActionItem) item).action, true, null);
            }
        }

        /**
         * Common base of all rows; it carries no data and lets every row kind share one list and
         * be told apart with instanceof.
         */
        private class Row {

        }

        private class TextItem extends ActionItem {

            private String text;

            public TextItem(String text, Action action) {
                super(action);
                this.text = text;
            }

        }

        private class IconItem extends ActionItem {

            private String iconName;

            public IconItem(String iconName, Action action) {
                super(action);
                this.iconName = iconName;
            }

        }

        private class ActionItem extends Row {

            private Action action;

            public ActionItem(Action action) {
                this.action = action;
            }

        }

        private class SectionTitle extends Row {

            private String title;

            public SectionTitle(String title) {
                this.title = title;
            }

        }

    }

    private class SectionLoadTask extends ApiTask<Integer, Void, GenericDataSetSection[]> {

        @Override
        protected Context getContext() {
            return InformationCategoryFragment.this.getActivity();
        }

        @Override
        protected void handleError(ApiException exception) {
            // Hides the loading indicator before passing the error to the default handling.
            InformationCategoryFragment.this.setLoadingVisible(false);

            super.handleError(exception);
        }

        @Override
        protected void onSuccess(GenericDataSetSection[] sections) {
            // Stored before the adapter is made, because the ItemAdapter constructor reads this
            // field, not the method argument.
            InformationCategoryFragment.this.sections = sections;

            // A null result binds nothing and leaves the loading indicator as it is; a missing
            // view skips binding but still hides the indicator.
            if (sections != null) {
                View view = InformationCategoryFragment.this.getView();
                if (view != null) {
                    ListView listView = (ListView) view.findViewById(R.id.information_list);
                    ItemAdapter adapter = new ItemAdapter();
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(adapter);
                }
                InformationCategoryFragment.this.setLoadingVisible(false);
            }
        }

        protected GenericDataSetSection[] loadSections(Integer... params) {
            // Expects at least two parameters, position first and category id second; fewer throws
            // ArrayIndexOutOfBoundsException.
            int position = params[0];
            int categoryId = params[1];

            return ((Formula1DataSource) api).getDataSetSections(position, categoryId);
        }

        @Override
        protected GenericDataSetSection[] runInBackground(Integer... arg0) {
            return loadSections(arg0);
        }

    }

}
