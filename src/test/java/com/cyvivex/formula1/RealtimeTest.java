package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.barcodescanner.zbar.BarcodeFormat;
import com.cyvivex.fanskit.barcodescanner.zbar.ZBarScannerView;
import com.cyvivex.fanskit.models.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Realtime and push: guest services and chat, notifications, push registration and messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RealtimeTest {

    private ActivityController<? extends Activity> mainController;

    private Activity guestMain() throws Exception {
        Activity startup = AppRun.launch();
        shadowOf(startup.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        mainController = Robolectric.buildActivity(FansMainActivity.class, shadowOf(startup).getNextStartedActivity()).setup();
        Activity main = mainController.get();
        AppRun.until(() -> ((ListView) main.findViewById(R.id.navigation_drawer_list_view)).getCount() > 3, 8000);
        return main;
    }

    private static void drawer(Activity main, String template) throws Exception {
        ListView list = main.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (template.equals(((Action) list.getItemAtPosition(i)).getActionTemplate())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no drawer row " + template);
    }

    private static void dumpLogs() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= 5 || item.throwable != null) System.out.println("LOG " + item.tag + " " + item.msg + " " + item.throwable);
        }
    }

    @Test
    public void exploreNotifications() throws Exception {
        Activity main = guestMain();
        AppRun.run(3000);
        System.out.println("== home " + AppRun.texts(main));
        main.findViewById(R.id.notification_arrow_layout).performClick();
        AppRun.run(3000);
        System.out.println("== categories " + AppRun.texts(main));
        android.view.ViewGroup list = main.findViewById(R.id.notifications_list_layout);
        System.out.println("== list children " + list.getChildCount());
        list.getChildAt(1).findViewById(R.id.notification_arrow_layout).performClick();
        AppRun.run(3000);
        System.out.println("== messages " + AppRun.texts(main));
        AppRun.backend().postNotification(1, "Safety car deployed");
        AppRun.run(2000);
        System.out.println("== messages live " + AppRun.texts(main));
        dumpLogs();
    }

    @Test
    public void explore() throws Exception {
        Activity main = guestMain();
        AppRun.run(3000);
        System.out.println("== home " + AppRun.texts(main));
        drawer(main, "guestService");
        AppRun.run(3000);
        System.out.println("== guest " + AppRun.texts(main));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("== dialog " + (d == null ? null : shadowOf(d).getMessage()));
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        System.out.println("== started " + scanIntent);
        Activity scan = AppRun.start(scanIntent);
        ((ZBarScannerView) ((ViewGroup) scan.findViewById(R.id.cameraPreview)).getChildAt(0)).scan("F1-0001", BarcodeFormat.QRCODE);
        AppRun.run(1500);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        System.out.println("== scan finishing " + scan.isFinishing() + " " + shadowOf(scan).getResultCode());
        shadowOf(main).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        mainController.pause().stop().restart().start().resume();
        AppRun.run(3000);
        System.out.println("== guest " + AppRun.texts(main));
        ListView channels = main.findViewById(R.id.event_channels_list_view);
        channels.performItemClick(channels.getChildAt(0), 0, 0);
        AppRun.run(3000);
        System.out.println("== chat " + AppRun.texts(main));
        android.widget.EditText input = main.findViewById(R.id.input_message_edit_text);
        input.setText("I lost my cap");
        main.findViewById(R.id.send_message_button).performClick();
        AppRun.run(2000);
        System.out.println("== chat sent " + AppRun.texts(main));
        int thread = ((com.cyvivex.fanskit.FansApplication) main.getApplication()).getFansKit().getGuestAssistThreadManager().getChannelThreadId(1);
        System.out.println("== thread " + thread);
        AppRun.backend().replyToThread(thread, "Which colour is it?");
        AppRun.run(2000);
        System.out.println("== chat replied " + AppRun.texts(main));
        main.getFragmentManager().popBackStack();
        AppRun.run(1000);
        System.out.println("== back " + AppRun.texts(main));
        AppRun.backend().replyToThread(thread, "Found it");
        AppRun.run(2000);
        System.out.println("== back replied " + AppRun.texts(main));
        dumpLogs();
    }
}
