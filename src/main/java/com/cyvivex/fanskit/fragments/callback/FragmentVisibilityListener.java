package com.cyvivex.fanskit.fragments.callback;

/**
 * When a fragment implements this, it will be notified whenever it becomes visible or hidden on screen.
 */
public interface FragmentVisibilityListener {
    /**
     * Called when the fragment is shown.
     */
    public void onBecomeVisible();

    /**
     * Called when the fragment is hidden.
     */
    public void onBecomeHidden();
}
