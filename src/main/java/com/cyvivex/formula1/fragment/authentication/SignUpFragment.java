/*
 * Shows an account-creation form with email, password, repeated password, a mail-consent switch
 * and a Facebook button, in a fragment built on FacebookBaseFragment. One shared text watcher
 * keeps the sign-up button enabled and fully opaque only while all three fields have text. A tap
 * then compares the two passwords locally before createAccount sends the request. A successful
 * response is stored as the session through saveSessionAndFinish. A failure goes to
 * showFieldErrors, which flags the field named by the server's first email or password error.
 * fansKit comes from onAttach for the terms link, and every bound view is nulled in onDestroyView.
 */
package com.cyvivex.formula1.fragment.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.ValidationEditText;
import com.cyvivex.fanskit.endpoints.AuthEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;
import com.cyvivex.fanskit.models.ErrorResponse;
import com.cyvivex.fanskit.models.ParameterError;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.authentication.UserCreateRequest;
import com.cyvivex.fanskit.models.authentication.UserProviderAuthentication;
import com.cyvivex.formula1.R;

import java.util.Locale;
import java.util.Map;

/**
 * Only clicks are handled here. No keyboard action submits this form.
 */
public class SignUpFragment extends FacebookBaseFragment implements View.OnClickListener {

    public static final String TAG = SignUpFragment.class.getSimpleName();

    private FansKit fansKit;
    /**
     * Its state is sent as the receive-mail flag, and each toggle is logged to analytics.
     */
    private Switch receiveInformationSwitch;
    private AnalyticsButton signUpButton;
    private AnalyticsButton facebookButton;
    private TextView rulesAndRegulationsTextView;
    private TextView contactUsTextView;
    private ValidationEditText userEmailEditText;
    private ValidationEditText passwordEditText;
    private ValidationEditText reEnterPasswordEditText;

    private void bindViews(View view) {
        userEmailEditText = (ValidationEditText) view.findViewById(R.id.user_email_edit_text);
        passwordEditText = (ValidationEditText) view.findViewById(R.id.password_edit_text);
        reEnterPasswordEditText = (ValidationEditText) view.findViewById(R.id.re_enter_password_edit_text);

        receiveInformationSwitch = (Switch) view.findViewById(R.id.receive_information_switch);
        rulesAndRegulationsTextView = (TextView) view.findViewById(R.id.rules_and_regulations_text_view);
        contactUsTextView = (TextView) view.findViewById(R.id.contact_us_text_view);
        signUpButton = (AnalyticsButton) view.findViewById(R.id.sign_up_button);
        facebookButton = (AnalyticsButton) view.findViewById(R.id.facebook_button);
    }

    /**
     * Email errors come before password errors: when both keys are present, only the email field
     * is flagged and only its first message is shown. Any other error map goes to the activity's
     * generic handler. A null body or a null map shows nothing.
     */
    private void showFieldErrors(ApiResponse response) {
        try {
            if (response.getBody() != null) {
                // The cast expects failed responses to carry an ErrorResponse body. An
                // InvalidResponseException raised while reading it lands in the catch below.
                Map<String, ParameterError[]> fieldErrors = ((ErrorResponse) response.getBody()).getErrorsMap();

                if (fieldErrors != null) {
                    // The key must be present, map to a non-null array and have at least one
                    // element before index 0 is read.
                    if (fieldErrors.containsKey("email") && fieldErrors.get("email") != null
                            && fieldErrors.get("email").length > 0) {
                        userEmailEditText.setValid(false);

                        ParameterError emailError = fieldErrors.get("email")[0];
                        ((BaseActivity) getActivity()).showMessageDialog(emailError.getMessage());
                    } else if (fieldErrors.containsKey("password") && fieldErrors.get("password") != null
                            && fieldErrors.get("password").length > 0) {
                        // A password error flags both password fields, since the two must hold the
                        // same text.
                        passwordEditText.setValid(false);
                        reEnterPasswordEditText.setValid(false);

                        ParameterError passwordError = fieldErrors.get("password")[0];
                        ((BaseActivity) getActivity()).showMessageDialog(passwordError.getMessage());
                    } else {
                        ((BaseActivity) getActivity()).handleApiError(response);
                    }
                }
            }
        } catch (InvalidResponseException e) {
            Log.e(TAG, "Could not get list of errors", e);

            ((BaseActivity) getActivity()).showMessageDialog(getResources().getString(R.string.fe_response_invalid_error_message));
        }
    }

