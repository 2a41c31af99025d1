package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Fragment;
import android.widget.ListView;

import com.cyvivex.fanskit.activities.FansMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ConcessionsTest {

    @Test
    public void explore() throws Exception {
        AppRun.backend().addUser("fan@example.com", "secret");
        Activity startup = AppRun.launch();
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        Activity main = AppRun.start(shadowOf(startup).getNextStartedActivity());
        AppRun.run(3000);
        ListView drawer = main.findViewById(com.cyvivex.fanskit.R.id.navigation_drawer_list_view);
        int row = AppRun.texts(drawer).indexOf("Food & Drinks");
        drawer.performItemClick(drawer.getChildAt(row), row, drawer.getItemIdAtPosition(row));
        AppRun.run(3000);
        dump(main);
        com.cyvivex.fanskit.components.HeaderGridView grid = (com.cyvivex.fanskit.components.HeaderGridView) ((Fragment) main.getFragmentManager().getFragments().stream().filter(f -> f instanceof com.cyvivex.fanskit.activities.concession.ProductsFragment).findFirst().get()).getView().findViewById(com.cyvivex.fanskit.R.id.products_grid_view);
        grid.performItemClick(null, 2, 0);
        AppRun.run(1000);
        dump(main);
        main.findViewById(com.cyvivex.fanskit.R.id.increaseQuantity).performClick();
        AppRun.run(500);
        dump(main);
        main.findViewById(com.cyvivex.fanskit.R.id.addToCartButton).performClick();
        AppRun.run(1000);
        dump(main);
        main.findViewById(com.cyvivex.fanskit.R.id.goToCartButton).performClick();
        AppRun.run(2000);
        dump(main);
        main.findViewById(com.cyvivex.fanskit.R.id.checkoutButton).performClick();
        AppRun.run(2000);
        dump(main);
        android.app.DialogFragment popup = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("loginAuthenticationDialogFragment");
        ((android.app.AlertDialog) popup.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        android.content.Intent loginIntent;
        do { loginIntent = shadowOf(main).getNextStartedActivityForResult().intent; System.out.println("STARTED " + loginIntent); } while (!loginIntent.getComponent().getClassName().endsWith("WelcomeActivity"));
        Activity login = AppRun.start(loginIntent);
        AppRun.run(500);
        dump(login);
        ((android.widget.TextView) login.findViewById(com.cyvivex.fanskit.R.id.user_email_edit_text)).setText("fan@example.com");
        ((android.widget.TextView) login.findViewById(com.cyvivex.fanskit.R.id.user_password_edit_text)).setText("secret");
        login.findViewById(com.cyvivex.fanskit.R.id.login_button).performClick();
        AppRun.run(1500);
        System.out.println("LOGIN finishing " + login.isFinishing() + " " + AppRun.texts(login));
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppRun.run(2000);
        dump(main);
    }

    static void dump(Activity main) {
        for (Fragment f : main.getFragmentManager().getFragments()) System.out.println("FRAG " + f);
        System.out.println("TEXTS " + AppRun.texts(main));
        org.robolectric.shadows.ShadowLog.getLogs().stream().filter(l -> l.throwable != null || l.type >= 5).forEach(l -> System.out.println("LOG " + l.tag + " " + l.msg + " " + l.throwable));
    }
}
