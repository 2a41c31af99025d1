// Plain stand-in for the social-login helper's session listener (sign-in service).
package com.socialkit.facebook.session.listeners;

public interface SessionListener {
    void onSessionOpened();

    void onSessionClosed();

    void onSessionUnknown();

    void onException(Throwable throwable);

    void onFail(String reason);
}
