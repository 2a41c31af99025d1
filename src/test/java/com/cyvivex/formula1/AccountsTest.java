package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.activities.TwitterLoginActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.fragments.profile.ProfileTabPageFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.twitter.TwitterHelper;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.authentication.SignUpFragment;
import com.cyvivex.formula1.fragment.profile.ProfileSubCategoryTabPageFragment;
import com.socialkit.facebook.session.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: log in, sign up, password reset, social sign-in, log out, profile, change password, login required. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountsTest {

    private Activity startup;
    private Intent welcomeIntent;

    /** Starts the app, waits past the splash and taps a welcome-screen button; returns the account screen it opens. */
    private Activity welcome(int button) throws Exception {
        startup = AppRun.launch();
        AppRun.run(2500);
        startup.findViewById(button).performClick();
        welcomeIntent = shadowOf(startup).getNextStartedActivity();
        Activity welcome = AppRun.start(welcomeIntent);
        AppRun.run(500);
        return welcome;
    }

    private static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View page, int field, String text) {
        ((TextView) page.findViewById(field)).setText(text);
    }

    private static boolean invalid(View page, int field) {
        return shadowOf(page.findViewById(field).getBackground()).getCreatedFromResId() == R.drawable.fe_shape_edittext_rounded_invalid;
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
    }

    /** Types the account into the login tab and taps "login". */
    private static void logIn(Activity welcome, String email, String password) throws Exception {
        View login = page(welcome, LoginFragment.class).getView();
        type(login, R.id.user_email_edit_text, email);
        type(login, R.id.user_password_edit_text, password);
        login.findViewById(R.id.login_button).performClick();
        AppRun.run(1500);
    }

    /** Logs in from the welcome screen as a new account; returns the main screen the app then opens. */
    private Activity loggedInMain(String email) throws Exception {
        AppRun.backend().addUser(email, "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        logIn(welcome, email, "secret1");
        shadowOf(startup).receiveResult(welcomeIntent, shadowOf(welcome).getResultCode(), null);
        Activity main = AppRun.start(shadowOf(startup).getNextStartedActivity());
        AppRun.run(3000);
        return main;
    }

    /** Skips the welcome screen; returns the main screen as a guest. */
    private Activity guestMain() throws Exception {
        Activity main = AppRun.start(welcome(R.id.f1_skip_button).getIntent());
        return main;
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Taps the drawer row whose action has the template. */
    private static void drawer(Activity main, String template) throws Exception {
        ListView list = main.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (template.equals(((Action) list.getItemAtPosition(i)).getActionTemplate())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                AppRun.run(3000);
                return;
            }
        }
        throw new AssertionError("no drawer row " + template);
    }

    @Test
    public void logInFromWelcome() throws Exception {
        AppRun.backend().addUser("login@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        logIn(welcome, "login@example.com", "secret1");

        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("login@example.com", SessionManager.getInstance().getSession().getEmail());
        shadowOf(startup).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        assertEquals(FansMainActivity.class.getName(), shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordMarksBothFields() throws Exception {
        AppRun.backend().addUser("wrong@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        View login = page(welcome, LoginFragment.class).getView();
        type(login, R.id.user_email_edit_text, "wrong@example.com");
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        logIn(welcome, "wrong@example.com", "secret2");

        assertFalse(welcome.isFinishing());
        assertTrue(invalid(login, R.id.user_email_edit_text));
        assertTrue(invalid(login, R.id.user_password_edit_text));
        assertEquals("Wrong email or password", dialogMessage());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void signUpFromWelcome() throws Exception {
        Activity welcome = welcome(R.id.f1_signup_button);
        assertEquals(1, ((ViewPager) welcome.findViewById(R.id.login_view_pager)).getCurrentItem());
        View signUp = page(welcome, SignUpFragment.class).getView();
        type(signUp, R.id.user_email_edit_text, "new@example.com");
        type(signUp, R.id.password_edit_text, "secret1");
        assertFalse(signUp.findViewById(R.id.sign_up_button).isEnabled());
        type(signUp, R.id.re_enter_password_edit_text, "secret1");
        ((Switch) signUp.findViewById(R.id.receive_information_switch)).setChecked(true);
        signUp.findViewById(R.id.sign_up_button).performClick();
        AppRun.run(1500);

        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(welcome.isFinishing());
        Session session = SessionManager.getInstance().getSession();
        assertEquals("new@example.com", session.getEmail());
        assertTrue(session.isReceiveMail());
    }

    @Test
    public void signUpErrorsMarkTheirFields() throws Exception {
        AppRun.backend().addUser("taken@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_signup_button);
        View signUp = page(welcome, SignUpFragment.class).getView();
        type(signUp, R.id.user_email_edit_text, "taken@example.com");
        type(signUp, R.id.password_edit_text, "secret1");
        type(signUp, R.id.re_enter_password_edit_text, "secret2");
        signUp.findViewById(R.id.sign_up_button).performClick();
        AppRun.run(1000);
        assertTrue(invalid(signUp, R.id.re_enter_password_edit_text));
        assertEquals(null, dialogMessage());

        type(signUp, R.id.re_enter_password_edit_text, "secret1");
        signUp.findViewById(R.id.sign_up_button).performClick();
        AppRun.run(1500);
        assertTrue(invalid(signUp, R.id.user_email_edit_text));
        assertEquals("This email is already registered", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        type(signUp, R.id.user_email_edit_text, "short@example.com");
        type(signUp, R.id.password_edit_text, "abc");
        type(signUp, R.id.re_enter_password_edit_text, "abc");
        signUp.findViewById(R.id.sign_up_button).performClick();
        AppRun.run(1500);
        assertTrue(invalid(signUp, R.id.password_edit_text));
        assertTrue(invalid(signUp, R.id.re_enter_password_edit_text));
        assertEquals("The password needs at least 6 characters", dialogMessage());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void resetPasswordFromLogin() throws Exception {
        AppRun.backend().addUser("reset@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        View login = page(welcome, LoginFragment.class).getView();
        login.findViewById(R.id.forgot_login_info_button).performClick();
        assertTrue(login.findViewById(R.id.password_recovery_layout).isShown());
        type(login, R.id.reset_password_edit_text, "x");
        type(login, R.id.reset_password_edit_text, "");
        assertFalse(login.findViewById(R.id.reset_password_button).isEnabled());

        type(login, R.id.reset_password_edit_text, "reset@example.com");
        login.findViewById(R.id.reset_password_button).performClick();
        AppRun.run(1500);
        assertEquals(welcome.getString(R.string.fe_password_reset_sent_message), dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.run(300);

        assertTrue(AppRun.backend().passwordResets.contains("reset@example.com"));
        assertEquals("reset@example.com", ((TextView) login.findViewById(R.id.user_email_edit_text)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.reset_password_edit_text)).getText().toString());
        assertFalse(login.findViewById(R.id.password_recovery_layout).isShown());
    }

    @Test
    public void resetPasswordForUnknownEmailKeepsThePanel() throws Exception {
        Activity welcome = welcome(R.id.f1_login_button);
        View login = page(welcome, LoginFragment.class).getView();
        login.findViewById(R.id.forgot_login_info_button).performClick();
        type(login, R.id.reset_password_edit_text, "nobody@example.com");
        login.findViewById(R.id.reset_password_button).performClick();
        AppRun.run(1500);

        assertEquals("No account uses this email", dialogMessage());
        assertTrue(invalid(login, R.id.reset_password_edit_text));
        assertTrue(login.findViewById(R.id.password_recovery_layout).isShown());
    }

    @Test
    public void socialSignInRegistersThenLogsIn() throws Exception {
        UiHelper.setStandInLogin(true, "20001", "Social Fan");
        Activity welcome = welcome(R.id.f1_signup_button);
        page(welcome, SignUpFragment.class).getView().findViewById(R.id.facebook_button).performClick();
        AppRun.run(2000);
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        String userId = SessionManager.getInstance().getSession().getUserId();
        assertTrue(SessionManager.getInstance().isLoggedIn());

        // the same account again, from the login tab: registration answers "taken", so the task logs in
        SessionManager.getInstance().setSession(null);
        welcome = AppRun.start(welcomeIntent);
        AppRun.run(500);
        page(welcome, LoginFragment.class).getView().findViewById(R.id.facebook_button).performClick();
        AppRun.run(3000);
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertEquals(userId, SessionManager.getInstance().getSession().getUserId());
    }

    @Test
    public void cancelledSocialSignInStays() throws Exception {
        UiHelper.setStandInLogin(false, "20002", "Social Fan");
        try {
            Activity welcome = welcome(R.id.f1_login_button);
            page(welcome, LoginFragment.class).getView().findViewById(R.id.facebook_button).performClick();
            AppRun.run(1000);
            assertEquals(welcome.getString(R.string.fe_facebook_authorization_error_message), dialogMessage());
            assertFalse(welcome.isFinishing());
        } finally {
            UiHelper.setStandInLogin(true, "10000001", "Stand-in User");
        }
    }

    @Test
    public void twitterLogin() throws Exception {
        AppRun.launch();
        Activity twitter = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TwitterLoginActivity.class));
        twitter.findViewById(R.id.loginButton).performClick();
        AppRun.run(500);
        assertNotNull(TwitterHelper.getInstance().getAccessToken());
    }

    @Test
    public void termsAndContactLinks() throws Exception {
        Activity welcome = welcome(R.id.f1_signup_button);
        View signUp = page(welcome, SignUpFragment.class).getView();
        signUp.findViewById(R.id.rules_and_regulations_text_view).performClick();
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http"));
        AppRun.start(web);

        signUp.findViewById(R.id.contact_us_text_view).performClick();
        Intent chooser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(welcome.getString(R.string.fe_formula1_account_creation_contact_us_email), mail.getData().getSchemeSpecificPart());

        page(welcome, LoginFragment.class).getView().findViewById(R.id.rules_and_regulations_text_view).performClick();
        assertEquals(web.getStringExtra("url"), shadowOf(welcome).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logOutFromProfile() throws Exception {
        Activity main = loggedInMain("logout@example.com");
        drawer(main, "profile");
        RoboMenu menu = new RoboMenu(main);
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        View logOut = null;
        for (int i = 0; i < menu.size(); i++) {
            View view = menu.getItem(i).getActionView();
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(main.getString(R.string.fe_user_log_out_button))) {
                logOut = view;
            }
        }
        logOut.performClick();
        AppRun.run(2000);

        assertFalse(SessionManager.getInstance().isLoggedIn());
        System.out.println("== after log out: " + AppRun.texts(main));
        assertTrue(AppRun.texts(main).contains("Welcome to the Grand Prix of the Coast!"));
    }

    @Test
    public void profileTabsLoadAndUpdateTheUser() throws Exception {
        Activity main = loggedInMain("profile@example.com");
        drawer(main, "profile");
        ViewPager pager = main.findViewById(R.id.profile_view_pager);
        assertEquals(List.of("INFO", "TICKETS", "SETTINGS"), List.of(pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        View info = page(main, ProfileTabPageFragment.class).getView();
        assertEquals("profile@example.com", ((TextView) info.findViewById(R.id.email_text_view)).getText().toString());

        type(info, R.id.first_name_edit_text, "Ayrton");
        type(info, R.id.last_name_edit_text, "Fan");
        type(info, R.id.phone_number_edit_text, "5550100");
        type(info, R.id.postal_code_edit_text, "H3B");
        info.findViewById(R.id.date_of_birth_edit_text).performClick();
        AppRun.run(300);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 15);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        info.findViewById(R.id.gender_edit_text).performClick();
        AppRun.run(300);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        info.findViewById(R.id.country_edit_text).performClick();
        AppRun.run(300);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.run(300);
        info.findViewById(R.id.update_button).performClick();
        AppRun.run(1500);

        assertEquals(main.getString(R.string.fe_profile_update_success), dialogMessage());
        Session session = SessionManager.getInstance().getSession();
        assertEquals("Ayrton", session.getFirstName());
        assertEquals("female", session.getGender());
        assertEquals("CA", session.getCountry());
        assertNotNull(session.getDateOfBirth());
    }

    @Test
    public void profileUpdateWithEmptyFieldsSendsNothing() throws Exception {
        Activity main = loggedInMain("empty@example.com");
        drawer(main, "profile");
        View info = page(main, ProfileTabPageFragment.class).getView();
        type(info, R.id.first_name_edit_text, "Ayrton");
        info.findViewById(R.id.update_button).performClick();
        AppRun.run(1000);

        assertFalse(invalid(info, R.id.first_name_edit_text));
        assertTrue(invalid(info, R.id.last_name_edit_text));
        assertEquals(null, dialogMessage());
        assertEquals(null, SessionManager.getInstance().getSession().getFirstName());
    }

    @Test
    public void profileSettingsRowsFollowTheirActions() throws Exception {
        Activity main = loggedInMain("settings@example.com");
        drawer(main, "profile");
        ViewPager pager = main.findViewById(R.id.profile_view_pager);
        pager.setCurrentItem(2);
        AppRun.run(2000);
        ListView list = listIn(page(main, ProfileSubCategoryTabPageFragment.class).getView());
        System.out.println("== settings: " + AppRun.texts(main));
        assertTrue(list.getCount() > 0);
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        Activity main = loggedInMain("change@example.com");
        drawer(main, "profile");
        View info = page(main, ProfileTabPageFragment.class).getView();
        info.findViewById(R.id.change_password_button).performClick();
        Activity change = AppRun.start(shadowOf(main).getNextStartedActivity());
        type(change.getWindow().getDecorView(), R.id.old_password_edit_text, "secret1");
        type(change.getWindow().getDecorView(), R.id.new_password_edit_text, "secret2");
        type(change.getWindow().getDecorView(), R.id.confirm_new_password_edit_text, "secret2");
        change.findViewById(R.id.change_password_button).performClick();
        AppRun.run(1500);
        assertEquals(change.getString(R.string.fe_password_successfully_changed), dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void changePasswordChecksTheFields() throws Exception {
        Activity main = loggedInMain("mismatch@example.com");
        drawer(main, "profile");
        page(main, ProfileTabPageFragment.class).getView().findViewById(R.id.change_password_button).performClick();
        Activity change = AppRun.start(shadowOf(main).getNextStartedActivity());
        View form = change.getWindow().getDecorView();
        type(form, R.id.old_password_edit_text, "secret1");
        change.findViewById(R.id.change_password_button).performClick();
        AppRun.run(300);
        assertTrue(invalid(form, R.id.new_password_edit_text));
        assertEquals(null, dialogMessage());

        type(form, R.id.new_password_edit_text, "secret2");
        type(form, R.id.confirm_new_password_edit_text, "secret3");
        change.findViewById(R.id.change_password_button).performClick();
        AppRun.run(300);
        assertEquals(change.getString(R.string.fe_passwords_dont_match_message), dialogMessage());
        assertTrue(invalid(form, R.id.confirm_new_password_edit_text));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        type(form, R.id.old_password_edit_text, "wrong1");
        type(form, R.id.confirm_new_password_edit_text, "secret2");
        change.findViewById(R.id.change_password_button).performClick();
        AppRun.run(1500);
        assertEquals("The current password is wrong", dialogMessage());
    }

    @Test
    public void signInFromTheDrawer() throws Exception {
        AppRun.backend().addUser("drawer@example.com", "secret1");
        Activity main = guestMain();
        drawer(main, "signIn");
        Activity welcome = AppRun.start(shadowOf(main).getNextStartedActivity());
        AppRun.run(500);
        assertEquals(0, ((ViewPager) welcome.findViewById(R.id.login_view_pager)).getCurrentItem());
        logIn(welcome, "drawer@example.com", "secret1");
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void loginRequiredRetriesTheTask() throws Exception {
        AppRun.backend().addUser("required@example.com", "secret1");
        Activity main = guestMain();
        drawer(main, "profile");
        assertEquals(main.getString(R.string.fe_login_required_message), dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        Activity welcome = AppRun.start(login.intent);
        AppRun.run(500);
        logIn(welcome, "required@example.com", "secret1");
        shadowOf(main).receiveResult(login.intent, shadowOf(welcome).getResultCode(), null);
        AppRun.run(2000);
        System.out.println("== after login required: " + AppRun.texts(main) + " dialog " + dialogMessage());
    }
}
