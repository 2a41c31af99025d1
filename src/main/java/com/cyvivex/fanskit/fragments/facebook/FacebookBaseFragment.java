/*
 * Drives a Facebook sign-in against the app's own backend. When the Facebook session opens, the
 * fragment fetches the Graph user and posts its token and id as an authorization. It then loads
 * the app user session and reports the outcome through onSessionReady, onSessionNotReady or
 * onLoginCanceled. SessionLoginTask is a second path: it registers or logs in with the Facebook
 * access token and, on a taken name or an unknown user, retries with the other request type. On
 * success that path saves the session and finishes the activity. The fragment registers itself
 * with its FacebookBaseActivity on attach and clears that link on detach.
 */
package com.cyvivex.fanskit.fragments.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FacebookBaseActivity;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.exceptions.UserNotFoundException;
import com.cyvivex.fanskit.exceptions.UsernameTakenException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.authentication.UserAuthentication;
import com.cyvivex.fanskit.models.authentication.UserProviderAuthentication;
import com.cyvivex.fanskit.endpoints.AuthEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.socialkit.facebook.session.FacebookSettings;
import com.socialkit.facebook.session.Permission;
import com.socialkit.facebook.session.UiHelper;
import com.socialkit.facebook.session.listeners.PermissionListener;
import com.socialkit.facebook.session.listeners.SessionListener;

/**
 * Base fragment for Facebook login. It must be attached to a {@link FacebookBaseActivity} implementation.
 */
public abstract class FacebookBaseFragment extends ContainerFragment implements PermissionListener, SessionListener {

    /**
     * Set from the active Facebook session in onSessionOpened. buildProviderAuthentication and
     * onGraphUserReceived read its token.
     */
    protected Session session;
    /**
     * Created in onCreate and released in onDestroy. It receives activity results and holds the
     * permission and session listeners added below.
     */
    protected UiHelper uiHelper;

    // data used to request authentication
    protected UserProviderAuthentication providerAuthentication;

    /**
     * Background task that sends providerAuthentication to the backend as a registration (7001) or
     * a login (7002), chosen by the request type given in createTask.
     */
    public class SessionLoginTask extends ApiTask {
        private int requestType;

        public SessionLoginTask(int requestType) {
            this.requestType = requestType;
        }

        @Override
        protected Context getContext() {
            return FacebookBaseFragment.this.getActivity();
        }

        /**
         * Expects at least one argument and uses only the first. An unknown request type returns
         * null, which saveSessionAndFinish then ignores.
         */
        protected com.cyvivex.fanskit.models.authentication.Session fetchSession(UserProviderAuthentication... args) {
            com.cyvivex.fanskit.models.authentication.Session data = null;
            UserProviderAuthentication providerUser = args[0];
            switch (requestType) {
                // registration
                case 7001:
                    data = api.registerProvider(providerUser);
                    break;
                // login
                case 7002:
                    data = api.authenticateProvider(providerUser);
                    break;
                default:
                    break;
            }
            return data;
        }

        @Override
        protected void handleError(ApiException e) {
            // a failed registration falls back to login, a failed login falls back to registration
            if (e instanceof UsernameTakenException && requestType == 7001) {
                // A registration hitting UsernameTakenException retries as a login with 7002. The
                // next branch does the reverse: a login hitting UserNotFoundException retries as a
                // registration with 7001.
                requestReadPermissions();
            } else if (e instanceof UserNotFoundException && requestType == 7002) {
                requestPublishPermissions();
            } else {
                // Any other error, including either exception on the other request type, ends the
                // flow. Loading is hidden before the inherited handler runs.
                setLoadingVisible(false);
                super.handleError(e);
            }
        }

        protected void saveSession(com.cyvivex.fanskit.models.authentication.Session u) {
            setLoadingVisible(false);
            saveSessionAndFinish(u);
        }

        @Override
        protected void onSuccess(Object o) {
            com.cyvivex.fanskit.models.authentication.Session data = (com.cyvivex.fanskit.models.authentication.Session) o;
            saveSession(data);
        }

