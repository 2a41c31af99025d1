/*
 * Drives the account flows end to end under Robolectric, against the backend that AppRun provides.
 * Each test launches the app and reaches a screen through the welcome buttons or the drawer. It
 * then types into fragment views and checks dialogs, marked fields, result codes and
 * SessionManager's session. The helpers build on each other: welcome stores startup and
 * welcomeIntent, logIn waits for either outcome, profile chains welcome, logIn and the drawer, and
 * logInForResult answers the login-required popup. An account must be added to the backend before
 * a flow logs in with it.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.app.DatePickerDialog;
import android.text.InputType;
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
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.twitter.TwitterHelper;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.authentication.SignUpFragment;
import com.cyvivex.formula1.fragment.profile.ProfileSubCategoryTabPageFragment;
import com.socialkit.facebook.session.UiHelper;

import org.junit.After;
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

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: log in, sign up, password reset, social sign-in, log out, profile, change password, login required. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountsTest {

    /**
     * The first activity that AppRun.launch returns. welcome sets it, and it later receives the
     * account screen's result so that it starts the main screen.
     */
    private Activity startup;
    /**
     * The intent the welcome button started. It is kept so results can be matched to it and so
     * socialSignInRegistersThenLogsIn can open the same screen again.
     */
    private Intent welcomeIntent;

    /** Starts the app, waits past the splash and taps a welcome-screen button; returns the account screen it opens. */
    private Activity welcome(int button) throws Exception {
        startup = AppRun.launch();
        // The buttons exist only once the splash is past, so this polls for up to 8000 ms before
        // clicking.
        AppRun.until(() -> startup.findViewById(button) != null, 8000);
        startup.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so later calls see
        // only activities started after this click.
        welcomeIntent = shadowOf(startup).getNextStartedActivity();
        Activity welcome = AppRun.start(welcomeIntent);
        // Gives the new screen 500 ms before callers look up its fragments.
        AppRun.run(500);
        return welcome;
    }

    /** The view of the activity's fragment of that type, or null. */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        // The first fragment of the given type wins. A fragment without a view yet also yields
        // null, and callers use that as a wait condition.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Sets the text directly, with no key events. The id must name a TextView on that page, or the
     * lookup or cast fails.
     */
    private static void type(View page, int field, String text) {
        ((TextView) page.findViewById(field)).setText(text);
    }

    private static String text(View page, int field) {
        return ((TextView) page.findViewById(field)).getText().toString();
    }

    /** Taps the button and lets the app run until a dialog shows, for at most the given time. */
    private static void tap(View page, int button, long max) throws Exception {
        // Callers pass 0 when the tap opens a screen or panel rather than a dialog. They pass 300
        // when they then assert that no dialog appeared.
        page.findViewById(button).performClick();
        AppRun.until(() -> AppRun.dialogMessage() != null, max);
    }

    private static void ok() throws Exception {
        // Assumes an alert dialog is showing. The 300 ms run lets the click's handler finish
        // before the next step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
    }

    private static boolean invalid(View page, int field) {
        // A field counts as marked when its background was created from the invalid rounded shape,
        // so the check compares resource ids rather than colors.
        return shadowOf(page.findViewById(field).getBackground()).getCreatedFromResId() == R.drawable.fe_shape_edittext_rounded_invalid;
    }

    /** Types the account into the login tab and taps "login". */
    private static void logIn(Activity welcome, String email, String password) throws Exception {
        View login = page(welcome, LoginFragment.class);
        type(login, R.id.user_email_edit_text, email);
        type(login, R.id.user_password_edit_text, password);
        login.findViewById(R.id.login_button).performClick();
        // Waits for either outcome: the screen finishes on success, or a dialog shows on failure.
        AppRun.until(() -> welcome.isFinishing() || AppRun.dialogMessage() != null, 8000);
    }

    /** Logs in from the welcome screen as a new account; opens "My Profile" on the main screen that follows. */
    private Activity profile(String email) throws Exception {
        // The account is created with the same password that logIn and logInForResult use.
        AppRun.backend().addUser(email, "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        logIn(welcome, email, "secret1");
        // Hands the account screen's result code to startup as if that screen had returned,
        // matched through welcomeIntent.
        shadowOf(startup).receiveResult(welcomeIntent, shadowOf(welcome).getResultCode(), null);
        // The activity that startup launches in response is the main screen.
        Activity main = AppRun.start(shadowOf(startup).getNextStartedActivity());
        // Waits until the profile page exists and shows this email, so the returned screen already
        // reflects the new session.
        drawer(main, "profile", () -> page(main, ProfileTabPageFragment.class) != null
                && text(page(main, ProfileTabPageFragment.class), R.id.email_text_view).equals(email));
        return main;
    }

    /** Answers the login-required popup, logs in on the screen it opens; returns that screen's request code. */
    private static int logInForResult(Activity main, String email) throws Exception {
        // ok presses the popup's positive button, and that press starts the account screen for a
        // result.
        ok();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        Activity welcome = AppRun.start(login.intent);
        AppRun.run(500);
        logIn(welcome, email, "secret1");
        // Delivers the account screen's result to main, so it can go on with what needed the
        // login.
        shadowOf(main).receiveResult(login.intent, shadowOf(welcome).getResultCode(), null);
        // The request code lets the two retry tests tell their cases apart, since each expects its
        // own value.
        return login.requestCode;
    }

    /** Taps the list row that shows the text, once it shows. */
    private static void tapRow(ListView list, String text) throws Exception {
        // Waits until the text shows anywhere in the list, then searches only the rows that are
        // currently laid out.
        AppRun.until(() -> AppRun.texts(list).contains(text), 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                // Child indexes count from the first visible row. With first visible position 3,
                // child 2 is adapter position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                AppRun.run(300);
                return;
            }
        }
        // Reached when the text shows but no laid-out row contains it.
        throw new AssertionError("no row " + text);
    }

    /** Taps the drawer row whose action has the template, then lets the app run until the condition holds. */
    private static void drawer(Activity main, String template, BooleanSupplier done) throws Exception {
        // The template string picks the drawer row by its action, not by its label.
        AppRun.drawer(main, template);
        AppRun.until(done, 8000);
    }

    /**
     * Runs after every test and resets UiHelper's login setting, so each test ends with the same
     * setting whatever it changed.
     */
    @After
    public void standInLogin() {
        UiHelper.setStandInLogin(true, "10000001", "Stand-in User");
    }

    @Test
    public void logInFromWelcome() throws Exception {
        AppRun.backend().addUser("login@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        View login = page(welcome, LoginFragment.class);
        // The login button stays disabled until both fields hold text, so an email alone is not
        // enough.
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        type(login, R.id.user_email_edit_text, "login@example.com");
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        // a wrong password marks both fields and shows the server's message
        logIn(welcome, "login@example.com", "secret2");
        assertTrue(invalid(login, R.id.user_email_edit_text));
        assertTrue(invalid(login, R.id.user_password_edit_text));
        assertEquals("Wrong email or password", AppRun.dialogMessage());
        // A failed login leaves the screen open for another try.
        assertFalse(welcome.isFinishing());
        ok();

        logIn(welcome, "login@example.com", "secret1");
        // Success finishes the screen with RESULT_OK and stores the session.
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("login@example.com", SessionManager.getInstance().getSession().getEmail());
        // Passing RESULT_OK back to startup makes it start FansMainActivity.
        shadowOf(startup).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        assertEquals(FansMainActivity.class.getName(), shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpFromWelcome() throws Exception {
        AppRun.backend().addUser("taken@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_signup_button);
        // The sign-up button opens the pager on page 1, while the drawer's sign-in opens it on
        // page 0.
        assertEquals(1, ((ViewPager) welcome.findViewById(R.id.login_view_pager)).getCurrentItem());
        View signUp = page(welcome, SignUpFragment.class);
        assertFalse(signUp.findViewById(R.id.sign_up_button).isEnabled());
        type(signUp, R.id.user_email_edit_text, "taken@example.com");
        type(signUp, R.id.password_edit_text, "secret1");
        // The button is still disabled while the re-entry field is empty.
        assertFalse(signUp.findViewById(R.id.sign_up_button).isEnabled());
        // passwords that differ mark the re-entry and send nothing
        type(signUp, R.id.re_enter_password_edit_text, "secret2");
        // The 300 ms tap waits to show that no dialog appears, because the mismatch is caught
        // before anything is sent.
        tap(signUp, R.id.sign_up_button, 300);
        assertTrue(invalid(signUp, R.id.re_enter_password_edit_text));
        assertEquals(null, AppRun.dialogMessage());
        // the server's errors keyed "email" and "password" mark those fields
        type(signUp, R.id.re_enter_password_edit_text, "secret1");
        tap(signUp, R.id.sign_up_button, 8000);
        assertTrue(invalid(signUp, R.id.user_email_edit_text));
        assertEquals("This email is already registered", AppRun.dialogMessage());
        ok();
        type(signUp, R.id.user_email_edit_text, "new@example.com");
        // "abc" has 3 characters, under the 6 the server requires, so the server answers with the
        // password error that marks both password fields.
        type(signUp, R.id.password_edit_text, "abc");
        type(signUp, R.id.re_enter_password_edit_text, "abc");
        tap(signUp, R.id.sign_up_button, 8000);
        assertTrue(invalid(signUp, R.id.password_edit_text));
        assertTrue(invalid(signUp, R.id.re_enter_password_edit_text));
        assertEquals("The password needs at least 6 characters", AppRun.dialogMessage());
        ok();

        type(signUp, R.id.password_edit_text, "secret1");
        type(signUp, R.id.re_enter_password_edit_text, "secret1");
        ((Switch) signUp.findViewById(R.id.receive_information_switch)).setChecked(true);
        signUp.findViewById(R.id.sign_up_button).performClick();
        // Success leaves no dialog to wait for, so the wait is on the screen finishing.
        AppRun.until(welcome::isFinishing, 8000);
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        Session session = SessionManager.getInstance().getSession();
        assertEquals("new@example.com", session.getEmail());
        assertTrue(session.isReceiveMail());
    }

    @Test
    public void signInFromTheDrawer() throws Exception {
        AppRun.backend().addUser("drawer@example.com", "secret1");
        // The skip button leads straight to the main screen, which welcome returns here.
        Activity main = welcome(R.id.f1_skip_button);
        // peekNextStartedActivity looks without consuming, so the next line can still take the
        // intent.
        drawer(main, "signIn", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity welcome = AppRun.start(shadowOf(main).getNextStartedActivity());
        AppRun.run(500);
        assertEquals(0, ((ViewPager) welcome.findViewById(R.id.login_view_pager)).getCurrentItem());
        logIn(welcome, "drawer@example.com", "secret1");
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordFromLogin() throws Exception {
        AppRun.backend().addUser("reset@example.com", "secret1");
        Activity welcome = welcome(R.id.f1_login_button);
        View login = page(welcome, LoginFragment.class);
        // The link opens a panel on the same page, so there is no dialog to wait for.
        tap(login, R.id.forgot_login_info_button, 0);
        assertTrue(login.findViewById(R.id.password_recovery_layout).isShown());
        assertFalse(login.findViewById(R.id.reset_password_button).isEnabled());
        // The reset field takes an email address: a text input with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ((TextView) login.findViewById(R.id.reset_password_edit_text)).getInputType());

        // an unknown address: the field is marked and the panel stays open
        type(login, R.id.reset_password_edit_text, "nobody@example.com");
        tap(login, R.id.reset_password_button, 8000);
        assertEquals("No account uses this email", AppRun.dialogMessage());
        assertTrue(invalid(login, R.id.reset_password_edit_text));
        assertTrue(login.findViewById(R.id.password_recovery_layout).isShown());
        ok();

        type(login, R.id.reset_password_edit_text, "reset@example.com");
        tap(login, R.id.reset_password_button, 8000);
        assertEquals(welcome.getString(R.string.fe_password_reset_sent_message), AppRun.dialogMessage());
        ok();
        // The backend recorded a reset for the address.
        assertTrue(AppRun.backend().passwordResets.contains("reset@example.com"));
        // After a reset is sent, the address moves into the login email field, the reset field
        // empties and the panel closes.
        assertEquals("reset@example.com", text(login, R.id.user_email_edit_text));
        assertEquals("", text(login, R.id.reset_password_edit_text));
        assertFalse(login.findViewById(R.id.password_recovery_layout).isShown());
    }

    @Test
    public void socialSignInRegistersThenLogsIn() throws Exception {
        // The social login now signs in as user 20001, which differs from the value the @After
        // method restores.
        UiHelper.setStandInLogin(true, "20001", "Social Fan");
        Activity welcome = welcome(R.id.f1_signup_button);
        page(welcome, SignUpFragment.class).findViewById(R.id.facebook_button).performClick();
        AppRun.until(welcome::isFinishing, 8000);
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        String userId = SessionManager.getInstance().getSession().getUserId();

        // the same account again, from the login tab: registration (7001) answers "taken", so the task logs in (7002)
        SessionManager.getInstance().setSession(null);
        // welcomeIntent opens a fresh account screen, and the button is then taken from its login
        // tab.
        Activity again = AppRun.start(welcomeIntent);
        AppRun.run(500);
        page(again, LoginFragment.class).findViewById(R.id.facebook_button).performClick();
        AppRun.until(again::isFinishing, 8000);
        welcome = again;
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        // The same user id shows that the second attempt reached the account the first one
        // created.
        assertEquals(userId, SessionManager.getInstance().getSession().getUserId());
    }

    @Test
    public void twitterLogin() throws Exception {
        AppRun.launch();
        Activity twitter = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TwitterLoginActivity.class));
        twitter.findViewById(R.id.loginButton).performClick();
        // Only the access token is checked, after at most 2000 ms.
        AppRun.until(() -> TwitterHelper.getInstance().getAccessToken() != null, 2000);
        assertNotNull(TwitterHelper.getInstance().getAccessToken());
    }

    @Test
    public void termsAndContactLinks() throws Exception {
        Activity welcome = welcome(R.id.f1_signup_button);
        View signUp = page(welcome, SignUpFragment.class);
        tap(signUp, R.id.rules_and_regulations_text_view, 0);
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The terms link opens WebViewActivity with an absolute http(s) url.
        assertTrue(web.getStringExtra("url").startsWith("http"));
        AppRun.start(web);

        tap(signUp, R.id.contact_us_text_view, 0);
        Intent chooser = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent as EXTRA_INTENT, and the address is the
        // scheme-specific part of that intent's data.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(welcome.getString(R.string.fe_formula1_account_creation_contact_us_email), mail.getData().getSchemeSpecificPart());

        tap(page(welcome, LoginFragment.class), R.id.rules_and_regulations_text_view, 0);
        // The login tab's terms link opens the same url as the sign-up tab's.
        assertEquals(web.getStringExtra("url"), shadowOf(welcome).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void logOutFromProfile() throws Exception {
        Activity main = profile("logout@example.com");
        // onCreatePanelMenu fills a RoboMenu with the screen's options items, so the log-out
        // item's action view can be clicked directly.
        RoboMenu menu = new RoboMenu(main);
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) {
            View view = menu.getItem(i).getActionView();
            // Only the item whose action view reads the log-out label is clicked.
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(main.getString(R.string.fe_user_log_out_button))) {
                view.performClick();
            }
        }
        // After logging out, the main screen returns to content showing "CIRCUIT MAP".
        AppRun.until(() -> AppRun.texts(main).contains("CIRCUIT MAP"), 8000);

        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertTrue(AppRun.texts(main).contains("CIRCUIT MAP"));
        // The log-out label no longer appears on the screen.
        assertFalse(AppRun.texts(main).contains(main.getString(R.string.fe_user_log_out_button)));
    }

    @Test
    public void profileTabsLoadAndUpdateTheUser() throws Exception {
        Activity main = profile("profile@example.com");
        ViewPager pager = main.findViewById(R.id.profile_view_pager);
        // Titles are read in pager order, so page 0 is INFO and page 2 is SETTINGS.
        assertEquals("INFO TICKETS SETTINGS", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        View info = page(main, ProfileTabPageFragment.class);
        assertEquals("profile@example.com", text(info, R.id.email_text_view));

        // empty fields are marked and nothing is sent
        type(info, R.id.first_name_edit_text, "Ayrton");
        // Only the last name is empty here, so it alone is marked and no request goes out.
        tap(info, R.id.update_button, 300);
        assertFalse(invalid(info, R.id.first_name_edit_text));
        assertTrue(invalid(info, R.id.last_name_edit_text));
        assertEquals(null, AppRun.dialogMessage());

        type(info, R.id.last_name_edit_text, "Fan");
        type(info, R.id.phone_number_edit_text, "5550100");
        type(info, R.id.postal_code_edit_text, "H3B");
        tap(info, R.id.date_of_birth_edit_text, 300);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date picker months count from 0, so 4 is May and the field later reads "1990-05-15".
        date.updateDate(1990, 4, 15);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        tap(info, R.id.gender_edit_text, 300);
        // Item 1 of the gender list is saved as "female", and item 1 of the country list as "CA".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(info, R.id.country_edit_text, 300);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppRun.run(300);
        tap(info, R.id.update_button, 8000);

        // The update succeeds once every field is filled.
        assertEquals(main.getString(R.string.fe_profile_update_success), AppRun.dialogMessage());
        Session session = SessionManager.getInstance().getSession();
        assertEquals("Ayrton", session.getFirstName());
        assertEquals("female", session.getGender());
        assertEquals("CA", session.getCountry());
        // The date field shows the picked date as yyyy-MM-dd.
        assertEquals("1990-05-15", text(info, R.id.date_of_birth_edit_text));
    }

    @Test
    public void profileSettingsRowsFollowTheirActions() throws Exception {
        Activity main = profile("settings@example.com");
        ((ViewPager) main.findViewById(R.id.profile_view_pager)).setCurrentItem(2);
        AppRun.until(() -> page(main, ProfileSubCategoryTabPageFragment.class) != null, 8000);
        // The settings list is the first child of the fragment's root view.
        ListView list = (ListView) ((ViewGroup) page(main, ProfileSubCategoryTabPageFragment.class)).getChildAt(0);
        tapRow(list, "Terms of use");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The terms row opens the backend's "/terms" page in WebViewActivity.
        assertEquals(AppRun.backend().url() + "/terms", web.getStringExtra("url"));
        tapRow(list, "Contact us");
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Unlike the sign-up screen's contact link, this row starts ACTION_SENDTO directly,
        // without a chooser.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("fans@example.com", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        Activity main = profile("change@example.com");
        // The button opens a separate activity, so tap waits 0 ms.
        tap(page(main, ProfileTabPageFragment.class), R.id.change_password_button, 0);
        Activity change = AppRun.start(shadowOf(main).getNextStartedActivity());
        // The decor view serves as the page for the field helpers, because the form is the
        // activity's own layout.
        View form = change.getWindow().getDecorView();
        type(form, R.id.old_password_edit_text, "secret1");
        // With the new password empty, that field is marked and nothing is sent.
        tap(form, R.id.change_password_button, 300);
        assertTrue(invalid(form, R.id.new_password_edit_text));
        assertEquals(null, AppRun.dialogMessage());

        type(form, R.id.new_password_edit_text, "secret2");
        // Different new and confirm values are caught before sending: a dialog shows and the
        // confirm field is marked.
        type(form, R.id.confirm_new_password_edit_text, "secret3");
        tap(form, R.id.change_password_button, 300);
        assertEquals(change.getString(R.string.fe_passwords_dont_match_message), AppRun.dialogMessage());
        assertTrue(invalid(form, R.id.confirm_new_password_edit_text));
        ok();
        assertFalse(change.isFinishing());

        // A wrong current password passes the local checks and is refused by the server.
        type(form, R.id.old_password_edit_text, "wrong1");
        type(form, R.id.confirm_new_password_edit_text, "secret2");
        tap(form, R.id.change_password_button, 8000);
        assertEquals("The current password is wrong", AppRun.dialogMessage());
        ok();

        type(form, R.id.old_password_edit_text, "secret1");
        tap(form, R.id.change_password_button, 8000);
        assertEquals(change.getString(R.string.fe_password_successfully_changed), AppRun.dialogMessage());
        ok();
        // Success shows a dialog, and confirming it finishes the screen with RESULT_OK.
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    @Test
    public void loginRequiredRetriesTheTask() throws Exception {
        AppRun.backend().addUser("required@example.com", "secret1");
        Activity main = welcome(R.id.f1_skip_button);
        // While logged out, opening the profile from the drawer shows the login-required popup
        // instead.
        drawer(main, "profile", () -> AppRun.dialogMessage() != null);
        assertEquals(main.getString(R.string.fe_login_required_message), AppRun.dialogMessage());
        // The popup's login is started for request code 61696, unlike the 256 seen when a request
        // is retried.
        assertEquals(61696, logInForResult(main, "required@example.com"));
        // After the login the profile opens and shows "RACE WEEKEND PASS", with no further popup.
        AppRun.until(() -> AppRun.texts(main).contains("RACE WEEKEND PASS"), 8000);
        assertEquals(null, AppRun.dialogMessage());
        assertTrue(AppRun.texts(main).contains("RACE WEEKEND PASS"));
    }

    @Test
    public void loginRequiredRetriesTheRequest() throws Exception {
        AppRun.backend().addUser("retry@example.com", "secret1");
        Activity main = welcome(R.id.f1_skip_button);
        drawer(main, "profile", () -> AppRun.dialogMessage() != null);
        // The profile page exists even while logged out, so its form can be filled.
        View info = page(main, ProfileTabPageFragment.class);
        // Every field gets a value, so the local checks pass and the update request is sent.
        for (int field : new int[] {R.id.first_name_edit_text, R.id.last_name_edit_text, R.id.date_of_birth_edit_text, R.id.phone_number_edit_text,
                R.id.gender_edit_text, R.id.postal_code_edit_text, R.id.country_edit_text}) {
            type(info, field, "Retried");
        }
        info.findViewById(R.id.update_button).performClick();
        // The update's reply needs a login, which brings up the dialog fragment tagged
        // "loginAuthenticationDialogFragment".
        AppRun.until(() -> main.getFragmentManager().findFragmentByTag("loginAuthenticationDialogFragment") != null, 8000);
        assertEquals(main.getString(R.string.fe_login_required_message), AppRun.dialogMessage());
        // This login runs for request code 256, which differs from the drawer case.
        assertEquals(256, logInForResult(main, "retry@example.com"));
        // After the login, the same update is sent again and succeeds.
        AppRun.until(() -> main.getString(R.string.fe_profile_update_success).equals(AppRun.dialogMessage()), 8000);
        assertEquals(main.getString(R.string.fe_profile_update_success), AppRun.dialogMessage());
        // The session now holds the first name from the retried request.
        assertEquals("Retried", SessionManager.getInstance().getSession().getFirstName());
    }
}