    private void logButtonEvent(String sourceId) {
        AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_button), sourceId, null);
    }

    private void setSignUpButtonEnabled(boolean enabled) {
        // Alpha 255 is fully opaque and 128 is about half, so a disabled button looks dimmed as
        // well as ignoring taps.
        signUpButton.getBackground().setAlpha(enabled? 255 : 128);
        signUpButton.setEnabled(enabled);
    }

    private void openContactEmail(String emailAddress) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail addresses.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
        startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.fe_account_creation_chose_email_client)));
    }

    private void addTextWatchers() {
        // One watcher is shared by all three fields, and every edit re-evaluates the whole form.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                setSignUpButtonEnabled(isFormValid());
            }
        };

        userEmailEditText.addTextChangedListener(watcher);
        passwordEditText.addTextChangedListener(watcher);
        reEnterPasswordEditText.addTextChangedListener(watcher);
    }

    /**
     * Only checks that each field has text. Whether the two passwords match is checked later, in
     * validateAndSubmit.
     */
    private boolean isFormValid() {
        return userEmailEditText.hasText() &&
                passwordEditText.hasText() &&
                reEnterPasswordEditText.hasText();
    }

    /**
     * Sends the email, password, consent flag and the device's default language code, for example
     * "en" under an English locale.
     */
    private void createAccount() {
        UserCreateRequest req = new UserCreateRequest();
        req.setEmail(userEmailEditText.getText().toString());
        req.setPassword(passwordEditText.getText().toString());
        req.setReceiveMail(receiveInformationSwitch.isChecked());
        req.setLanguage(Locale.getDefault().getLanguage());

        setLoadingVisible(true);
        executeRequest(
                AuthEndpoints.createUser(req),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        setLoadingVisible(false);
                        // On success the body is cast to Session. If saveSessionAndFinish throws
                        // InvalidResponseException, a generic invalid-response message is shown
                        // instead.
                        if (response.isSuccessful()) {
                            try {
                                saveSessionAndFinish((Session) response.getBody());
                            } catch (InvalidResponseException e) {
                                Log.e(TAG, "Could not update session", e);

                                ((BaseActivity) getActivity()).showMessageDialog(getResources().getString(R.string.fe_response_invalid_error_message));
                            }
                        } else {
                            showFieldErrors(response);
                        }
                    }
                });
    }

    private void openTermsOfService() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(
                "url",
                String.format(getResources().getString(R.string.fe_terms_of_service_url), fansKit.getFansAppCustomizer().getClientId()));
        intent.putExtra("caller", getResources().getString(R.string.fe_terms_of_service_title));
        intent.putExtra("analytics_source_id", getString(R.string.fe_analytics_source_id_screen_name_policy));
        startActivity(intent);
    }

    private void validateAndSubmit() {
        // Compares the exact text, case and whitespace included, so "abc" and "abc " do not match.
        // A mismatch only flags the second field and sends nothing.
        if (!passwordEditText.getText().toString().equals(reEnterPasswordEditText.getText().toString())) {
            reEnterPasswordEditText.setValid(false);
        } else {
            createAccount();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.f1_fragment_sign_up, container, false);

        bindViews(rootView);
        addTextWatchers();

        // The terms text is nested: the agreement string is filled with the sign-up title, then
        // that result and the terms title fill this formatter.
        String termsFormatter = getString(R.string.fe_privacy_policy_formatter);
        getString(R.string.fe_contact_us_formatter);

        String termsText = String.format(
                termsFormatter,
                String.format(
                        getResources().getString(R.string.fe_create_account_agreement),
                        getResources().getString(R.string.fe_sign_up_title)),
                getResources().getString(R.string.fe_service_terms_title));

        rulesAndRegulationsTextView.setText(Html.fromHtml(termsText));
        rulesAndRegulationsTextView.setOnClickListener(this);

        contactUsTextView.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);

        // Logs each toggle as a switch event, with the new checked state as its flag parameter.
        receiveInformationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsManager.logEvent(
                        getString(R.string.fe_analytics_event_type_switch_toggle),
                        getString(R.string.fe_analytics_source_id_account_news_switch),
                        AnalyticsParams.flagParams(isChecked));
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears every view that bindViews set, so the fragment holds no views once its layout is
        // gone.
        receiveInformationSwitch = null;
        signUpButton = null;
        facebookButton = null;
        rulesAndRegulationsTextView = null;
        userEmailEditText = null;
        passwordEditText = null;
        reEnterPasswordEditText = null;
        contactUsTextView = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for openTermsOfService, which puts the app customizer's client id into the terms
        // URL.
        fansKit = ((FansApplication)activity.getApplication()).getFansKit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_up_button:
                // Goes through the password comparison first, and only a match sends the request.
                validateAndSubmit();
                break;
            case R.id.facebook_button:
                requestAuthorizationIfNeeded();
                break;
            case R.id.rules_and_regulations_text_view:
                logButtonEvent(getString(R.string.fe_analytics_source_id_account_policy_btn));
                openTermsOfService();
                break;
            case R.id.contact_us_text_view:
                logButtonEvent(getString(R.string.fe_analytics_source_id_account_contact_btn));
                // The contact address comes from a string resource and is opened through a chooser
                // of mail apps.
                openContactEmail(getResources().getString(R.string.fe_formula1_account_creation_contact_us_email));
                break;

        }
    }

    /**
     * Cancelling Facebook login leaves the form unchanged.
     */
    @Override
    public void onLoginCanceled() {}

    /**
     * Ignores type and returns the inherited providerAuthentication as the only element;
     * getTaskArgs passes this array on.
     */
    public UserProviderAuthentication[] getProviderAuthentications(int type) {
        return new UserProviderAuthentication[] { providerAuthentication };
    }

    @Override
    protected void requestAuthorizationIfNeeded() {
        // Only registers this fragment as a permission listener on uiHelper.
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
        // An active session goes straight to the provider registration (7001).
        session = com.facebook.Session.getActiveSession();

        // Publish permissions are requested only when the SDK reports an active session.
        if (session != null) {
            requestPublishPermissions();
        }
    }

    /**
     * Session readiness callbacks need no action on this screen.
     */
    @Override
    public void onSessionReady() {}

    @Override
    public void onSessionNotReady() {}
}
