package com.cyvivex.fanskit.models.notification;

/**
 * Category keys, each mapped to the key provided by the API.
 */
public enum CategoryKey {
    EVENT("event"),
    HOME("home"),
    GUEST_ASSIST("guest_assist");

    CategoryKey(String key) {
        this.key = key;
    }

    /**
     * Set once per constant, and no setter exists to change it.
     */
    private String key;

    public String getKey() {
        return key;
    }

}
