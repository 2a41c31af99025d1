/*
 * Lets the user pick the driver for one podium position from an input's choices. The arguments
 * carry the position index, the choices already picked for each position, and the inputs. The
 * picks become a map from choice id to position, which lets the adapter disable and mark choices
 * taken by other positions. The list groups choices by their first group, with separator rows
 * between groups. A tap stores the choice, passes it to the parent PodiumPredictorFragment found
 * through the arguments, and pops the back stack.
 */
package com.cyvivex.formula1.fragment.interactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Group;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDriverFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * The podium position being edited; it indexes both selectedDrivers and the inputs array.
     */
    private int driverIndex;
    private Choice[] selectedDrivers;
    /**
     * Maps a choice id to the position that picked it, built once from selectedDrivers. If a
     * choice was picked at two positions, the later one is kept.
     */
    private Map<Integer, Integer> selectedIndexes;
    private ImageLoader imageLoader;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        Bundle arguments = getArguments();
        this.driverIndex = arguments.getInt("driver-index");
        this.selectedDrivers = JsonBundles.getJsonValue(arguments, Choice[].class, "selected-drivers");
        this.selectedIndexes = new HashMap<Integer, Integer>();
        // Null entries are positions with no pick yet and are skipped.
        for (int i = 0; i < selectedDrivers.length; i++) {
            Choice choice = selectedDrivers[i];
            if (choice != null) {
                this.selectedIndexes.put(choice.getId(), i);
            }
        }
        // Read without a key. The entry at driverIndex supplies the choices for this position, so
        // the array must be longer than driverIndex.
        Input[] inputs = JsonBundles.getJsonValue(arguments, Input[].class);
        Input input = inputs[driverIndex];
        listView.setAdapter(new DriverAdapter(input));
        listView.setOnItemClickListener(this);
        listView.setBackgroundResource(R.drawable.interactive_predictor_results_background);
        return listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateContentView, so the adapter can load
        // images from its first getView.
        imageLoader = new ImageLoader(connectionManager);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Separators and choices held by other positions are disabled, so only a choice this
        // position may take reaches here.
        Choice choice = (Choice) parent.getItemAtPosition(position);
        selectedDrivers[driverIndex] = choice;
        ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        // The parent fragment was stored in the arguments under this key; getFragment restores the
        // reference through the fragment manager.
        PodiumPredictorFragment parentFragment = (PodiumPredictorFragment) getFragmentManager().getFragment(getArguments(), "podium-driver");
        parentFragment.setChoice(driverIndex, choice);
        getFragmentManager().popBackStack();
    }

    /**
     * The ordinals serve as the adapter's view types: DRIVER is 0 and SEPARATOR is 1.
     */
    private enum CellType {
        DRIVER, SEPARATOR
    }

    private class DriverAdapter extends BaseAdapter {

        private List<Choice> items;

        /**
         * Flattens the choices into items, putting null between runs of different group ids. For
         * example, first group ids 5, 5, 7 and none give A, B, null, C, null, D. No separator
         * comes before the first choice, and choices without groups count as group -1.
         */
        public DriverAdapter(Input input) {
            Choice[] choices = input.getChoices();
            this.items = new ArrayList<Choice>();
            if (choices != null) {
                int lastGroupId = -1;
                for (Choice choice: choices) {
                    int groupId;
                    Group[] groups = choice.getGroups();
                    if (groups != null && groups.length > 0) {
                        groupId = groups[0].getId();
                    } else {
                        groupId = -1;
                    }
                    // A null entry marks a separator between driver groups
                    if (lastGroupId != groupId && !items.isEmpty()) {
                        items.add(null);
                    }
                    items.add(choice);
                    lastGroupId = groupId;
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getChoice(position);
        }

        public Choice getChoice(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            Choice choice = items.get(position);
            // Separators have no id of their own.
            return (choice != null) ? choice.getId() : AdapterView.INVALID_ROW_ID;
        }

        @Override
        public int getViewTypeCount() {
            return CellType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return (items.get(position) == null) ? CellType.SEPARATOR.ordinal() : CellType.DRIVER.ordinal();
        }

        @Override
        public boolean isEnabled(int position) {
            // A choice is enabled when no position holds it or when this position holds it. For
            // example, with id 12 at position 0 and id 30 at position 2, editing position 0
            // enables 12 but not 30.
            if (items.get(position) != null) {
                Integer index = selectedIndexes.get(items.get(position).getId());
                return index == null || index == driverIndex;
            } else {
                return false;
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes ListView ask isEnabled for each position.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CellType type = CellType.values()[getItemViewType(position)];
            View view = null;
            switch (type) {
                case DRIVER: {
                    DriverCellHolder holder;
                    if (convertView == null) {
                        view = getActivity().getLayoutInflater().inflate(R.layout.f1_cell_driver, parent, false);
                        holder = new DriverCellHolder();
                        holder.pictureView = (ImageView) view.findViewById(R.id.f1_driver_picture);
                        holder.nameView = (TextView) view.findViewById(R.id.f1_driver_name);
                        holder.groupLabel = (TextView) view.findViewById(R.id.f1_group_label);
                        holder.selectionIcon = (ImageView) view.findViewById(R.id.f1_selection_label);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (DriverCellHolder) view.getTag();
                    }

                    Choice choice = getChoice(position);
                    // Cleared first so a recycled cell does not keep the previous picture.
                    holder.pictureView.setImageBitmap(null);
                    Style style = choice.getStyle();
                    if (style != null) {
                        String url = style.getIcon();
                        if (url != null) {
                            imageLoader.load(url, holder.pictureView);
                        }
                    }
                    holder.nameView.setText(choice.getLabel());

                    Group[] groups = choice.getGroups();
                    if (groups != null && groups.length > 0) {
                        Group group = groups[0];
                        if (group != null) {
                            holder.groupLabel.setText(group.getLabel());
                        }
                    }

                    // The icon is reset for the recycled cell, then replaced with the numbered
                    // icon of the position that holds the choice; position 1, for example, shows
                    // the second icon. The choice held by the position being edited stays
                    // unselected. Positions must be 0 to 2 to index this array.
                    holder.selectionIcon.setImageResource(R.drawable.interactive_predictor_circle_unselected);
                    int[] selectedIcons = {
                        R.drawable.interactive_predictor_circle_selected_1,
                        R.drawable.interactive_predictor_circle_selected_2,
                        R.drawable.interactive_predictor_circle_selected_3
                    };
                    Integer index = selectedIndexes.get(choice.getId());
                    if (index != null && index != driverIndex) {
                        holder.selectionIcon.setImageResource(selectedIcons[index]);
                    }

                    break;
                }
                case SEPARATOR: {
                    if (convertView == null) {
                        // A plain view sized by the separator height dimension; a recycled
                        // separator is reused as it is.
                        view = new View(getActivity());
                        int separatorHeight = getResources().getDimensionPixelSize(R.dimen.f1_driver_list_separator_height);
                        view.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, separatorHeight));
                    } else {
                        view = convertView;
                    }
                }
            }
            return view;
        }

        /**
         * The views are looked up once per inflated driver cell and kept in its tag.
         */
        private class DriverCellHolder {
            private ImageView pictureView;
            private TextView nameView;
            private TextView groupLabel;
            private ImageView selectionIcon;
        }
    }

}
