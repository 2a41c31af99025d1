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
public class GamesTest {

    private static Activity main() throws Exception {
        Activity activity = AppRun.launch();
        AppRun.run(2500);
        activity.findViewById(R.id.f1_skip_button).performClick();
        activity = AppRun.start(shadowOf(activity).getNextStartedActivity());
        AppRun.run(3000);
        return activity;
    }

    private static void drawer(Activity activity, String template) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (template.equals(((Action) list.getItemAtPosition(i)).getActionTemplate())) {
                list.performItemClick(list.getChildAt(i), i, i);
                AppRun.run(3000);
                return;
            }
        }
        throw new AssertionError("no drawer row " + template);
    }

    @Test
    public void explore() throws Exception {
        Activity activity = main();
        drawer(activity, "games");
        System.out.println("TEXTS " + AppRun.texts(activity));
    }
}
