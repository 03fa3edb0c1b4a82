/*
 * Prints screens rather than asserting. It launches the app, waits for the intro to load, and
 * presses continue. At each screen it reached it prints the class name, then every shown,
 * non-empty TextView's text in depth-first order.
 */
package com.beltavio.guideforfreefire;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host, as a phone does, and prints each screen it reaches:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        print(AppHost.launch());
        // launch() returns the launcher screen. The intro is the next activity the app starts, and
        // printing waits until its texts have loaded.
        IntroActivity intro = AppHost.loaded(AppHost.next(IntroActivity.class));
        print(intro);
        System.out.println("(continue pressed)");
        print(AppHost.menu(intro));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A TextView is treated as a leaf, so buttons and edit fields, which are TextViews, print
        // their own text. Hidden or empty ones print nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
