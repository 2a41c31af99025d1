// Plain stand-in for the social-login helper's permission list (sign-in service).
package com.socialkit.facebook.session;

public enum Permission {
    USER_FRIENDS(Type.READ),
    PUBLISH_ACTION(Type.PUBLISH);

    public enum Type {
        READ, PUBLISH
    }

    private final Type type;

    Permission(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
