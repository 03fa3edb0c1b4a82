/*
 * Robolectric tests of the simulator screen, reached the way a user reaches it: launch, intro,
 * menu. They cover the empty-field warning, the info dialog opening a store page, and up and back
 * starting the menu. They follow a typed number through the attention, progress, Check, Completed
 * and rating dialogs. They also check that the Check dialog's cancel button is enabled after a
 * wait, and that a non-numeric rate value from the server does not finish the screen.
 */
package com.beltavio.guideforfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import textsserver.TextsServer;

@RunWith(RobolectricTestRunner.class)
public class FreeFireActivityTest {

    /**
     * Filled by runToCheckDialog on each 50 ms poll, so the same message usually appears several
     * times. Tests therefore only check containment.
     */
    private final List<CharSequence> progressMessages = new ArrayList<>();

    /**
     * Goes through AppHost.menu(), so each test pays for the full launch and intro load before the
     * generator button is pressed.
     */
    private static FreeFireActivity open() throws Exception {
        AppHost.menu().findViewById(R.id.btn_generator).performClick();
        return AppHost.next(FreeFireActivity.class);
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so consecutive calls see successive
     * starts. null means nothing new was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static CharSequence message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    /**
     * Clicks the given button of the newest alert dialog, then idles the main looper so the dialog
     * or toast posted by the click exists before the next assertion.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a number, accepts the attention dialog and waits out the progress. */
    private AlertDialog runToCheckDialog(FreeFireActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.et_diamonds)).setText("500");
        activity.findViewById(R.id.btn_now).performClick();
        assertEquals("The next steps are only a simulation. Nothing will be delivered.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Runs the looper and records the progress dialog's message until some other dialog
        // becomes the latest one. This catches the intermediate texts that the progress dialog
        // shows before it is dismissed.
        AppHost.await(() -> {
            progressMessages.add(shadowOf(progress).getMessage());
            return ShadowDialog.getLatestDialog() != progress;
        });
        assertFalse(progress.isShowing());
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check", shadowOf(check).getTitle().toString());
        // The countdown must already show a number, and cancel starts disabled. The twenty-second
        // test expects it to be enabled once that much simulated time has passed.
        assertTrue(((TextView) check.findViewById(R.id.counterText)).getText().toString()
                .matches("You have \\d+ seconds"));
        assertFalse(check.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        return check;
    }

    /**
     * Depth-first search that returns the first RatingBar in the view tree, or null. The rating
     * dialog creates its RatingBar in code without an id, so findViewById cannot locate it.
     */
    private static RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        // The instanceof check is in the loop condition, so a leaf view that is not a RatingBar
        // runs no iterations and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void emptyFieldWarnsInfoOpensStoreAndBackAndUpReturnToMenu() throws Exception {
        FreeFireActivity activity = open();
        assertEquals("Type a number to watch a simulation. Nothing is delivered.",
                ((TextView) activity.findViewById(R.id.tv_main_title2)).getText().toString());

        activity.findViewById(R.id.btn_now).performClick();
        // An empty field must only warn: the following nextStarted() must be null.
        assertEquals("Please type a number first.", message(ShadowDialog.getLatestDialog()).toString());
        assertNull(nextStarted());

        activity.findViewById(R.id.btn_info_diamonds_and_coins).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(message(info).toString().startsWith("The simulator shows any number you type"));
        ((android.support.v7.app.AlertDialog) info).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler, whose store intent is then read from the shadow
        // application.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.freefirediamond.generatorguide", store.getDataString());

        // Up and back are each expected to start MainActivity explicitly, not merely finish the
        // screen.
        activity.onSupportNavigateUp();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void numberRunsTheSimulationThroughCheckAndRating() throws Exception {
        FreeFireActivity activity = open();
        AlertDialog check = runToCheckDialog(activity);
        // The progress dialog must at some point show the typed 500 inside its simulated message.
        assertTrue(progressMessages.toString().contains("Simulated: 500 is only a number in this simulation for"));

        check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Completed appears only after a delay on the main looper, so five simulated seconds are
        // run.
        idleFor(5);
        AlertDialog completed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Completed", shadowOf(completed).getTitle().toString());
        assertEquals("The simulation is over. Nothing was delivered.", shadowOf(completed).getMessage().toString());

        press(AlertDialog.BUTTON_POSITIVE);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thanks for trying", shadowOf(rate).getTitle().toString());
        assertEquals("Would you like to rate the app?", shadowOf(rate).getMessage().toString());

        press(AlertDialog.BUTTON_POSITIVE);
        // The rating dialog opens at five stars. Accepting five must start the app's own market
        // page.
        assertEquals(5, (int) ratingBar(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).getRating());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.beltavio.guideforfreefire", nextStarted().getDataString());

        // The rate prompt is clicked again to open a second rating dialog for the low-rating case.
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a rating of 2, accepting must only show a thank-you toast and start no activity.
        ratingBar(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setRating(2);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Thanks for your rating!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void cancelOnTheCheckDialogAfterTwentySecondsShowsTheError() throws Exception {
        AlertDialog check = runToCheckDialog(open());
        // Twenty simulated seconds is the wait after which the test expects the Check dialog's
        // cancel button to be enabled.
        idleFor(20);
        assertTrue(check.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        check.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The simulation was not checked.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateValueThatIsNoNumberLeavesTheScreenRunning() throws Exception {
        // Builds a temporary text root whose ff2/rate_value.txt holds non-numeric HTML. A second
        // server is started on port 0 so the OS picks a free port, which is then read back from
        // the server's address.
        File root = Files.createTempDirectory("texts").toFile();
        new File(root, "ff2").mkdir();
        Files.write(new File(root, "ff2/rate_value.txt").toPath(), "<html>".getBytes());
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(TextsServer.start(0, root).getAddress().getPort()));
        try {
            FreeFireActivity activity = Robolectric.buildActivity(FreeFireActivity.class).setup().get();
            // Waits for the background request by joining every live thread whose stack mentions
            // an inner class of FreeFireActivity. Idling the looper afterwards delivers that
            // request's result to the screen.
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                if (Arrays.toString(thread.getValue()).contains("FreeFireActivity$")) {
                    thread.getKey().join(); // the rate value request
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());
        } finally {
            // Restoring the property keeps later tests in this JVM pointed at the shared texts
            // server.
            System.setProperty("http.proxyPort", port);
        }
    }
}
