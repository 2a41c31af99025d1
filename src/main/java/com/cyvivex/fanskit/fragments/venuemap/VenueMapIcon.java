/*
 * Holds the state of one venue map filter button: active and inactive icon resources, a label
 * resource, a toggle key, and enabled and selected flags. The fragment draws the active icon while
 * selected and the inactive one otherwise.
 */
package com.cyvivex.fanskit.fragments.venuemap;

public class VenueMapIcon {

    private int activeIconRes;
    private int inactiveIconRes;
    private boolean enabled;
    private boolean selected;
    /**
     * Sent as the argument of the map page's toggleVisibility call when this button is tapped.
     */
    private String toggleKey;
    private int labelResId;

    public String getToggleKey() {
        return toggleKey;
    }

    public void setActiveIconRes(int activeIconRes) {
        this.activeIconRes = activeIconRes;
    }

    public void setToggleKey(String toggleKey) {
        this.toggleKey = toggleKey;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getActiveIconRes() {
        return activeIconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setInactiveIconRes(int inactiveIconRes) {
        this.inactiveIconRes = inactiveIconRes;
    }

    public int getInactiveIconRes() {
        return inactiveIconRes;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }
}
