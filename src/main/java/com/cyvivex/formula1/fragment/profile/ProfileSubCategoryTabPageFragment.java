/*
 * Shows one data-set category as a sectioned list inside a profile tab and opens the action of a
 * tapped item. The category id comes from the fragment arguments set by ProfileFragment, and the
 * load request code is derived from it. onStart either binds a category restored from state or
 * starts SubCategoryLoadTask, which stores and binds the result. The loaded category is saved as
 * JSON so a recreated fragment skips the network call.
 */
package com.cyvivex.formula1.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.cyvivex.formula1.view.SectionsListView;

public class ProfileSubCategoryTabPageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = ProfileSubCategoryTabPageFragment.class.getSimpleName();

    private GenericDataSetCategory category;
    private SectionsListView listView;

    /**
     * Request code unique to this tab's category, set in onCreate; createTask and getTaskArgs
     * answer only this code and return null for any other.
     */
    private int requestCode;
    private int tabCategoryId;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            category = JsonBundles.getJsonValue(savedInstanceState, GenericDataSetCategory.class);
        }

        listView = (SectionsListView) inflater.inflate(R.layout.f1_fragment_profile_user_about, container, false);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int requestCode) {
        if (requestCode == this.requestCode) {
            return new SubCategoryLoadTask();
        }

        return null;
    }

    @Override
    public Object[] getTaskArgs(int requestCode) {
        if (requestCode == this.requestCode) {
            int eventId = EventManager.getInstance().getCurrentEvent().getId();
            // Sends the event id first and the category id second, read back as args[0] and
            // args[1] in SubCategoryLoadTask.
            return new Integer[]{eventId, tabCategoryId};
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing argument reads as 0 and gives request code 2000; for example, tabCategoryId 7
        // gives requestCode 2007.
        tabCategoryId = getArguments().getInt(ProfileFragment.categoryIdKey);
        // each category tab gets its own request code
        requestCode = 2000 + tabCategoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is destroyed so the fragment does not hold on to
        // it.
        listView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SectionsListView.Row row = (SectionsListView.Row) parent.getItemAtPosition(position);

        // Only data-set item rows navigate; taps on any other row type are ignored.
        if (row.getViewType() == SectionsListView.RowType.DATASET_ITEM.ordinal()) {
            SectionsListView.ItemRow sectionRow = (SectionsListView.ItemRow) row;

            Action action = sectionRow.getItem().getAction();
            ((FansMainActivity) getActivity()).navigateTo(action, true, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(category != null) {
            JsonBundles.putJsonValue(outState, GenericDataSetCategory.class, category);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (category == null) {
            setLoadingVisible(true);

            getTask(requestCode);
        } else {
            // A category restored from state is bound directly, so the loading state is never
            // shown on this path.
            listView.setCategory(category);
        }
    }

    private class SubCategoryLoadTask extends ApiTask<Integer, Void, GenericDataSetCategory> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected GenericDataSetCategory runInBackground(Integer... args) {
            int eventId = args[0];
            int categoryId = args[1];

            return ((Formula1DataSource) api).getDataSetCategory(eventId, categoryId);
        }

        @Override
        protected void handleError(ApiException exception) {
            super.handleError(exception);
            setLoadingVisible(false);
        }

        @Override
        protected void onSuccess(GenericDataSetCategory category) {
            setLoadingVisible(false);

            // Kept in the field so onSaveInstanceState can persist it and later onStart calls skip
            // the load.
            ProfileSubCategoryTabPageFragment.this.category = category;

            listView.setCategory(category);
        }
    }
}
