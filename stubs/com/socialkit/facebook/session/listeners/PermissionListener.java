// Plain stand-in for the social-login helper's permission listener (sign-in service).
package com.socialkit.facebook.session.listeners;

import com.socialkit.facebook.session.Permission;

public interface PermissionListener {
    void onNotAcceptingPermissions(Permission.Type type);

    void onException(Throwable throwable);

    void onFail(String reason);

    // Called once the login asked for by addPermissionListener has opened the session; a listener of the session hears
    // that it opened.
    default void onSessionStateChanged() {
        if (this instanceof SessionListener) {
            ((SessionListener) this).onSessionOpened();
        }
    }
}
