/*
 * Scans ticket barcodes with the camera through a ZBarScannerView and submits the decoded code for
 * an event, either to validate it or to redeem it for a ticketing period. handleResult extracts
 * the code and calls submitCode, which stores it and runs task 0 or 1. createTask and getTaskArgs
 * supply the matching task and its arguments. The camera stops while a popup is shown, and
 * resumeScanning restarts it when any popup other than the success one is answered. The manual
 * entry screen opened from the button can also end this activity with RESULT_OK.
 */
package com.cyvivex.fanskit.activities.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.analytics.AnalyticsImageButton;
import com.cyvivex.fanskit.barcodescanner.core.CameraUtils;
import com.cyvivex.fanskit.barcodescanner.zbar.BarcodeFormat;
import com.cyvivex.fanskit.barcodescanner.zbar.Result;
import com.cyvivex.fanskit.barcodescanner.zbar.ZBarScannerView;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.PopupDialogFragment;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.List;

public class ScanTicketActivity extends BaseActivity implements View.OnClickListener, ZBarScannerView.ResultHandler, PopupDialogFragment.ResultListener {
    /**
     * These are the formats handed to the scanner view in setupViews. The static block also loads
     * the native iconv library when the class is first initialized.
     */
    public static final List<BarcodeFormat> scanFormats = new ArrayList<BarcodeFormat>();
    private static final String TAG = ScanTicketActivity.class.getSimpleName();
    static {
        scanFormats.add(BarcodeFormat.I25);
        scanFormats.add(BarcodeFormat.QRCODE);
        scanFormats.add(BarcodeFormat.CODE39);
        System.loadLibrary("iconv");
    }

    private AnalyticsImageButton flashButton;
    private ZBarScannerView scannerView;

    /**
     * Kept apart from the scanner's own state so that onResume can reapply the flash after the
     * camera restarts.
     */
    private boolean flashOn = false;
    /**
     * Set when the error popup opens, so a further call to showError shows nothing until
     * resumeScanning clears the flag.
     */
    private boolean scanPaused = false;
    private String scannedCode;

    private int eventId;
    /**
     * The default -1 means validate only. onCreate replaces it with the "ticketing-period-id"
     * extra, keeping -1 when that key is absent.
     */
    private int ticketingPeriodId = -1;

