/*
 * Shows the confirmation message it is started with and offers two buttons, order history and
 * home. Each button returns RESULT_OK with a "result" extra of "order_history" or "home" and
 * closes the screen, and SummaryFragment reads that extra in onActivityResult.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;

public class TransactionCompleteActivity extends BaseActivity{
    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_concessions_confirmation));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FanskitResourceIds.LayoutIds.fe_activity_concession_transaction_complete);
        TextView textView = (TextView) this.findViewById(FanskitResourceIds.ViewIds.confirmationMessageTextView);
        Button orderHistoryButton = (Button) this.findViewById(FanskitResourceIds.ViewIds.orderHistoryButton);
        Button goHomeButton = (Button) this.findViewById(FanskitResourceIds.ViewIds.goHomeButton);
        // The "message" extra is set on the view as plain text, with no HTML parsing.
        String htmlString = this.getIntent().getExtras().getString("message");
        textView.setText(htmlString);

        orderHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This result is read by SummaryFragment.onActivityResult under request code 1012.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "order_history");
                TransactionCompleteActivity.this.setResult(RESULT_OK, returnIntent);
                TransactionCompleteActivity.this.finish();
            }
        });

        goHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "home");
                TransactionCompleteActivity.this.setResult(RESULT_OK, returnIntent);
                TransactionCompleteActivity.this.finish();
            }
        });
    }

    /**
     * Leaving the screen without a button would return no result; with back doing nothing, the
     * screen closes only through its buttons, which always set one.
     */
    @Override
    public void onBackPressed() {
        // block
    }
}
