package com.beltavio.guideforfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import textsserver.TextsServer;

/**
 * The host's set-up for the tests and the start: the texts server stand-in on the port that
 * texts.port names (http.proxyPort points the app at it), no Google Play services, and screens opened the way the app starts them.
 */
final class AppHost {

    /**
     * Starts the screen the manifest declares as launcher, so tests follow the real entry point.
     * setup() runs it through create, start and resume.
     */
    static Activity launch() throws Exception {
        try {
            // All tests in one JVM share this server. A second start on the same port throws
            // BindException, which is ignored.
            TextsServer.start(Integer.getInteger("texts.port"), new File("stubs"));
        } catch (BindException alreadyServing) {
            // started by an earlier test in this JVM
        }
        Application app = RuntimeEnvironment.getApplication();
        // The advertising-id service becomes unbindable, so bindService fails at once rather than
        // waiting on a missing service.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /** Opens IntroActivity from the launcher and waits until its texts are loaded. */
    static IntroActivity intro() throws Exception {
        launch();
        return loaded(next(IntroActivity.class));
    }

    /**
     * Needs a dialog to have been shown already. If none was, getLatestDialog() is null and this
     * throws.
     */
    static IntroActivity loaded(IntroActivity intro) throws InterruptedException {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return intro;
    }

    /** Goes on from IntroActivity to the menu, the AdMob interstitial failing on its timer. */
    static MainActivity menu(IntroActivity intro) throws InterruptedException {
        intro.findViewById(R.id.btn_continue2).performClick();
        return afterAdMob(MainActivity.class);
    }

    static MainActivity menu() throws Exception {
        return menu(intro());
    }

    /** Opens the next screen once an AdMob interstitial fails, on the SDK's own 60 s timer. */
    static <T extends Activity> T afterAdMob(Class<T> screen) throws InterruptedException {
        await(() -> {
            // Each poll moves the clock 61 s, past the 60 s ad timeout. peek leaves the intent
            // queued for next() to take.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next(screen);
    }

    /** Waits for the next activity that the app starts, checks its class and opens it. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Array used as a holder because the lambda may only capture effectively final locals.
        // getNextStartedActivity removes the intent it returns.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Runs the main looper while background threads work, for at most 30 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 600 polls of 50 ms give the 30 s limit. The main looper is idled every round so results
        // posted from background threads get delivered.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