        @Override
        protected Object runInBackground(Object[] args) {
            return fetchSession((UserProviderAuthentication[]) args);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loading is shown before the request runs and is hidden again in saveSession or in
            // the final error branch.
            setLoadingVisible(true);
        }
    }

    /**
     * A null session leaves the activity open. Otherwise the session is stored in SessionManager
     * and the activity finishes with RESULT_OK, so its caller sees a successful login.
     */
    protected void saveSessionAndFinish(com.cyvivex.fanskit.models.authentication.Session session) {
        if (session != null) {
            SessionManager.getInstance().setSession(session);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void onGraphUserReceived(GraphUser u) {
        // Stops silently when the Facebook session is missing or closed or the Graph callback gave
        // no user, so nothing further happens on that path.
        if (session != null && session.isOpened() && u != null) {

            // The authorization carries the Facebook token, its expiry, the provider name and the
            // Facebook user id.
            UserAuthentication authentication = new UserAuthentication();
            authentication.setToken(session.getAccessToken());
            authentication.setExpirationDate(session.getExpirationDate());
            authentication.setProvider("facebook");
            authentication.setUserId(u.getId());
            loginWithAuthentication(authentication);
        }
    }

    private void loginWithAuthentication(UserAuthentication authentication) {
        // On success the app session is loaded. On failure an error dialog is shown and the flow
        // falls back to performAuthorization.
        executeRequest(AuthEndpoints.createUserAuthorization(authentication), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    loadUserSession();
                } else {
                    // The isAdded check guards the getActivity calls, because the response can
                    // arrive after the fragment has been detached.
                    if (isAdded()) {
                        Resources resources = getActivity().getResources();
                        String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(message);
                        performAuthorization();
                    }
                }
            }
        });
    }

    /**
     * Fetches the current user and stores it in SessionManager. The subclass callback then depends
     * on whether SessionManager reports a login.
     */
    private void loadUserSession() {
        setLoadingVisible(true);
        executeRequest(AuthEndpoints.getUsers(), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                // Loading is hidden first, so it goes away whatever the outcome. An unsuccessful
                // response does nothing more.
                setLoadingVisible(false);
                if (response.isSuccessful()) {
                    try {
                        com.cyvivex.fanskit.models.authentication.Session session =
                                (com.cyvivex.fanskit.models.authentication.Session) response.getBody();
                        SessionManager.getInstance().setSession(session);
                        if (SessionManager.getInstance().isLoggedIn()) {
                            onSessionReady();
                        } else {
                            onSessionNotReady();
                        }
                    } catch (InvalidResponseException e) {
                        Log.e("FacebookBaseFragment", "Unable to read the invalid response for user information request ", e);
                        if (isAdded()) {
                            Resources resources = getActivity().getResources();
                            String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                            ((BaseActivity) getActivity()).showMessageDialog(message);
                        }
                    }
                }
            }
        });
    }

    public abstract void onSessionReady();
 	public abstract void onSessionNotReady();

    /**
     * Permissions passed to the Facebook settings in onCreate.
     */
    private static final Permission[] PERMISSIONS = new Permission[]{
            Permission.USER_FRIENDS,
            Permission.PUBLISH_ACTION
    };

    @Override
    public void onNotAcceptingPermissions(Permission.Type type) {
        // Declined permissions are only logged; the flow is neither cancelled nor retried here.
        Log.w("FacebookBaseFragment", String.format("You didn't accept %s permissions", type.name()));
    }

    @Override
    public void onException(Throwable throwable) {
        Log.e("FacebookBaseFragment", "...onException...", throwable);
        // Both failure callbacks show a dialog and end the flow through onLoginCanceled, but only
        // while the fragment is attached. Otherwise they only log.
        if (isAdded()) {
            Resources resources = getActivity().getResources();
            String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
            ((BaseActivity) getActivity()).showMessageDialog(message);
            onLoginCanceled();
        }

    }

    @Override
    public void onFail(String reason) {
        Log.e("FacebookBaseFragment", "...onFail..." + reason);
        // Same handling as onException, but with the Facebook authorization error text.
        if (isAdded()) {
            Resources resources = getActivity().getResources();
            String message = resources.getString(FanskitResourceIds.StringIds.fe_facebook_authorization_error_message);
            ((BaseActivity) getActivity()).showMessageDialog(message);
            onLoginCanceled();
        }
    }


    public abstract void onLoginCanceled();

    /**
     * Fallback used after a failed authorization post and when the Facebook session closes. It
     * asks the backend for a Facebook authorization and loads the app session if that succeeds.
     */
    protected void performAuthorization() {
        executeRequest(AuthEndpoints.getFacebookAuthorization(), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    loadUserSession();
                } else if (isAdded()) {
                    ((BaseActivity) getActivity()).handleApiError(response);
                }
            }
        });
    }

    /**
     * Asks Graph for the signed-in user asynchronously. The callback ignores the Response and
     * passes the user to onGraphUserReceived, which checks it for null.
     */
    protected void requestFacebookUser() {
        Request
                .newMeRequest(uiHelper.getSession(),
                        new Request.GraphUserCallback() {
                            @Override
                            public void onCompleted(GraphUser user,
                                                    Response response) {
                                onGraphUserReceived(user);
                            }
                        }).executeAsync();
    }

    /**
     * Listens for permission results only when nobody is logged in yet. checkSessionLinked below
     * covers the opposite case, listening for session changes only when someone is already logged
     * in.
     */
    protected void requestAuthorizationIfNeeded() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            uiHelper.addPermissionListener(this);
        }
    }

    protected void checkSessionLinked() {
        if (SessionManager.getInstance().isLoggedIn()) {
            uiHelper.addSessionListener(this);
        }
    }

    @Override
    public void onSessionOpened() {
        // The active session is cached so the Graph callback and buildProviderAuthentication can
        // read its token.
        this.session = Session.getActiveSession();
        requestFacebookUser();
    }

    @Override
    public void onSessionClosed() {
        // A closed Facebook session falls back to the backend's own Facebook authorization.
        performAuthorization();
    }

    @Override
    public void onSessionUnknown() {

    }

    protected void buildProviderAuthentication() {
        // Requires session to have been set by onSessionOpened, since it is dereferenced here.
        providerAuthentication = new UserProviderAuthentication("facebook", session.getAccessToken());
    }

    /**
     * Builds the provider data and passes 7001, the registration path of SessionLoginTask, to the
     * inherited getTask.
     */
    protected void requestPublishPermissions() {
        buildProviderAuthentication();
        getTask(7001);
    }

    /**
     * Builds the provider data and passes 7002, the login path of SessionLoginTask, to the
     * inherited getTask.
     */
    protected void requestReadPermissions() {
        buildProviderAuthentication();
        getTask(7002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result ends the flow through onLoginCanceled, but the result is still
        // forwarded to the helper afterwards.
        if (resultCode == Activity.RESULT_CANCELED) {
            onLoginCanceled();
        }
        uiHelper.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a FacebookBaseActivity.
        FacebookBaseActivity facebookBaseActivity = (FacebookBaseActivity) activity;
        facebookBaseActivity.setFacebookFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook settings are initialised with the app id, the package name and PERMISSIONS
        // before the helper is created for this activity.
        UiHelper.init(new FacebookSettings.Builder().setAppId(getResources().getString(FanskitResourceIds.StringIds.fe_facebbok_app_id))
                .setPackageName(getActivity().getApplicationContext().getPackageName())
                .setPermissions(PERMISSIONS).build());

        uiHelper = UiHelper.create(getActivity());
    }

    @Override
    public void onDestroy() {
        uiHelper.release();
        Log.v(this.getClass().getSimpleName(), "ON DESTROY");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        FacebookBaseActivity facebookBaseActivity = (FacebookBaseActivity) getActivity();
        // Clears the activity's reference to this fragment before the detach completes.
        facebookBaseActivity.setFacebookFragment((FacebookBaseFragment) null);
        super.onDetach();
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int requestType) {
        // Every request type gets a fresh SessionLoginTask, which picks registration or login from
        // it.
        return new SessionLoginTask(requestType);
    }
}
