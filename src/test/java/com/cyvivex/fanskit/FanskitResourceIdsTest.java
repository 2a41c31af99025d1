/*
 * Checks under Robolectric that each int constant in FanskitResourceIds resolves, in the loaded
 * app's resources, to an entry with the same name as the constant. It walks the nested classes by
 * reflection and skips Styleable. It also requires a minimum count, so a nearly empty class cannot
 * pass.
 */
package com.cyvivex.fanskit;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FanskitResourceIdsTest {

    /** Every number the code writes names, in the resources the app loads, the resource of its own name. */
    @Test
    public void numbersInTheCodeNameTheirResources() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        // Each nested class is one group. Its simple name becomes the assertion message, so a
        // failure shows the group along with the expected and actual names.
        for (Class<?> type : FanskitResourceIds.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Styleable is left out. In every other group only int fields are checked, so
                // fields of other types are ignored.
                if (field.getType() == int.class && !type.getSimpleName().equals("Styleable")) {
                    // getResourceEntryName throws Resources.NotFoundException for an id the
                    // resources lack, which also fails the test.
                    assertEquals(type.getSimpleName(), field.getName(), resources.getResourceEntryName(field.getInt(null)));
                    checked++;
                }
            }
        }
        // Requiring more than 2000 checks makes a walk that finds few fields fail instead of
        // passing vacuously.
        assertEquals(true, checked > 2000);
    }
}
