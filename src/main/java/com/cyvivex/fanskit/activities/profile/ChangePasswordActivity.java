/*
 * Checks a three-field password form and sends the current and new password to the profile
 * endpoint through the connection manager. submitPasswordChange first runs validateForm, which
 * checks every ValidationEditText in the form layout for text and then compares the new and
 * confirm fields. Only if both checks pass does it show loading and send the request. The
 * request's callback shows the success dialog or passes the error to handleApiError, then hides
 * loading. onCreate must call findViews before attaching the listeners, since they use the views
 * it finds.
 */
package com.cyvivex.fanskit.activities.profile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.fragments.MessageDialogFragment;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;

/**
 * Form for changing the password. It submits from the button or from the send action of the
 * confirm field, and finishes with RESULT_OK once the success dialog tagged in showSuccessMessage is
 * answered. The mismatch message goes through BaseActivity.showMessageDialog, so the form stays.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, MessageDialogFragment.MessageResultListener, MessageDialogFragment.MessageListenerProvider {

    private ValidationEditText oldPasswordField, newPasswordField, confirmPasswordField;
    private Button changeButton;

    /**
     * Short-circuits: when any field is empty, passwordsMatch is never called, so no mismatch
     * dialog appears and the confirm field keeps the mark set by allFieldsFilled.
     */
    private boolean validateForm(boolean trackDifferingFields, boolean trackEmptyFields) {
        return allFieldsFilled(trackEmptyFields) && passwordsMatch(trackDifferingFields, trackEmptyFields);
    }

    private boolean allFieldsFilled(boolean trackEmptyFields) {
        boolean quickFail = true;
        boolean hasValuesinCredentials = false;

        LinearLayout formLayout = (LinearLayout)findViewById(R.id.change_password_layout);
        // Only ValidationEditText children of the form layout are checked, and other views in it
        // are skipped. Example: old "a", new "", confirm "b" with marking on marks the new field
        // invalid and returns false. With marking off, the loop stops at the new field.
        for (int index = 0; index < formLayout.getChildCount(); index++) {
            if (formLayout.getChildAt(index) instanceof ValidationEditText) {

                ValidationEditText view = (ValidationEditText)formLayout.getChildAt(index);
                hasValuesinCredentials = view.getText().length() > 0;

                // stays true only while every field checked so far has a value
                quickFail = quickFail && hasValuesinCredentials;

                // mark each field as valid or invalid only when requested
                if (trackEmptyFields) {
                    view.setValid(hasValuesinCredentials);
                }

                // Without marking, the first empty field already settles the result, so the rest
                // need not be visited. With marking, every field must still receive its state.
                if (!quickFail && !trackEmptyFields) {
                    break;
                }
            }
        }

        return quickFail;
    }

    private boolean passwordsMatch(boolean trackDifferingFields, boolean trackEmptyFields) {
        // Exact string comparison, so case and spaces count, and two empty fields count as
        // matching.
        boolean passwordsMatch = newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString());
        if (!passwordsMatch && trackDifferingFields) {
            showMessageDialog(getResources().getString(R.string.fe_passwords_dont_match_message));
        }

        if (trackEmptyFields) {
            // Example: new "abc" and confirm "abd" mark the confirm field invalid. With
            // trackDifferingFields, this also shows the mismatch dialog.
            confirmPasswordField.setValid(passwordsMatch);
        }
        return passwordsMatch;
    }

    /**
     * Only for the success message: onResult matches this tag to set RESULT_OK and finish.
     */
    private void showSuccessMessage(String message) {
        MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(message);
        dialogFragment.show(getFragmentManager(), "password_change_success_dialog");
    }

    private void findViews() {
        oldPasswordField = (ValidationEditText) findViewById(R.id.old_password_edit_text);
        newPasswordField = (ValidationEditText) findViewById(R.id.new_password_edit_text);
        confirmPasswordField = (ValidationEditText) findViewById(R.id.confirm_new_password_edit_text);
        changeButton = (Button) findViewById(R.id.change_password_button);
    }

    private void setClickListener() {
        changeButton.setOnClickListener(this);
    }

    private void setEditorListener() {
        confirmPasswordField.setOnEditorActionListener(this);
    }

    private void submitPasswordChange() {
        // Both flags are true here, so every field gets marked and a mismatch shows a dialog.
        // Nothing is sent unless the form passes.
        if (validateForm(true, true)) {
            String currentPassword = oldPasswordField.getText().toString();
            String newPassword = newPasswordField.getText().toString();

            setLoadingVisible(true);

            connectionManager.execute(ProfileEndpoints.changePassword(currentPassword, newPassword),
                    new ActivityRequestTask(this) {
                        @Override
                        public void deliver(ApiResponse response) {
                            if (response.isSuccessful()) {
                                String message = ChangePasswordActivity.this.getResources().getString(R.string.fe_password_successfully_changed);
                                ChangePasswordActivity.this.showSuccessMessage(message);
                            } else {
                                ChangePasswordActivity.this.handleApiError(response);
                            }
                            // Runs after either branch, so the loading view is hidden on success
                            // and on error alike.
                            ChangePasswordActivity.this.setLoadingVisible(false);
                        }
                    }
            );
        }
    }

    @Override
    public void onResult(MessageDialogFragment dialog, int resultCode) {
        if ("password_change_success_dialog".equals(dialog.getTag())) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public MessageDialogFragment.MessageResultListener getResultListener() {
        // Lets MessageDialogFragment find this activity as the receiver of onResult.
        return this;
    }

    @Override
    public void onClick(View v) {
        submitPasswordChange();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fe_activity_change_password);

        // The listener setup below uses the fields assigned here, so this call must come first.
        findViews();
        setClickListener();
        setEditorListener();

        setActionBarTitle(getString(R.string.fe_user_display_name));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitPasswordChange();
        }
        // Returning false leaves the action unconsumed, so the send press still reaches the text
        // view's default handling.
        return false;
    }
}
