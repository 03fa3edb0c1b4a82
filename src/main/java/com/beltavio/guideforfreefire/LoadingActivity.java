/*
 * Acts as the launch screen. It resets the "bow" counter stored in the "MyData" preferences to 0,
 * starts NotificationService, and initializes AdMob and Audience Network. It then loads an
 * Audience Network interstitial and shows it as soon as it loads. Whether the ad is dismissed or
 * fails, IntroActivity opens and this activity finishes. onDestroy releases the ad.
 */
package com.beltavio.guideforfreefire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;

public class LoadingActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAdFacebook;
    /**
     * Kept only as the value written to preferences; it is set to 0 on every launch of this
     * screen.
     */
    private int bow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        getSupportActionBar().hide();

        SharedPreferences sharedPreferences = getSharedPreferences("MyData", Context.MODE_PRIVATE);

        // reset the stored "bow" value to 0
        bow = 0;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bow", bow);
        // commit writes to storage synchronously and returns only after the write completes,
        // unlike apply.
        editor.commit();

        /*NOTIFICATION SERVICE*/
        startService(new Intent(LoadingActivity.this, NotificationService.class));

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);

        loadInterstitialAd();
    }

    public void loadInterstitialAd() {

        AudienceNetworkAds.initialize(this);
        // Registers two test devices, so Audience Network serves test ads to them.
        AdSettings.addTestDevice("a1afe04e-0fe2-4ed9-90fe-c3d9e43d863f");
        AdSettings.addTestDevice("d9e1a006-c3ae-4daf-a7ce-fbe83067ae46");

        mInterstitialAdFacebook = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        mInterstitialAdFacebook.loadAd();

        mInterstitialAdFacebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Intent intent = new Intent(LoadingActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Facebook","onLoaded");
                // The ad is shown immediately once loaded; moving on waits for
                // onInterstitialDismissed.
                mInterstitialAdFacebook.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("Facebook","onInterstitialDimissed");
                // Dismissing the ad is the normal way forward to the intro screen.
                Intent intent = new Intent(LoadingActivity.this, IntroActivity.class);
                LoadingActivity.this.startActivity(intent);
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if(mInterstitialAdFacebook != null) {
            // Destroying the ad releases its resources when the activity goes away, including
            // after the finish calls above.
            mInterstitialAdFacebook.destroy();
        }

        super.onDestroy();
    }
}
