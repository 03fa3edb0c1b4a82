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

    private InterstitialAd _interstitialAdFacebook;
    private int bow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        getSupportActionBar().hide();

        SharedPreferences sharedPreferences2 = getSharedPreferences("MyData", Context.MODE_PRIVATE);

        // reset the stored "bow" value to 0
        bow = 0;
        SharedPreferences.Editor myEdi = sharedPreferences2.edit();
        myEdi.putInt("bow", bow);
        myEdi.commit();

        /*NOTIFICATION SERVICE*/
        startService(new Intent(LoadingActivity.this, NotificationService.class));

        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);

        loadInterstitialAd();
    }

    public void loadInterstitialAd() {

        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("a1afe04e-0fe2-4ed9-90fe-c3d9e43d863f");
        AdSettings.addTestDevice("d9e1a006-c3ae-4daf-a7ce-fbe83067ae46");

        _interstitialAdFacebook = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        _interstitialAdFacebook.loadAd();

        _interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Intent notify_four = new Intent(LoadingActivity.this, IntroActivity.class);
                startActivity(notify_four);
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("Facebook","onLoaded");
                _interstitialAdFacebook.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent hndPlay = null;
                Log.d("Facebook","onInterstitialDimissed");
                hndPlay = new Intent(LoadingActivity.this, IntroActivity.class);
                LoadingActivity.this.startActivity(hndPlay);
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if(_interstitialAdFacebook != null) {
            _interstitialAdFacebook.destroy();
        }

        super.onDestroy();
    }
}
