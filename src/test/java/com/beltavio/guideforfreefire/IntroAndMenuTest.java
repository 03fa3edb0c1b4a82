/*
 * Robolectric tests of the intro screen and the menu. They check the English and Spanish intro
 * texts, that the text survives recreation while and after loading, that the menu's three buttons
 * start their screens in order, and that an unreachable server leaves the intro running with empty
 * text and still able to continue.
 */
package com.beltavio.guideforfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IntroAndMenuTest {

    /**
     * The exact English intro text the screen must show once loading ends.
     */
    private static final String ENGLISH_INTRO = "Welcome! Here you find tips, instructions and a simulator."
            + " The simulator only shows a sequence of steps; it delivers nothing.";

    private static String introText(IntroActivity intro) {
        return ((TextView) intro.findViewById(R.id.tv_intro_text)).getText().toString();
    }

    @Test
    public void introShowsEnglishTextsAndContinueOpensTheMenuWhoseButtonsOpenTheScreens() throws Exception {
        IntroActivity intro = AppHost.intro();
        assertEquals(ENGLISH_INTRO, introText(intro));

        MainActivity menu = AppHost.menu(intro);
        int[] buttons = {R.id.btn_generator, R.id.btn_instructions, R.id.btn_tips};
        Class<?>[] screens = {FreeFireActivity.class, GetStartedActivity.class, TricksListActivity.class};
        // buttons and screens are parallel arrays, so index i pairs a button with the activity it
        // must start.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void introShowsItsTextAfterRotationWhileAndAfterLoading() throws Exception {
        AppHost.launch();
        // The first recreate comes right after setup, while texts may still be loading. The second
        // comes after loading. The text must be present both times.
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        intro.recreate();
        assertEquals(ENGLISH_INTRO, introText(AppHost.loaded(intro.get())));
        intro.recreate();
        assertEquals(ENGLISH_INTRO, introText(AppHost.loaded(intro.get())));
    }

    @Test
    @Config(qualifiers = "es")
    public void introShowsSpanishTextsUnderSpanishLocale() throws Exception {
        assertEquals("¡Bienvenido! Aquí encontrarás consejos, instrucciones y un simulador."
                + " El simulador solo muestra una serie de pasos; no entrega nada.", introText(AppHost.intro()));
    }

    @Test
    public void introKeepsRunningWithEmptyTextWhenServerIsUnreachable() throws Exception {
        // JSONDatos.intro_text is static and shared across tests in this JVM. Clearing it keeps
        // text loaded by an earlier test from hiding the failed load.
        JSONDatos.intro_text = "";
        String port = System.getProperty("http.proxyPort");
        // Requests go through a proxy on port 9, where the test expects no server to answer, so
        // the load fails.
        System.setProperty("http.proxyPort", "9");
        try {
            IntroActivity intro = AppHost.intro();
            assertEquals("", introText(intro));
            assertFalse(intro.isFinishing());
            AppHost.menu(intro);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
