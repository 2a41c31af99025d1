/*
 * Gives the Robolectric tests one place to start the app against a local backend server and to
 * drive it. launch() calls backend() first, so the system properties the app reads are set before
 * anything is built. It then clears leftover static state, registers the bound services and brings
 * up the launcher activity through start(). After that, run() and until() advance the main looper
 * in 50 ms slices while sleeping real time, so background network threads can answer. drawer(),
 * month(), find(), dialogMessage() and texts() read or tap what is on screen.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.cyvivex.fanskit.models.Action;

import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.formula1.service.RadioService;

import java.lang.reflect.Field;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * What the launcher and the tests share: the backend stand-in, the start of the app, the looper, the texts on screen.
 * Classes that launch the app use {@code @LazyApplication(LazyLoad.ON)}: the application is made at the launch, after
 * the static state of an earlier one is cleared, as in a new process.
 */
public class AppRun {

    /**
     * Shared by every caller in the JVM and guarded by the synchronized backend(); once set it is
     * never cleared, so one server serves every launch.
     */
    private static BackendServer backend;

    /**
     * Starts the backend stand-in once on a free port and points the app's hosts and the realtime client at it; the
     * JVM's SAX parser is made namespace-aware, as Android's is.
     */
    public static synchronized BackendServer backend() throws Exception {
        // Port 0 lets the OS pick a free port; the properties are written only on the first start,
        // so later calls return the same server without touching them.
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("backend.url", backend.url());
            // Sends plain HTTP through the local server as a proxy, so requests to any host name
            // reach it.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.getPort()));
            // JAXP's SAXParserFactory.newInstance() looks its class up by this system property, so
            // every parser the app makes comes from the named factory.
            System.setProperty("javax.xml.parsers.SAXParserFactory", NamespaceAwareSAXParserFactory.class.getName());
        }
        return backend;
    }

    /**
     * Starts the app as Android does: the backend stand-in, the services that screens bind to, and the manifest's
     * launcher activity, created, started and resumed.
     */
    public static Activity launch() throws Exception {
        backend();
        // Must run before the application and services are built, or they would see singletons,
        // callbacks and flags left by an earlier launch in the same JVM.
        freshProcess();
        // An earlier test's background task may still wait for a reply its reset looper dropped.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        Application application = RuntimeEnvironment.getApplication();
        // Android reports no disconnection when a client unbinds.
        Shadows.shadowOf(application).setUnbindServiceCallsOnServiceDisconnected(false);
        // Each service is built and created directly, and its onBind result is registered for its
        // intent and component, so a bindService call from a screen receives this binder.
        for (Class<? extends Service> type : List.of(PubnubService.class, RadioService.class)) {
            Intent intent = new Intent(application, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(application, type), service.onBind(intent));
        }
        // The package manager resolves the manifest's launcher activity; a null intent here would
        // fail in start() at getComponent().
        return start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
    }

    /** Clears the app's static state, which a new process would not have. */
    private static void freshProcess() throws Exception {
        // Each pair is a class name and a static field on it; Class.forName and getDeclaredField
        // throw if either is gone, so this list must follow the app's code.
        String[][] statics = {
                {"com.cyvivex.fanskit.core.SessionManager", "instance"}, {"com.cyvivex.fanskit.core.SessionManager", "pendingCallbacks"},
                {"com.cyvivex.fanskit.core.EventManager", "instance"}, {"com.cyvivex.fanskit.analytics.AnalyticsManager", "instance"},
                {"com.cyvivex.fanskit.core.ProductCache", "instances"},
                {"com.cyvivex.fanskit.network.handling.ConnectionErrorHandler", "pendingHandlers"},
                {"com.cyvivex.fanskit.network.handling.ConnectionErrorHandler", "lastRetryTime"},
                {"com.cyvivex.fanskit.network.handling.ConnectionErrorHandler", "retryConfirmed"},
                {"com.cyvivex.fanskit.network.handling.ConnectionErrorHandler", "dialogShowing"},
                {"com.cyvivex.fanskit.activities.BaseActivity", "loginCallbacks"},
                {"com.cyvivex.fanskit.activities.BaseActivity", "ticketCallbacks"},
                {"com.facebook.Session", "activeSession"}};
        for (String[] name : statics) {
            Field field = Class.forName(name[0]).getDeclaredField(name[1]);
            field.setAccessible(true);
            Object value = field.get(null);
            // Containers are emptied in place, so any other reference to the same object sees it
            // empty. Booleans go back to false and longs to 0. Anything else, including a field
            // that is already null, is set to null.
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof SparseArray) {
                ((SparseArray<?>) value).clear();
            } else if (value instanceof Boolean) {
                field.set(null, false);
            } else if (value instanceof Long) {
                field.set(null, 0L);
            } else {
                field.set(null, null);
            }
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the activity is attached
        // and laid out before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the main screen's drawer row whose action has the template, once the rows are there. */
    public static void drawer(Activity main, String template) throws InterruptedException {
        ListView list = main.findViewById(R.id.navigation_drawer_list_view);
        // Rows fill in asynchronously, so it waits up to 8 seconds. The lookup is repeated
        // afterwards because until() returns quietly when time runs out.
        until(() -> row(list, template) >= 0, 8000);
        int i = row(list, template);
        if (i < 0) {
            throw new AssertionError("no drawer row " + template);
        }
        // Passes the child at the same index as the adapter position, which lines up while the
        // list shows from its first row.
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
    }

    /**
     * Returns the adapter position of the first item whose action template equals the given one,
     * or -1. Every item is cast to Action, so the adapter must hold only actions.
     */
    private static int row(ListView list, String template) {
        for (int i = 0; i < list.getCount(); i++) {
            if (template.equals(((Action) list.getItemAtPosition(i)).getActionTemplate())) {
                return i;
            }
        }
        return -1;
    }

    /** The first fragment of the type, in the manager or in a fragment's child fragments; null when there is none. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: a fragment not of the type has its children searched before the next
            // sibling, so a nested match can win over a later top-level one.
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return type.cast(found);
            }
        }
        return null;
    }

    /** The message of the alert dialog that shows, or null. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reads only the most recently created alert dialog; once that one is dismissed the result
        // is null.
        return dialog != null && dialog.isShowing() ? String.valueOf(Shadows.shadowOf(dialog).getMessage()) : null;
    }

    /** Lets the main looper's clock advance by the given time, while the background network calls run. */
    public static void run(long millis) throws InterruptedException {
        // Interleaves 50 ms of looper time with 50 ms of real sleep. 1000 ms runs 20 rounds, a
        // value that is not a multiple of 50 rounds up (20 runs one round of 50), and zero or less
        // runs none.
        for (long step = 0; step < millis; step += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Lets the main looper and the network run until the condition holds, for at most the given time. */
    public static void until(java.util.function.BooleanSupplier condition, long maxMillis) throws InterruptedException {
        // The condition is checked before each round and the deadline is wall-clock time, so the
        // last round can overrun maxMillis by about 50 ms plus the looper's work.
        for (long end = System.currentTimeMillis() + maxMillis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run(50);
        }
    }

    /** The upcoming events' month tab, counted from the current month, that holds a seed date as the stand-in moved it. */
    public static int month(String seedDate) throws Exception {
        // Keeps the year-month prefix of the date the server returns for the seed date and counts
        // whole months from the current one. A moved date two months ahead gives tab 2, and a past
        // month gives a negative number.
        return (int) YearMonth.now().until(YearMonth.parse(backend().moved(seedDate).substring(0, 7)), ChronoUnit.MONTHS);
    }

    /** Shows the upcoming events' month tab and returns its view. */
    public static View month(Activity main, int month) throws InterruptedException {
        android.support.v4.view.ViewPager months = main.findViewById(R.id.upcoming_events_view_pager);
        months.setCurrentItem(month);
        // Gives the page time to be created and to load its data before its view is read.
        run(1500);
        return ((android.support.v13.app.FragmentPagerAdapter) months.getAdapter()).getItem(month).getView();
    }

    /** The texts of the visible text views, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views in this view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden or detached, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. The walk is pre-order, a parent before its children in child
        // order, which callers read as top to bottom.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
