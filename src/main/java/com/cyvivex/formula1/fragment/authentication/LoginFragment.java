/*
 * Shows an email and password login form, a password-recovery section that can be opened and
 * closed, and a Facebook button, inside a fragment built on FacebookBaseFragment.
 * onCreateContentView inflates the layout, binds the views and gives each text field its own
 * ValidationTextWatcher. Those watchers enable the login button only while both email and password
 * have text, and the reset button only while the recovery field has text. Taps and keyboard
 * actions go through onClick and onEditorAction to submitLogin, sendPasswordReset or
 * openTermsOfService. Each request turns the loading state on, and its deliver callback turns it
 * off before acting on the response. fansKit is set in onAttach and the view fields are cleared in
 * onDestroyView, so code that uses views has to run between those two calls.
 */
package com.cyvivex.formula1.fragment.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.endpoints.AuthEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.authentication.SessionUpdateRequest;
import com.cyvivex.fanskit.models.authentication.UserProviderAuthentication;
import com.cyvivex.formula1.R;

/**
 * The fragment is its own click listener and editor-action listener, and both dispatch on view id,
 * so a new control only reacts if its id is added to onClick or onEditorAction.
 */
public class LoginFragment extends FacebookBaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Taken from the FansApplication in onAttach. Only openTermsOfService reads it, to get the
     * client id.
     */
    private FansKit fansKit;
    /**
     * Holds the recovery field and the reset button. The forgot-login button switches it between
     * VISIBLE and GONE, and each reset response sets it again.
     */
    private LinearLayout passwordRecoveryLayout;
    private AnalyticsButton forgotLoginInfoButton;
    private AnalyticsButton facebookButton;
    private AnalyticsButton loginButton;
    private AnalyticsButton resetPasswordButton;
    private ScrollView scrollView;
    private ValidationEditText resetPasswordEditText;
    private ValidationEditText userEmailEditText;
    private ValidationEditText userPasswordEditText;
    private TextView rulesAndRegulationsTextView;

    /**
     * There is one instance per field. The field it was built with decides which button it
     * updates, by reference comparison with resetPasswordEditText, so it only works once bindViews
     * has set that field.
     */
    private class ValidationTextWatcher implements TextWatcher {
        private ValidationEditText editText;

        private ValidationTextWatcher(ValidationEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Any other field, email or password, re-checks the whole form. For example, typing an
            // email while the password is empty still leaves the login button disabled.
            if (editText == resetPasswordEditText) {
                resetPasswordButton.setEnabled(resetPasswordEditText.hasText());
            } else {
                loginButton.setEnabled(isLoginFormValid());
            }
        }
    }

    /*
     *  Helpers
     */
    private void bindViews(View view) {
        // Must run before any watcher or listener is attached, because every field starts null and
        // onDestroyView clears them again.
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        userEmailEditText = (ValidationEditText) view.findViewById(R.id.user_email_edit_text);
        userPasswordEditText = (ValidationEditText) view.findViewById(R.id.user_password_edit_text);
        forgotLoginInfoButton = (AnalyticsButton) view.findViewById(R.id.forgot_login_info_button);
        passwordRecoveryLayout = (LinearLayout) view.findViewById(R.id.password_recovery_layout);
        resetPasswordEditText = (ValidationEditText) view.findViewById(R.id.reset_password_edit_text);
        facebookButton = (AnalyticsButton) view.findViewById(R.id.facebook_button);
        loginButton = (AnalyticsButton) view.findViewById(R.id.login_button);
        resetPasswordButton = (AnalyticsButton) view.findViewById(R.id.reset_password_button);
        rulesAndRegulationsTextView = (TextView) view.findViewById(R.id.rules_and_regulations_text_view);
    }

    /**
     * Logs a button-type analytics event for the given source id, with a null parameter set.
     */
    private void logButtonEvent(String sourceId) {
        AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_button), sourceId, null);
    }

    /**
     * Posting defers the scroll until after the pending layout pass. It is called from
     * onCreateContentView before the view has been measured.
     */
    private void scrollToBottom() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Keeps x at 0 and uses the scroll view's own bottom coordinate as the target y
                // offset.
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }
        });
    }

    /**
     * The URL resource is a format string, filled with the app customizer's client id.
     * fansKit is set in onAttach, so this needs the fragment to be attached.
     */
    private void openTermsOfService() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(
                "url",
                String.format(getResources().getString(R.string.fe_terms_of_service_url), fansKit.getFansAppCustomizer().getClientId()));
        intent.putExtra("caller", getResources().getString(R.string.fe_terms_of_service_title));
        intent.putExtra("analytics_source_id", getString(R.string.fe_analytics_source_id_screen_name_policy));
        startActivity(intent);
    }

    /**
     * Sends the recovery field's text unchanged to the reset endpoint. The loading indicator
     * turned on here is turned off first thing in deliver, whatever the outcome.
     */
    private void sendPasswordReset() {
        setLoadingVisible(true);
        executeRequest(
                AuthEndpoints.resetPassword(resetPasswordEditText.getText().toString()),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        setLoadingVisible(false);
                        if (response.isSuccessful()) {
                            showResetSentDialog();
                        } else {
                            // Marking the field invalid does not depend on isAdded. Only the cast
                            // of getActivity and the activity's error handling wait for the
                            // fragment to be attached.
                            resetPasswordEditText.setValid(false);
                            if (isAdded()) {
                                ((BaseActivity) getActivity()).handleApiError(response);
                            }
                        }
                        // Success hides the recovery section. Failure keeps it open, so the
                        // address can be corrected and sent again.
                        passwordRecoveryLayout.setVisibility(response.isSuccessful()? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * Does nothing once the fragment is detached, because the builder needs the activity as its
     * context.
     */
    private void showResetSentDialog() {
        if (isAdded()) {
            new AlertDialog.Builder(getActivity()).setTitle(null)
                    .setMessage(getResources().getString(R.string.fe_password_reset_sent_message))
                    .setPositiveButton(getResources().getString(R.string.fe_ok_label),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    scrollToBottom();
                                    // Moves the address from the recovery field into the login
                                    // email field, then clears the recovery field. Clearing it
                                    // fires the recovery watcher, which sets the reset button from
                                    // hasText again.
                                    userEmailEditText.setText(resetPasswordEditText.getText());
                                    resetPasswordEditText.setText("");
                                }
                            }).show();
        }
    }

    /**
     * Success stores the returned session through saveSessionAndFinish. If that throws
     * InvalidResponseException, a generic invalid-response message is shown instead.
     */
    private void submitLogin() {
        // Builds the request from the current email and password text. Nothing is trimmed or
        // checked here.
        SessionUpdateRequest req = new SessionUpdateRequest();
        req.setEmail(userEmailEditText.getText().toString());
        req.setPassword(userPasswordEditText.getText().toString());

        setLoadingVisible(true);
        executeRequest(
                AuthEndpoints.updateSession(req),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        setLoadingVisible(false);
                        // Everything after turning off the loading state needs the activity, so a
                        // response that arrives while detached is dropped without any message.
                        if (isAdded()) {
                            if (response.isSuccessful()) {
                                try {
                                    saveSessionAndFinish((Session) response.getBody());
                                } catch (InvalidResponseException e) {
                                    Log.e(TAG, "Could not update session", e);

                                    ((BaseActivity) getActivity()).showMessageDialog(getResources().getString(R.string.fe_response_invalid_error_message));
                                }
                            } else {
                                // The failed response is not examined for which field was wrong,
                                // so both fields are flagged before the activity handles the
                                // error.
                                userEmailEditText.setValid(false);
                                userPasswordEditText.setValid(false);

                                ((BaseActivity) getActivity()).handleApiError(response);
                            }
                        }
                    }
                });
    }

    /**
     * Only checks that both fields hold text. No format check happens here.
     */
    private boolean isLoginFormValid() {
        return userPasswordEditText.hasText() && userEmailEditText.hasText();
    }

    /*
     *  Overrides and Listeners
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the caller.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.f1_fragment_login, container, false);

        bindViews(rootView);

        // Each watcher captures its own field, which is how the shared watcher class tells the
        // reset field apart from the login fields.
        userEmailEditText.addTextChangedListener(
                new ValidationTextWatcher(userEmailEditText));

        userPasswordEditText.addTextChangedListener(
                new ValidationTextWatcher(userPasswordEditText));

        resetPasswordEditText.addTextChangedListener(
                new ValidationTextWatcher(resetPasswordEditText));

        facebookButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgotLoginInfoButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);
        rulesAndRegulationsTextView.setOnClickListener(this);

        // Only the password and recovery fields react to keyboard actions. The email field has no
        // editor listener.
        userPasswordEditText.setOnEditorActionListener(this);
        resetPasswordEditText.setOnEditorActionListener(this);

        loginButton.setTypeface(FontManager.mediumFont);
        resetPasswordButton.setTypeface(FontManager.mediumFont);

        // The format is nested: the agreement string is filled with the Facebook label, then that
        // result and the terms title fill the privacy formatter. Html.fromHtml renders whatever
        // markup the result holds.
        String privacyText = String.format(
                getString(R.string.fe_privacy_policy_formatter),
                String.format(
                        getResources().getString(R.string.fe_create_account_agreement),
                        getResources().getString(R.string.fe_facebook)),
                getResources().getString(R.string.fe_service_terms_title));

        rulesAndRegulationsTextView.setText(Html.fromHtml(privacyText));

        scrollToBottom();

        return rootView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Dispatches on the field's id. Done on the password field logs in, and Send on the
        // recovery field requests a reset. Any other action or field does nothing.
        if (v.getId() == R.id.user_password_edit_text) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin();
            }
        } else if (v.getId() == R.id.reset_password_edit_text) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendPasswordReset();
            }
        }

        // Returning false leaves the action unconsumed, so the platform's default handling for
        // that action still runs.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the hosting application to be a FansApplication. fansKit stays set
        // after the view is destroyed.
        fansKit = ((FansApplication)activity.getApplication()).getFansKit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebook_button:
                requestAuthorizationIfNeeded();
                break;
            case R.id.login_button:
                submitLogin();
                break;
            case R.id.forgot_login_info_button:
                // Toggles the recovery section. The check below reads the new visibility, so focus
                // moves into the reset field only when the section has just been opened.
                passwordRecoveryLayout.setVisibility(
                        passwordRecoveryLayout.getVisibility() == View.VISIBLE?
                                View.GONE : View.VISIBLE);

                if (passwordRecoveryLayout.getVisibility() == View.VISIBLE) {
                    resetPasswordEditText.requestFocus();
                }
                break;
            case R.id.reset_password_button:
                sendPasswordReset();
                break;
            case R.id.rules_and_regulations_text_view:
                // The analytics event is logged before the web view is launched.
                logButtonEvent(getString(R.string.fe_analytics_source_id_account_policy_btn));
                openTermsOfService();
                break;
        }
    }

    /*
     *  Lifecycle methods
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references, since the fragment instance can outlive its view.
        passwordRecoveryLayout = null;
        forgotLoginInfoButton = null;
        facebookButton = null;
        loginButton = null;
        resetPasswordButton = null;
        scrollView = null;
        resetPasswordEditText = null;
        userEmailEditText = null;
        userPasswordEditText = null;
    }

    /**
     * Cancelling Facebook login leaves the form as it is.
     */
    @Override
    public void onLoginCanceled() {}

    /**
     * Ignores type and wraps the inherited providerAuthentication in a one-element array.
     * getTaskArgs hands that array on as the task arguments.
     */
    public UserProviderAuthentication[] getProviderAuthentications(int type) {
        return new UserProviderAuthentication[] { providerAuthentication };
    }

    @Override
    protected void requestAuthorizationIfNeeded() {
        // Only registers this fragment as a permission listener on uiHelper. What a Facebook tap
        // leads to depends on that helper's callbacks.
        uiHelper.addPermissionListener(this);
    }

    @Override
    protected void checkSessionLinked() {
        // Registers this fragment as a session listener on uiHelper.
        uiHelper.addSessionListener(this);
    }

    @Override
    public Object[] getTaskArgs(int type) {
        return getProviderAuthentications(type);
    }

    @Override
    public void onSessionStateChanged() {
        // Replaces the inherited session with the SDK's active session, and asks for publish
        // permissions only when such a session exists.
        session = com.facebook.Session.getActiveSession();

        if (session != null) {
            requestPublishPermissions();
        }
    }

    @Override
    public void onSessionReady() {}

    @Override
    public void onSessionNotReady() {}
}
