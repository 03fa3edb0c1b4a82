/*
 * Robolectric tests of the instructions screen and its details page, of the ten tips, and of the
 * notification service. For the tips, each one is tapped and its WebView must load a bundled HTML
 * asset headed by that tip's title, in English and under the Spanish locale. For the notification
 * service, the start intent recorded at launch is replayed.
 */
package com.beltavio.guideforfreefire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstructionsTipsAndNotificationTest {

    /**
     * Throws ClassCastException, failing the test, if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void cardShowsItsTitleAndOpensItsDetails() throws Exception {
        AppHost.menu().findViewById(R.id.btn_instructions).performClick();
        GetStartedActivity instructions = AppHost.next(GetStartedActivity.class);
        assertEquals("How it works", text(instructions.findViewById(R.id.info_text_1)));
        assertEquals("Features", text(instructions.findViewById(R.id.info_text_2)));
        assertEquals("Updates", text(instructions.findViewById(R.id.info_text_3)));
        assertEquals("Privacy", text(instructions.findViewById(R.id.info_text_4)));

        // Card 3 must open the details screen after an AdMob interstitial fails. The details
        // screen must carry ID "3" and show the Updates title and text.
        instructions.findViewById(R.id.card_view3).performClick();
        GetStartedDetailsActivity details = AppHost.afterAdMob(GetStartedDetailsActivity.class);
        assertEquals("3", details.getIntent().getStringExtra("ID"));
        assertEquals("Updates", text(details.findViewById(R.id.tv_details_title)));
        assertEquals("The texts are loaded from the server each time the app starts.",
                text(details.findViewById(R.id.tv_details_text)));
    }

    /** Taps each tip, AdMob and Facebook taking turns, and checks the page its WebView loads. */
    private static List<String> tapEveryTip() throws Exception {
        AppHost.menu().findViewById(R.id.btn_tips).performClick();
        TricksListActivity tips = AppHost.next(TricksListActivity.class);
        RecyclerView list = tips.findViewById(R.id.rv_tip__ffire_list);
        // The RecyclerView is measured and laid out by hand at 1000 by 10000 px. The tall height
        // lets all ten rows bind, so findViewHolderForAdapterPosition returns a holder for each
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(text(row));
            row.performClick();
            // Even taps (0, 2, 4, ...) must leave "ad" false in MyData and go through an AdMob
            // interstitial. Odd taps must leave it true and open the page directly.
            assertEquals(i % 2 == 0, !tips.getSharedPreferences("MyData", Context.MODE_PRIVATE).getBoolean("ad", true));
            ShowFFireActivity page = i % 2 == 0
                    ? AppHost.afterAdMob(ShowFFireActivity.class) : AppHost.next(ShowFFireActivity.class);
            String url = shadowOf((WebView) page.findViewById(R.id.wvffire)).getLastLoadedUrl();
            try (InputStream in = tips.getAssets().open(url.replace("file:///android_asset/", ""))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(url, html.contains("<h1>" + titles.get(i) + "</h1>"));
            }
        }
        return titles;
    }

    @Test
    public void tipsOpenTheirEnglishPages() throws Exception {
        assertEquals("Combine characters", tapEveryTip().get(0));
    }

    @Test
    @Config(qualifiers = "es")
    public void tipsOpenTheirSpanishPagesUnderSpanishLocale() throws Exception {
        assertEquals("Combina personajes", tapEveryTip().get(0));
    }

    @Test
    public void notificationServicePostsOneNotificationAndStops() throws Exception {
        AppHost.launch();
        Application app = RuntimeEnvironment.getApplication();
        // AppHost.launch() records the service start. Its intent is reused here to build the
        // service and run one start command with startId 1.
        NotificationService service = Robolectric.buildService(NotificationService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New tips are waiting for you.", shadowOf(posted.get(0)).getContentText().toString());
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
