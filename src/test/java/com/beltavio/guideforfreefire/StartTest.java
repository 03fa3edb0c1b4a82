/*
 * Checks that the launcher screen is LoadingActivity, and that launching resets "bow" in MyData to
 * 0, starts NotificationService and then starts IntroActivity.
 */
package com.beltavio.guideforfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadingResetsBowStartsNotificationAndOpensIntro() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        // Storing 7 first means that reading 0 afterwards proves the launch reset the value.
        // commit writes synchronously before launch. The getInt default of -1 tells a removed key
        // apart from a reset to 0.
        prefs.edit().putInt("bow", 7).commit();

        Activity loading = AppHost.launch();

        assertTrue(loading instanceof LoadingActivity);
        assertEquals(0, prefs.getInt("bow", -1));
        assertEquals(NotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        AppHost.next(IntroActivity.class);
    }
}
