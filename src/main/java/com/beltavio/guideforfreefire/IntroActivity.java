/*
 * Shows the intro screen and downloads every display string the app uses. onCreate starts the
 * loadText AsyncTask. That task shows a blocking progress dialog and fetches a JSON document
 * through JSONParser on a background thread. It copies the fields of each object in the "app"
 * array into the static JSONDatos strings, then dismisses the dialog and shows intro_text. The
 * continue button disables itself and shows an interstitial ad; once the ad is closed or fails,
 * MainActivity opens and this activity finishes. Later screens read JSONDatos directly, so their
 * text depends on this download having finished.
 */
package com.beltavio.guideforfreefire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntroActivity extends AppCompatActivity {

    private TextView tv_intro_text;
    private Button btn_continue2;
    private ProgressDialog pDialog;
    private InterstitialAd mInterstitialAd;

    /**
     * Static, so the last downloaded "app" array is shared by every instance and outlives this
     * activity.
     */
    public static JSONArray text = null;

    // Creating JSON Parser object
    JSONParser jParser = new JSONParser();

    // urls of the app texts
    private static final String URL_GET_TEXTS_EN  = "http://app-texts.example/ff2/app_en_ff2.json";
    /**
     * The English document is the default; the Spanish one is requested only when the locale check
     * in doInBackground passes.
     */
    private static final String URL_GET_TEXTS_ESP  = "http://app-texts.example/ff2/app_esp_ff2.json";

    // JSON Node names
    private static final String TAG_APP          = "app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        // loading Text in Background Thread
        new loadText().execute();

        // Assigning this after execute() is enough, because onPostExecute runs on the main thread
        // and cannot start until onCreate has returned.
        tv_intro_text = findViewById(R.id.tv_intro_text);

        btn_continue2 = findViewById(R.id.btn_continue2);

        btn_continue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first keeps a second tap from starting another ad request
                // while the first one is pending.
                btn_continue2.setEnabled(false);
                loadAds();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps its window from staying attached to an activity that is
        // being destroyed, for example when the user leaves before the download ends.
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }

    private void loadAds() {
        // Only one interstitial is ever created per screen, because the button that calls this
        // method disables itself, so the listener can use the field directly.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed ad still leads to MainActivity, so the user is never stuck on the intro
                // screen.
                Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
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
                // Finishing after starting MainActivity removes the intro screen, so back does not
                // return to it.
                Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Background Async Task to Load all Text by making http request
     * */
    class loadText extends AsyncTask<String, String, String> {
        /**
        * Before starting background thread
        * Show Progress Dialog
        * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.d("IntroActivity ","Loading text");
            // The dialog cannot be cancelled, so the user cannot interact with the screen until
            // onPostExecute dismisses it after the download.
            pDialog = new ProgressDialog(IntroActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
        * getting all texts from url
        * */
        protected String doInBackground(String... args) {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting Text json string
            JSONObject json = jParser.makeHttpRequest(URL_GET_TEXTS_EN, "GET", params);

            // The English request has already completed at this point; when this check passes, a
            // second request for the Spanish document replaces its result.
            if(Locale.getDefault().getLanguage()=="es"){
                json = jParser.makeHttpRequest(URL_GET_TEXTS_ESP, "GET", params);
            }

            try {
                // If the response has no "app" array, getJSONArray throws JSONException, which is
                // caught below, and every JSONDatos field keeps its previous value.
                text = json.getJSONArray(TAG_APP);

                    // Every element overwrites the same static fields, so with several objects the
                    // last one wins; a missing key makes getString throw, which leaves the fields
                    // copied before it already updated.
                    for (int i = 0; i < text.length(); i++) {
                        JSONObject c = text.getJSONObject(i);

                    /*CHANGE TEXT*/

                    JSONDatos.intro_text = c.getString("intro_text");
                    JSONDatos.main_title = c.getString("main_title");

                    JSONDatos.attention_msg_user = c.getString("attention_msg_user");
                    JSONDatos.tv_enter_user_id = c.getString("tv_enter_user_id");
                    JSONDatos.error_msg_user = c.getString("error_msg_user");
                    JSONDatos.connect_title = c.getString("connect_title");
                    JSONDatos.connect_msg = c.getString("connect_msg");

                    JSONDatos.dialog_1 = c.getString("dialog_1");
                    JSONDatos.dialog_2= c.getString("dialog_2");
                    JSONDatos.dialog_3 = c.getString("dialog_3");
                    JSONDatos.dialog_4 = c.getString("dialog_4");
                    JSONDatos.dialog_5 = c.getString("dialog_5");
                    JSONDatos.dialog_6 = c.getString("dialog_6");
                    JSONDatos.dialog_7 = c.getString("dialog_7");
                    JSONDatos.dialog_8= c.getString("dialog_8");
                    JSONDatos.dialog_9 = c.getString("dialog_9");
                    JSONDatos.dialog_10= c.getString("dialog_10");
                    JSONDatos.dialog_11= c.getString("dialog_11");
                    JSONDatos.dialog_12 = c.getString("dialog_12");
                    JSONDatos.dialog_13 = c.getString("dialog_13");
                    JSONDatos.dialog_14 = c.getString("dialog_14");
                    JSONDatos.btn_now = c.getString("btn_now");
                    JSONDatos.info_max_msg = c.getString("info_max_msg");
                    JSONDatos.attention_msg_transfer = c.getString("attention_msg_transfer");
                    JSONDatos.g_and_d_warning = c.getString("g_and_d_warning");
                    JSONDatos.gen_g_and_d_text = c.getString("gen_g_and_d_text");
                    JSONDatos.conn = c.getString("conn");
                    JSONDatos.check_tittle = c.getString("check_tittle");
                    JSONDatos.check_msg = c.getString("check_msg");
                    JSONDatos.completed_msg = c.getString("completed_msg");
                    JSONDatos.wait_time_text = c.getString("wait_time_text");
                    JSONDatos.rate_wait_time_text = c.getString("rate_wait_time_text");
                    JSONDatos.error_validate_dialog = c.getString("error_validate_dialog");
                    JSONDatos.seconds_text = c.getString("seconds_text");
                    JSONDatos.completed = c.getString("completed");

                    JSONDatos.how_works = c.getString("how_works");
                    JSONDatos.how_features = c.getString("how_features");
                    JSONDatos.how_upgrade = c.getString("how_upgrade");
                    JSONDatos.how_anonimous = c.getString("how_anonimous");
                    JSONDatos.how_works_text = c.getString("how_works_text");
                    JSONDatos.how_features_text = c.getString("how_features_text");
                    JSONDatos.how_upgrade_text = c.getString("how_upgrade_text");
                    JSONDatos.how_anonimous_text = c.getString("how_anonimous_text");
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // The result is not used; onPostExecute ignores its argument and reads JSONDatos
            // instead.
            return null;
        }

        /**
         * After completing background task
         * Dismiss the progress dialog and show the intro text
         * **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after getting all texts
            pDialog.dismiss();
            // updating UI
            runOnUiThread(new Runnable() {
                // onPostExecute already runs on the main thread, so runOnUiThread executes this
                // Runnable immediately.
                public void run() {

                    tv_intro_text.setText(JSONDatos.intro_text);

                }
            });

        }

    }

}
