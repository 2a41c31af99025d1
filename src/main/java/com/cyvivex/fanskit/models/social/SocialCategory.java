/*
 * Id, name and type of a social category as read from JSON, exposed only through getters.
 */
package com.cyvivex.fanskit.models.social;

/**
 * A category of social entries. type is "photo_wall" or "social_feed".
 */
public class SocialCategory {

    private int id;
    private String name;
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
