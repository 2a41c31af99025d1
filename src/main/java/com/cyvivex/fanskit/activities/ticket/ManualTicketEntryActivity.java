/*
 * Lets the user type a ticket number and submits it for an event through one of two ApiTask
 * subclasses chosen by task id. onCreate takes the event id and ticketing period from the intent
 * extras, falling back to the event manager's current event. onEditorAction passes non-empty text
 * to submitTicket, which stores it and runs task 0 or 1. createTask and getTaskArgs supply the
 * task and its arguments for each id. Either task hides loading when it ends, and the success
 * popup's answer finishes the activity with RESULT_OK.
 */
package com.cyvivex.fanskit.activities.ticket;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.PopupDialogFragment;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.tasks.ApiTask;

public class ManualTicketEntryActivity extends BaseActivity implements TextView.OnEditorActionListener, PopupDialogFragment.ResultListener {
    private int eventId;
    /**
     * A value of -1 selects validation only. It stays 0 when no extras are given, which selects
     * redemption.
     */
    private int ticketingPeriodId;
    private EditText ticketNumberField;

    /**
     * The last submitted number, read by getTaskArgs when the task is built.
     */
    private String ticketNumber;

    /**
     * The number is stored for getTaskArgs. A period of -1 means only validation (task 0);
     * any other value, including 0, redeems with that period (task 1).
     */
    private void submitTicket(String ticketNumber) {
        this.ticketNumber = ticketNumber;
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

    private void setTicketNumberListener() {
        ticketNumberField.setOnEditorActionListener(this);
    }

    private void findTicketNumberField() {
        ticketNumberField = (EditText) findViewById(R.id.ticket_number_edit_text);
        ticketNumberField.setTypeface(FontManager.boldFont);
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_scan_manual_screen));
    }

    @Override
    public void onPopupResult(String tag, PopupDialogFragment.ButtonResult buttonResult) {
        // Only the success popup is handled, and any other tag leaves the screen open.
        switch (tag) {
            case "success_message_dialog":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    // task 0 submits the ticket without a ticketing period, task 1 with one
    @Override
    public ApiTask<Object, Void, Session> createTask(int taskId) {
        // Declared as ValidateTicketTask because RedeemTicketTask extends it. An unknown id
        // returns null.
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
        // This order is what the tasks' casts expect: index 0 is the int event id, index 1 the
        // String number, and index 2 the int period, for task 1 only.
        Object[] args;
        switch (taskId) {
            case 0:
                args = new Object[]{eventId, ticketNumber};
                break;
            case 1:
                args = new Object[]{eventId, ticketNumber, ticketingPeriodId};
                break;
            default:
                args = null;
                break;
        }
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_manual_ticket_entry);

        findTicketNumberField();
        setTicketNumberListener();

        // A current event must exist even when the extras carry an event id, because it is read
        // first.
        this.eventId = EventManager.getInstance().getCurrentEvent().getId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Example: extras {"event-id": 7, "ticketing-period-id": 3} give event 7 and
            // redemption with period 3. ScanTicketActivity sends both keys, using -1 for
            // validation only.
            this.eventId = bundle.getInt("event-id", this.eventId);
            this.ticketingPeriodId = bundle.getInt("ticketing-period-id");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for keyboard actions, hence the check. A hardware Enter comes as key
        // down and key up, and only the key down submits. Empty text is ignored.
        if ((actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            String text = ticketNumberField.getText().toString();
            if (text.length() > 0) {
                submitTicket(text);
            }
        }
        // Always returns true, so every editor action on this field counts as handled, even one
        // that submits nothing.
        return true;
    }

    /**
     * Expects {eventId, ticketNumber} in that order; the casts fail if getTaskArgs changes
     * order or types.
     */
    private class ValidateTicketTask extends ApiTask<Object, Void, Session> {
        @Override
        protected Context getContext() {
            return ManualTicketEntryActivity.this;
        }

        protected Session callApi(Object... args) {
            int eventId = (int) args[0];
            String ticketNumber = (String) args[1];

            return api.refreshSession(eventId, ticketNumber);
        }

        @Override
        protected void handleError(ApiException ex) {
            // Hides loading before the inherited error handling runs, so the form is usable again
            // after a failed request.
            ManualTicketEntryActivity.this.setLoadingVisible(false);
            super.handleError(ex);
        }

        /**
         * Uses the same tag that onPopupResult matches to finish the activity once the popup is
         * answered.
         */
        protected void showSuccessPopup(Session result) {
            ManualTicketEntryActivity.this.setLoadingVisible(false);

            PopupDialogFragment dialog = PopupDialogFragment.newInstance(ManualTicketEntryActivity.this.getResources().getString(R.string.fe_future_scan_success));
            dialog.setPositiveButton(R.string.fe_ok_label);
            dialog.showForActivity(ManualTicketEntryActivity.this, "success_message_dialog");
        }

        @Override
        protected void onSuccess(Session result) {
            showSuccessPopup(result);
        }

        @Override
        protected Session runInBackground(Object[] args) {
            return callApi(args);
        }
    }

    /**
     * Shares context, error and success handling with its parent. Only the API call differs: it
     * adds the ticketing period from args[2] and calls authenticate.
     */
    private class RedeemTicketTask extends ValidateTicketTask {
        @Override
        protected Session callApi(Object... args) {
            int eventId = (int) args[0];
            String ticketNumber = (String) args[1];
            int ticketingPeriodId = (int) args[2];

            return api.authenticate(eventId, ticketNumber, ticketingPeriodId);
        }

        @Override
        protected Session runInBackground(Object[] args) {
            return callApi(args);
        }
    }
}
