// Plain stand-in for the Twitter login helper (sign-in service): the authorization page signs in a stand-in user at once, or is cancelled.
package com.cyvivex.fanskit.twitter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class TwitterHelper {
    public static final int REQUEST_LOGIN = 0;
    public static final int REQUEST_AUTHORIZATION = 1;
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_OK = 1;

    private static TwitterHelper instance;
    // What the stand-in authorization page does next: accept (the user signs in) or cancel.
    private static boolean acceptLogin = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TwitterLoginListener loginListener;
    private String accessToken;

    public static void init(Activity activity) {
        if (instance == null) {
            instance = new TwitterHelper();
        }
    }

    public static TwitterHelper getInstance() {
        return instance;
    }

    public static void setStandInLogin(boolean accept) {
        acceptLogin = accept;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** Registers for login results; without a login yet, the listener is told authorization is needed. */
    public void setLoginListener(TwitterLoginListener listener) {
        loginListener = listener;
        report(accessToken != null ? REQUEST_LOGIN : REQUEST_AUTHORIZATION, accessToken != null ? RESULT_OK : RESULT_FAILED);
    }

    /** Stands in for the browser page: the stand-in user signs in, or cancels. */
    public void openAuthorizationPage(Activity activity) {
        if (acceptLogin) {
            accessToken = "stand-in-twitter-token";
        }
        report(REQUEST_LOGIN, acceptLogin ? RESULT_OK : RESULT_FAILED);
    }

    /** Reads a login callback (an intent whose data carries oauth_verifier), as the page would send. */
    public void handleCallback(Activity activity) {
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data != null && data.getQueryParameter("oauth_verifier") != null) {
            accessToken = "stand-in-twitter-token";
            report(REQUEST_LOGIN, RESULT_OK);
        }
    }

    private void report(final int requestCode, final int resultCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loginListener != null) {
                    loginListener.onLoginResult(requestCode, resultCode);
                }
            }
        });
    }
}
