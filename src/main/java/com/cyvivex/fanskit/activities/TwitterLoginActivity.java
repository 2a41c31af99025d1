/*
 * Shows a login button and runs Twitter login through the TwitterHelper singleton, which onCreate
 * initialises before any other use. Each creation and each new intent hands the activity to
 * handleCallback, so a login callback delivered back here is processed. Results arrive in
 * onLoginResult, where request 1 with result 0 opens the authorization page.
 */
package com.cyvivex.fanskit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.twitter.TwitterHelper;
import com.cyvivex.fanskit.twitter.TwitterLoginListener;

/**
 * Activity that uses TwitterHelper to perform user login flow.
 */
public class TwitterLoginActivity extends BaseActivity implements TwitterLoginListener {

    private Button loginButton;

    @Override
    public void onLoginResult(int requestCode, int resultCode) {
        // Only the listed request and result pairs act; any other code is ignored.
        switch(requestCode) {
            case 0:
                if (resultCode == 1) {
                    Log.e("Twitter Login", "w00t!");
                }
                break;
            case 1:
                if (resultCode == 0) {
                    TwitterHelper.getInstance().openAuthorizationPage(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_twitter_login);

        // Init TwitterHelper
        TwitterHelper.init(this);

        loginButton = (Button)findViewById(R.id.loginButton);
        // The click only registers this activity as the login listener and starts no request
        // itself.
        loginButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Register for login callbacks
                TwitterHelper.getInstance().setLoginListener(TwitterLoginActivity.this);
            }
        });
        // Handle login callbacks
        TwitterHelper.getInstance().handleCallback(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes the new intent the one getIntent returns before handleCallback runs.
        setIntent(intent);
        // Handle login callbacks delivered with the new intent
        TwitterHelper.getInstance().handleCallback(this);
    }
}
