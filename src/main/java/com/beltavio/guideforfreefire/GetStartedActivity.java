/*
 * Shows an instructions screen with a banner ad and four cards whose headings are the static
 * JSONDatos strings filled in earlier by IntroActivity's download. Tapping a card builds a new
 * interstitial ad and shows it as soon as it loads. When that ad closes or fails to load,
 * GetStartedDetailsActivity opens with an "ID" extra from "1" to "4" matching the card, and this
 * activity finishes. The four loadAds methods differ only in that extra value. Each tap replaces
 * the shared mInterstitialAd field.
 */
package com.beltavio.guideforfreefire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GetStartedActivity extends AppCompatActivity {

    /**
     * Banner at the bottom of the instructions, loaded once in onCreate with a plain request.
     */
    private AdView mAdView;

    private CardView card_view1;
    private CardView card_view2;
    private CardView card_view3;
    private CardView card_view4;

    private TextView info_text_1;
    private TextView info_text_2;
    private TextView info_text_3;
    private TextView info_text_4;

    /**
     * Holds the interstitial from the most recent card tap; each loadAds call overwrites it with a
     * new instance.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);

        // The up arrow enabled here is handled by onSupportNavigateUp, which simply finishes this
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.action_bar_title_instructions));

        /*ADMOB*/
        mAdView = findViewById(R.id.adView2);
        // Unlike the interstitial requests below, this banner request registers no test device.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The card texts are read once, here; if IntroActivity's download has not filled
        // JSONDatos, the cards keep whatever values the fields held at that moment, and nothing
        // refreshes them later.
        info_text_1 = findViewById(R.id.info_text_1);
        info_text_2 = findViewById(R.id.info_text_2);
        info_text_3 = findViewById(R.id.info_text_3);
        info_text_4 = findViewById(R.id.info_text_4);

        /*FETCH JSON TEXT*/
        info_text_1.setText(JSONDatos.how_works);
        info_text_2.setText(JSONDatos.how_features);
        info_text_3.setText(JSONDatos.how_upgrade);
        info_text_4.setText(JSONDatos.how_anonimous);

        /*CARD VIEWS*/
        card_view1 = findViewById(R.id.card_view1);
        card_view2 = findViewById(R.id.card_view2);
        card_view3 = findViewById(R.id.card_view3);
        card_view4 = findViewById(R.id.card_view4);

        // Each card maps to its own loadAds method, so card n ends up opening the details screen
        // with ID "n".
        card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAds1();
            }
        });

        card_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAds2();
            }
        });

        card_view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAds3();
            }
        });

        card_view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAds4();
            }
        });
    }

    /**
     * Requests an interstitial for card 1; the user reaches the details screen either after
     * closing the ad or straight away if it fails to load.
     */
    private void loadAds1() {
        // The chained assignment gives the field and a final local the same new ad; the listener
        // shows the local, so it always shows the ad from this request even if a later tap
        // replaces the field.
        final InterstitialAd interstitialAd = mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Registers one test device ID, so requests from that device get test ads instead of live
        // ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        // onAdFailedToLoad and onAdClosed navigate identically; the other callbacks do nothing, so
        // navigation waits for the ad to be dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it is ready, with no further user action.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Passes "1" as a String extra; the details screen receives card numbers as text,
                // not as an int.
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                intent.putExtra("ID", "1");
                GetStartedActivity.this.startActivity(intent);
                // Finishing here takes this screen off the back stack, so pressing back from the
                // details screen does not return to it.
                GetStartedActivity.this.finish();
            }

            // Opening, leaving the app or clicking the ad trigger nothing; only closing it moves
            // on.
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                // Same navigation as the failure path, reached once the user dismisses a shown ad.
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                intent.putExtra("ID", "1");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }
        });
    }

    /**
     * Same flow as loadAds1, but the details screen receives ID "2".
     */
    private void loadAds2() {
        final InterstitialAd interstitialAd = mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                // ID "2" corresponds to the second card.
                intent.putExtra("ID", "2");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                intent.putExtra("ID", "2");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }
        });
    }

    /**
     * Same flow as loadAds1, but the details screen receives ID "3".
     */
    private void loadAds3() {
        final InterstitialAd interstitialAd = mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                // ID "3" corresponds to the third card.
                intent.putExtra("ID", "3");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                intent.putExtra("ID", "3");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }
        });
    }

    /**
     * Same flow as loadAds1, but the details screen receives ID "4".
     */
    private void loadAds4() {
        final InterstitialAd interstitialAd = mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                // ID "4" corresponds to the fourth card.
                intent.putExtra("ID", "4");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                Intent intent = new Intent(GetStartedActivity.this.getBaseContext(), GetStartedDetailsActivity.class);
                intent.putExtra("ID", "4");
                GetStartedActivity.this.startActivity(intent);
                GetStartedActivity.this.finish();
            }
        });
    }

    /**
     * Returning true reports the up navigation as handled after finishing, so the previous
     * activity on the stack shows again.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the explicit finish that
        // follows leads to the same outcome.
        super.onBackPressed();
        finish();
    }

}
