// Plain stand-in for the social-login helper's permission listener (sign-in service).
package com.socialkit.facebook.session.listeners;

import com.socialkit.facebook.session.Permission;

public interface PermissionListener {
    void onNotAcceptingPermissions(Permission.Type type);

    void onException(Throwable throwable);

    void onFail(String reason);

    // Called once the login asked for by addPermissionListener has opened the session.
    default void onSessionStateChanged() {
    }
}