    /**
     * Only I25 counts as primary, and handleResult then submits its contents whole.
     */
    public static boolean isPrimaryFormat(BarcodeFormat format) {
        if (BarcodeFormat.I25.equals(format)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike showError, this does not set scanPaused. The camera stays off because answering the
     * success popup finishes the activity.
     */
    private void showSuccess(String message) {
        scannerView.stopCamera();
        PopupDialogFragment dialog = PopupDialogFragment.newInstance(message);
        dialog.setPositiveButton(R.string.fe_ok_label);
        dialog.showForActivity(this, "success_message_dialog");
    }

    private void showError(String errorMessage) {
        if (!scanPaused) {
            scanPaused = true;
            scannerView.stopCamera();
            PopupDialogFragment dialog = PopupDialogFragment.newInstance(errorMessage);
            dialog.setPositiveButton(R.string.fe_ok_label);
            dialog.showForActivity(this, "error_message_dialog");
        }
    }

    private void submitCode(String rawCode) {
        this.scannedCode = rawCode;
        setLoadingVisible(true);
        switch (ticketingPeriodId) {
            case -1:
                runTask(0);
                break;
            default:
                runTask(1);
                break;
        }
    }

    private void setupViews() {
        flashButton = (AnalyticsImageButton) findViewById(R.id.flashButton);
        FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
        AnalyticsButton enterTicketManuallyButton = (AnalyticsButton) findViewById(R.id.enterTicketManuallyButton);
        enterTicketManuallyButton.setOnClickListener(this);

        if (CameraUtils.isFlashSupported(this)) {
            flashButton.setOnClickListener(this);
        } else {
            flashButton.setEnabled(false);
            flashButton.setVisibility(View.GONE);
        }

        //Initialize scanner
        scannerView = new ZBarScannerView(this);
        scannerView.setFormats(scanFormats);

        preview.addView(scannerView);
    }

    private void toggleFlash() {
        // Reads the live flash state from the scanner rather than flashOn, then stores the
        // opposite state and applies it.
        if (scannerView.getFlash()) {
            flashButton.setBackgroundResource(R.drawable.fe_home_scan_ticket_flashlight_icon_off);
            flashOn = false;
        } else {
            flashButton.setBackgroundResource(R.drawable.fe_home_scan_ticket_flashlight_icon_on);
            flashOn = true;
        }
        scannerView.setFlash(flashOn);
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    private void resumeScanning() {
        scanPaused = false;
        scannerView.startCamera();
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getResources().getString(R.string.fe_analytics_source_id_screen_name_scan_ticket));
    }

    @Override
    public void handleResult(Result rawResult) {
        BarcodeFormat format = rawResult.getBarcodeFormat();
        String rawCode = rawResult.getContents();
        String searchKey = "?bc=";
        String code = null;

        // Example: for "abc?bc=12345" the code is "12345". If the text ends right after "?bc=",
        // the code is empty and the number is invalid.
        int index = rawCode.indexOf(searchKey);
        if (index != -1 && rawCode.length() >= index + searchKey.length()) {
            code = rawCode.substring(index + searchKey.length());
        }

        // Example: an I25 result "00?bc=9" is submitted as "00?bc=9", not as "9".
        if (isPrimaryFormat(format)) {
            code = rawCode;
        }

        // There are three outcomes. A non-empty code is submitted, an empty code shows the
        // invalid-number error, and a null code (no marker, not I25) submits the raw contents
        // unchanged.
        if (code != null) {
            if (code.length() > 0) {
                submitCode(code);
            } else {
                showError(getResources().getString(R.string.fe_invalid_ticket_number_error_message));
            }
        } else {
            submitCode(rawCode);
        }
    }

    @Override
    public void onPopupResult(String tag, PopupDialogFragment.ButtonResult buttonResult) {
        switch (tag) {
            case "success_message_dialog":
                finishWithSuccess();
                break;
            default:
                // Any other tag, such as the error popup, clears scanPaused and restarts the
                // camera.
                resumeScanning();
                break;
        }
    }

    // task 0 submits the code without a ticketing period, task 1 with one
    @Override
    public ApiTask<Object, Void, Session> createTask(int taskId) {
        // Declared as ValidateTicketTask because RedeemTicketTask extends it. Any other id yields
        // null.
        ValidateTicketTask task;
        switch (taskId) {
            case 0:
                task = new ValidateTicketTask();
                break;
            case 1:
                task = new RedeemTicketTask();
                break;
            default:
                task = null;
                break;
        }
        return task;
    }

    @Override
    public Object[] getTaskArgs(int taskId) {
        // Element order and types must match the casts in each task's callApi: int event id, then
        // String code, then int period for task 1.
        Object[] args;
        switch (taskId) {
            case 0:
                args = new Object[]{eventId, scannedCode};
                break;
            case 1:
                args = new Object[]{eventId, scannedCode, ticketingPeriodId};
                break;
            default:
                args = null;
                break;
        }
        return args;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12345 is the request code used when onClick starts ManualTicketEntryActivity, so a
        // successful manual entry also finishes this screen.
        if (requestCode == 12345 && resultCode == RESULT_OK) {
            finishWithSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flashButton) {
            toggleFlash();
        } else if (id == R.id.enterTicketManuallyButton) {
            Intent intent = new Intent(this, ManualTicketEntryActivity.class);
            // ManualTicketEntryActivity reads these two keys, so the manual path uses the same
            // event and period as scanning.
            intent.putExtra("event-id", eventId);
            intent.putExtra("ticketing-period-id", ticketingPeriodId);
            startActivityForResult(intent, 12345);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_scan_ticket);
        // The current event's id is read first. It is then replaced by the id of an Event stored
        // as JSON in the extras, when one is present.
        this.eventId = EventManager.getInstance().getCurrentEvent().getId();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Event currentEvent = JsonBundles.getJsonValue(bundle, Event.class);
            if (currentEvent != null) {
                this.eventId = currentEvent.getId();
            }
            this.ticketingPeriodId = bundle.getInt("ticketing-period-id", -1);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setupViews creates scannerView, which onResume and onPause both use, so it must run
        // here.
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground, and onResume starts it
        // again.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is set again on every resume before the camera starts. Afterwards,
        // flashOn is reapplied to the restarted camera.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.setFlash(flashOn);
    }

    private class ValidateTicketTask extends ApiTask<Object, Void, Session> {
        @Override
        protected Context getContext() {
            return ScanTicketActivity.this;
        }

        protected Session callApi(Object... args) {
            int eventId = (int) args[0];
            String rawCode = (String) args[1];

            return api.refreshSession(eventId, rawCode);
        }

        @Override
        protected void handleError(ApiException ex) {
            ScanTicketActivity.this.setLoadingVisible(false);
            // Goes through showError, so no new popup appears while scanning is already paused.
            ScanTicketActivity.this.showError(getErrorMessage(ex));
        }

        protected void handleSuccess(Session result) {
            // Hides loading, then shows the success popup, whose answer finishes the activity.
            ScanTicketActivity.this.setLoadingVisible(false);
            ScanTicketActivity.this.showSuccess(ScanTicketActivity.this.getResources().getString(R.string.fe_future_scan_success));
        }

        @Override
        protected void onSuccess(Session result) {
            handleSuccess(result);
        }

        @Override
        protected Session runInBackground(Object[] args) {
            return callApi(args);
        }
    }

    /**
     * Only the API call differs from the parent: it reads the period from args[2] and calls
     * authenticate instead of refreshSession.
     */
    private class RedeemTicketTask extends ValidateTicketTask {
        @Override
        protected Session callApi(Object... args) {
            int eventId = (int) args[0];
            String code = (String) args[1];
            int ticketingPeriodId = (int) args[2];

            return api.authenticate(eventId, code, ticketingPeriodId);
        }

        @Override
        protected Session runInBackground(Object[] args) {
            return callApi(args);
        }
    }
}
