/*
 * Wraps the session it is given and keeps no other state.
 */
package com.cyvivex.fanskit.models;

import com.cyvivex.fanskit.models.authentication.Session;

/**
 * The logged-in user, read from the session.
 */
public class User {

    private final Session session;

    public User(Session session) {
        this.session = session;
    }
}
