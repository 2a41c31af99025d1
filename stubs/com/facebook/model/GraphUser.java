// Plain stand-in for the Facebook SDK 3 user model (sign-in service): the signed-in user's id and name.
package com.facebook.model;

public interface GraphUser {
    String getId();

    String getName();
}
