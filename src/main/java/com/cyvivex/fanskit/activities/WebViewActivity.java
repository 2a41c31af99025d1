/*
 * Loads the "url" extra into a WebView with JavaScript enabled and titles the screen with the
 * "caller" extra. It logs a screen-change analytics event only when "analytics_source_id" is
 * present. PageLoadTracker counts pages started minus pages finished, so setLoadingVisible(true)
 * is called when the count leaves zero and setLoadingVisible(false) only when it returns to zero.
 */
package com.cyvivex.fanskit.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.models.ActionArguments;

public class WebViewActivity extends BaseActivity implements ActionArguments{

    private WebView webView;
    private int pendingPageLoads;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_rules_and_conditions);

        webView = (WebView) findViewById(R.id.rulesAndConditionsWebView);

        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PageLoadTracker());

        Intent intent = getIntent();
        // Extras are read without a null check, so this activity expects to be started with them.
        String url = intent.getExtras().getString("url");
        setTitle(intent.getExtras().getString("caller"));
        String analyticsId = intent.getExtras().getString("analytics_source_id");

        if (analyticsId != null) {
            AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_screen_change), analyticsId, null);
        }

        // Reset before loading so that the first onPageStarted sees zero and switches loading on.
        pendingPageLoads = 0;
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Cancel any page loading still in progress
        webView.stopLoading();
        super.onDestroy();
    }

    private class PageLoadTracker extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Example: start A (0 to 1, shown), start B (1 to 2), finish A (2 to 1, still shown),
            // finish B (1 to 0, hidden).
            pendingPageLoads--;
            if (pendingPageLoads == 0) {
                setLoadingVisible(false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Checked before the increment, so only a start from an idle state calls
            // setLoadingVisible(true).
            if (pendingPageLoads == 0) {
                setLoadingVisible(true);
            }
            pendingPageLoads++;
            super.onPageStarted(view, url, favicon);
        }
    }
}
