package com.beltavio.guideforfreefire;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class FFAdapter extends RecyclerView.Adapter<FFAdapter.MyViewHolder> {
    private List<FFire> ffiresList;
    private Context context;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Boolean ad = true;
    private InterstitialAd mInterstitialAdFacebook;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tip_title;
        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tip_title = view.findViewById(R.id.tv_tip_title);
        }

        @Override
        public void onClick(View view) {
            passData(getAdapterPosition());
        }
    }

    public FFAdapter(Context ctx, List<FFire> ffiresList) {
        this.ffiresList = ffiresList;
        this.context = ctx;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ff_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FFire ffireItem = ffiresList.get(position);
        holder.tip_title.setText(ffireItem.getFFire_title());
    }

    @Override
    public int getItemCount() {
        return ffiresList.size();
    }

    // Alternates between AdMob and Facebook interstitials on each click
    private void passData(int position){
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);
        ad = sharedPreferences.getBoolean("ad", true);
        if(ad){ // true
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("ad",false);
            editor.commit();
            loadAds(position);
        }else{ // false
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("ad",true);
            editor.commit();
            loadAd2(position);
        }
    }
    private void loadAds(final int position){
        final com.google.android.gms.ads.InterstitialAd interstitialAd = mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Intent i = new Intent(context, ShowFFireActivity.class);
                i.putExtra("ffire_url", ffiresList.get(position).getFFire_url());
                context.startActivity(i);
            }
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdClosed() {
                Intent i = new Intent(context, ShowFFireActivity.class);
                i.putExtra("ffire_url", ffiresList.get(position).getFFire_url());
                context.startActivity(i);
            }
        });
    }
    private void loadAd2(final int position){
        AudienceNetworkAds.initialize(context);
        final InterstitialAd interstitialAdFacebook = mInterstitialAdFacebook = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent i = new Intent(context, ShowFFireActivity.class);
                i.putExtra("ffire_url", ffiresList.get(position).getFFire_url());
                context.startActivity(i);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Intent i = new Intent(context, ShowFFireActivity.class);
                i.putExtra("ffire_url", ffiresList.get(position).getFFire_url());
                context.startActivity(i);
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAdFacebook.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        mInterstitialAdFacebook.loadAd();
        mInterstitialAdFacebook.setAdListener(interstitialAdListener);
    }
}
