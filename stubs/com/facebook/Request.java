// Plain stand-in for the Facebook SDK 3 request (sign-in service): the "me" request answers with the stand-in session's user.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback callback;

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    /**
     * Returns nothing, unlike Facebook SDK 3, whose call returns a RequestAsyncTask and queries
     * the Graph API.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphUser user = session != null && session.isOpened() ? session.getUser() : null;
                callback.onCompleted(user, new Response(Request.this));
            }
        });
    }
}
