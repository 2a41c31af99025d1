/*
 * The constructor builds a fresh list of five icons for each level, so levels never share icon
 * state. applySelection sets every icon of one level from a page's string states. highlightLast
 * and updateSelections touch only the last icon, so friends must stay last in the list. Levels are
 * looked up by index with List.get, so a level outside 0 to levelCount - 1 throws.
 */
package com.cyvivex.fanskit.fragments.venuemap;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.venuemap.SectionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter icon states of every map level. Each level holds one icon for washrooms, restaurants,
 * exits, wheelchairs and friends, in the order of the icon row and of the pages' filter keys. An
 * icon is enabled when its layer exists on that level's page, and selected while the layer is
 * shown.
 */
public class VenueMapFilters {

    /**
     * The outer index is the level; an icon's index in the inner list matches its index in a
     * page's enable states.
     */
    private final List<List<VenueMapIcon>> levels = new ArrayList<>();

    public VenueMapFilters(int levelCount) {
        for (int level = 0; level < levelCount; level++) {
            List<VenueMapIcon> icons = new ArrayList<>();
            icons.add(createIcon("washrooms", FanskitResourceIds.DrawableIds.fe_venuemap_icon_washroom_red, FanskitResourceIds.DrawableIds.fe_venuemap_icon_washroom, FanskitResourceIds.StringIds.fe_washrooms));
            icons.add(createIcon("restaurants", FanskitResourceIds.DrawableIds.fe_venuemap_icon_restaurant_red, FanskitResourceIds.DrawableIds.fe_venuemap_icon_restaurant, FanskitResourceIds.StringIds.fe_restaurants));
            icons.add(createIcon("exits", FanskitResourceIds.DrawableIds.fe_venuemap_icon_exit_red, FanskitResourceIds.DrawableIds.fe_venuemap_icon_exit, FanskitResourceIds.StringIds.fe_exits));
            icons.add(createIcon("wheelchairs", FanskitResourceIds.DrawableIds.fe_venuemap_icon_wheelchair_red, FanskitResourceIds.DrawableIds.fe_venuemap_icon_wheelchair, FanskitResourceIds.StringIds.fe_wheelchairs));
            icons.add(createIcon("friends", FanskitResourceIds.DrawableIds.fe_venuemap_icon_friend_red, FanskitResourceIds.DrawableIds.fe_venuemap_icon_friend, FanskitResourceIds.StringIds.fe_friends));
            levels.add(icons);
        }
    }

    private VenueMapIcon createIcon(String toggleKey, int activeIconRes, int inactiveIconRes, int labelResId) {
        VenueMapIcon icon = new VenueMapIcon();
        icon.setToggleKey(toggleKey);
        icon.setActiveIconRes(activeIconRes);
        icon.setInactiveIconRes(inactiveIconRes);
        icon.setLabelResId(labelResId);
        return icon;
    }

    /**
     * Returns the stored list itself, so changes to its icons change the filter state.
     */
    public List<VenueMapIcon> getItems(int level) {
        return levels.get(level);
    }

    public boolean hasSelected(int level) {
        for (VenueMapIcon icon : levels.get(level)) {
            if (icon.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the level page's enable states, "true" or "false" per icon in icon order. A page shows
     * every layer it has when it loads, so an enabled icon starts selected; a missing state counts
     * as "false".
     */
    public void applySelection(String[] enableStates, int level) {
        List<VenueMapIcon> icons = levels.get(level);
        for (int i = 0; i < icons.size(); i++) {
            // Example: states {"true","false"} enable and select washrooms, turn off restaurants,
            // and leave the last three off because the array is shorter. The match is
            // case-sensitive, so "TRUE" counts as false.
            boolean enabled = enableStates != null && i < enableStates.length && "true".equals(enableStates[i]);
            icons.get(i).setEnabled(enabled);
            icons.get(i).setSelected(enabled);
        }
    }

    /**
     * Enables the last icon, friends, on every level, so that tapping it loads the friends.
     */
    public void highlightLast() {
        for (List<VenueMapIcon> icons : levels) {
            // Only enables; each icon's selected state is left as it was.
            icons.get(icons.size() - 1).setEnabled(true);
        }
    }

    /**
     * Enables and selects the friends icon on each level where a friend's numeric section lies in
     * the level's range, bounds included, as the page shows those friends; elsewhere it is off.
     */
    public void updateSelections(List<SectionGroup> sectionGroups, List<Ticket> friendsTickets) {
        for (int level = 0; level < levels.size(); level++) {
            // sectionGroups is matched to levels by index, so it needs at least as many entries as
            // there are levels.
            SectionGroup group = sectionGroups.get(level);
            boolean hasFriends = false;
            // Stops at the first friend found on this level; a null list leaves the friends icon
            // off everywhere.
            for (int i = 0; friendsTickets != null && i < friendsTickets.size() && !hasFriends; i++) {
                try {
                    int section = Integer.parseInt(friendsTickets.get(i).getSection());
                    // With a range of 100 to 199, section "150" counts; a section such as "A12"
                    // throws and is skipped.
                    hasFriends = section >= group.getMinRange() && section <= group.getMaxRange();
                } catch (NumberFormatException ex) {
                    // A section that is not a number is on no level.
                }
            }
            List<VenueMapIcon> icons = levels.get(level);
            VenueMapIcon friendsIcon = icons.get(icons.size() - 1);
            // Both states are overwritten, replacing whatever applySelection or highlightLast set
            // for this icon.
            friendsIcon.setEnabled(hasFriends);
            friendsIcon.setSelected(hasFriends);
        }
    }
}
