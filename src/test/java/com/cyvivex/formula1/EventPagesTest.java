package com.cyvivex.formula1;

import android.app.Activity;
import android.widget.ListView;

import com.cyvivex.fanskit.models.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EventPagesTest {

    private static Activity main() throws Exception {
        Activity activity = AppRun.launch();
        AppRun.run(2500);
        activity.findViewById(R.id.f1_skip_button).performClick();
        activity = AppRun.start(shadowOf(activity).getNextStartedActivity());
        AppRun.run(3000);
        return activity;
    }

    private static void drawer(Activity activity, String label) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            Action action = (Action) list.getItemAtPosition(i);
            if (action != null && label.equals(action.getLabel())) {
                list.performItemClick(null, i, i);
                AppRun.run(3000);
                return;
            }
        }
        throw new AssertionError("no drawer row " + label);
    }

    @Test
    public void explore() throws Exception {
        Activity activity = main();
        drawer(activity, "Race Info");
        System.out.println("TEXTS " + AppRun.texts(activity));
    }
}
