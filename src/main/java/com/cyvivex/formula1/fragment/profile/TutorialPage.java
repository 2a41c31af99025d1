/*
 * Holds the three resource ids of one tutorial page. They are given once to the constructor and
 * read through getters.
 */
package com.cyvivex.formula1.fragment.profile;

/**
 * One tutorial page: background, title and subtitle resource ids. 0 means none.
 */
public class TutorialPage {

    /**
     * The fields are final and set only by the constructor, so a page cannot change after it is
     * built.
     */
    private final int backgroundResId;
    private final int titleResId;
    private final int subtitleResId;

    public TutorialPage(int backgroundResId, int titleResId, int subtitleResId) {
        this.backgroundResId = backgroundResId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }
}
