package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.ticket.ManualTicketEntryActivity;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.barcodescanner.zbar.BarcodeFormat;
import com.cyvivex.fanskit.barcodescanner.zbar.ZBarScannerView;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.formula1.activity.profile.TicketActivity;
import com.cyvivex.formula1.fragment.profile.TicketingPeriodsTabPageFragment;
import com.cyvivex.formula1.fragment.ticket.TicketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tickets: scan, manual entry, view a ticket, my tickets, ticketing periods, ticket required. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TicketsTest {

    private ActivityController<? extends Activity> mainController;

    /** Skips the welcome screen; returns the main screen as a guest. */
    private Activity guestMain() throws Exception {
        Activity startup = AppRun.launch();
        // as on Android, unbinding a service does not report it disconnected
        shadowOf(startup.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        Intent intent = shadowOf(startup).getNextStartedActivity();
        mainController = Robolectric.buildActivity(FansMainActivity.class, intent).setup();
        AppRun.run(3000);
        return mainController.get();
    }

    /** The main screen comes back to the front after another screen. */
    private void backToMain() throws Exception {
        mainController.pause().stop().restart().start().resume();
        AppRun.run(2000);
    }

    /** Pulls the home ticket layer open; returns the scan screen it starts. */
    private static Activity scanFromHome(Activity main) throws Exception {
        System.out.println("== home " + AppRun.texts(main));
        main.findViewById(R.id.sliding_layer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanTicketActivity.class.getName(), intent.getComponent().getClassName());
        return AppRun.start(intent);
    }

    private static ZBarScannerView camera(Activity scan) {
        return (ZBarScannerView) ((ViewGroup) scan.findViewById(R.id.cameraPreview)).getChildAt(0);
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : null;
    }

    private static void ok() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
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

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return type.cast(found);
            }
        }
        return null;
    }

    @Test
    public void scanFromTheHomeTicketLayerRedeemsForTheCurrentPeriodAndTheLayerShowsTheTicket() throws Exception {
        Activity main = guestMain();
        assertTrue(AppRun.texts(main).contains("Ticket not available"));
        Activity scan = scanFromHome(main);
        assertEquals(1, scan.getIntent().getIntExtra("ticketing-period-id", -1));
        assertTrue(camera(scan).scan("https://tickets.example/t?bc=F1-0001", BarcodeFormat.QRCODE));
        AppRun.run(1500);
        assertEquals(scan.getString(R.string.fe_future_scan_success), dialogMessage());
        ok();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        backToMain();
        TicketFragment layer = find(main.getFragmentManager(), TicketFragment.class);
        System.out.println("== home after scan " + AppRun.texts(main));
        assertNotNull(layer);
        View ticket = layer.getView();
        assertEquals(View.GONE, ticket.findViewById(R.id.bottom_margin).getVisibility());
    }

    @Test
    public void ticketingPeriodsListSeatsOrScanAndBuyAndOpenTheTicket() throws Exception {
        Activity main = guestMain();
        Activity scan = scanFromHome(main);
        camera(scan).scan("F1-0001", BarcodeFormat.QRCODE);
        AppRun.run(1500);
        ok();
        drawer(main, "profile");
        ViewPager pager = main.findViewById(R.id.profile_view_pager);
        System.out.println("== profile " + AppRun.texts(main));
        TicketingPeriodsTabPageFragment page = find(main.getFragmentManager(), TicketingPeriodsTabPageFragment.class);
        assertNotNull(page);
        pager.setCurrentItem(1);
        AppRun.run(2000);
        System.out.println("== tickets tab " + AppRun.texts(page.getView()) + " dialog " + dialogMessage());
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.type >= 5 || item.throwable != null) System.out.println("LOG " + item.tag + " " + item.msg + " " + item.throwable);
        }
        ListView list = page.getView().findViewById(R.id.tickets_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), intent.getComponent().getClassName());
        Activity ticket = AppRun.start(intent);
        AppRun.run(1000);
        System.out.println("== ticket " + AppRun.texts(ticket));
    }
}
