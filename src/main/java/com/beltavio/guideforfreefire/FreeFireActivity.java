package com.beltavio.guideforfreefire;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class FreeFireActivity extends AppCompatActivity implements RatingDialogListener{
    private EditText et_diamonds;
    private Button btn_now, btn_info_diamonds_and_coins;
    private TextView tv_main_title2;
    private InterstitialAd mInterstitialAd;
    private int rate_value = 0;
    private AlertDialog dialog;
    private String userName = "";
    Boolean validate = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_fire);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // MOSTRAR BOTON ATRAS

        setTitle(getResources().getString(R.string.action_bar_title_gold_and_diamonds));

        SharedPreferences preferences = getSharedPreferences("MyData", MODE_PRIVATE);
        userName = preferences.getString("userName", "");

        tv_main_title2 = findViewById(R.id.tv_main_title2);
        tv_main_title2.setText(JSONDatos.main_title);

        //Check value rate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> lines = new ArrayList<String>();
                HttpURLConnection con = null;
                try {
                    URL url = new URL(getString(R.string.url_request_rate_value));
                    con = (HttpURLConnection) url.openConnection();
                    con.setConnectTimeout(60000);
                    BufferedReader bf = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String line;
                    while ((line = bf.readLine()) != null) {
                        lines.add(line);
                        rate_value = Integer.valueOf(lines.get(0));
                        Log.d("User: rate value:", line);
                    }
                    bf.close();
                }catch (Exception e){
                    Log.d("UserActivity", e.toString());
                    lines.clear();
                } finally {
                    if (con != null) con.disconnect();
                }
                FreeFireActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!lines.isEmpty()) {
                            rate_value = Integer.valueOf(lines.get(0));
                        }
                    }
                });
            }
        }).start();
        Log.d("User: rate value:", String.valueOf(rate_value));

        btn_info_diamonds_and_coins = findViewById(R.id.btn_info_diamonds_and_coins);
        btn_info_diamonds_and_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(FreeFireActivity.this).create();
                alertDialog.setTitle(getString(R.string.info_txt));
                alertDialog.setMessage(JSONDatos.info_max_msg);
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("market://details?id=" + "com.freefirediamond.generatorguide");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.freefirediamond.generatorguide")));
                        }
                    }
                });
                alertDialog.show();
            }
        });

        et_diamonds = findViewById(R.id.et_diamonds);
        btn_now = findViewById(R.id.btn_now);
        btn_now.setText(JSONDatos.btn_now);
        btn_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!et_diamonds.getText().toString().isEmpty()){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(FreeFireActivity.this);
                    dialog.setTitle(R.string.attention_title);
                    dialog.setMessage(JSONDatos.attention_msg_transfer);
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            generateAction();
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    });
                    dialog.show(); // MOSTRAR ALERT DIALOG
                }else{
                    android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(FreeFireActivity.this).create();
                    alertDialog.setTitle(R.string.error);
                    alertDialog.setMessage(JSONDatos.g_and_d_warning);
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }
    private void generateAction(){
        final ProgressDialog progressDialog = new ProgressDialog(FreeFireActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(JSONDatos.gen_g_and_d_text);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(JSONDatos.conn);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int step = 0;
                while (step < 100) {
                    try {
                        step += 1;
                        Thread.sleep(getRandomSeconds(60, 120));
                        FreeFireActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.incrementProgressBy(1);
                                if(progressDialog.getProgress() > 2 && progressDialog.getProgress() < 8){
                                    progressDialog.setMessage(JSONDatos.dialog_1);
                                }else if(progressDialog.getProgress() > 8 && progressDialog.getProgress() < 16){
                                    progressDialog.setMessage(JSONDatos.dialog_2);
                                }else if(progressDialog.getProgress() > 16 && progressDialog.getProgress() < 26){
                                    progressDialog.setMessage(JSONDatos.dialog_3 + " " + userName);
                                }else if(progressDialog.getProgress() > 26 && progressDialog.getProgress() < 31){
                                    progressDialog.setMessage(JSONDatos.dialog_4);
                                }else if(progressDialog.getProgress() > 31 && progressDialog.getProgress() < 39){
                                    progressDialog.setMessage(JSONDatos.dialog_5);
                                }else if(progressDialog.getProgress() > 39 && progressDialog.getProgress() < 47) {
                                    progressDialog.setMessage(JSONDatos.dialog_6);
                                }else if(progressDialog.getProgress() > 47 && progressDialog.getProgress() < 70) {
                                    progressDialog.setMessage(JSONDatos.dialog_7);
                                }else if(progressDialog.getProgress() > 70 && progressDialog.getProgress() < 78){
                                    progressDialog.setMessage(getString(R.string.add) + " " + et_diamonds.getText().toString() + " " + JSONDatos.dialog_10 + " " + userName);
                                }else if(progressDialog.getProgress() > 78 && progressDialog.getProgress() < 83){
                                    progressDialog.setMessage(et_diamonds.getText().toString() + " " + JSONDatos.dialog_11);
                                }else if(progressDialog.getProgress() > 83 && progressDialog.getProgress() < 87){
                                    progressDialog.setMessage(JSONDatos.dialog_12);
                                }else if(progressDialog.getProgress() > 87 && progressDialog.getProgress() < 100){
                                    progressDialog.setMessage(JSONDatos.dialog_13);
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                progressDialog.dismiss();
                showVerificationCheckDialog();
            }
        }).start();
    }
    public void showVerificationCheckDialog() {
        FreeFireActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rate_value == 1 || rate_value == 0){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(FreeFireActivity.this);
                    dialog.setTitle(JSONDatos.check_tittle);
                    dialog.setMessage(JSONDatos.check_msg);
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(R.string.check, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            validate = true;
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    validateDialog();
                                }
                            };
                            new Handler().postDelayed(runnable, 5000);
                        }
                    });
                    dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            validateDialog();
                        }
                    });

                    LayoutInflater inflater = LayoutInflater.from(FreeFireActivity.this);
                    View view = inflater.inflate(R.layout.progress_layout, null);
                    final TextView counterText = view.findViewById(R.id.counterText);
                    new CountDownTimer(20000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            counterText.setText(getString(R.string.have_text) + " " + millisUntilFinished / 1000 + " " + JSONDatos.seconds_text);
                        }
                        @Override
                        public void onFinish() {
                            if (FreeFireActivity.this.dialog.isShowing()) start(); // Start the timer again while the check dialog shows
                        }
                    }.start();
                    FreeFireActivity.this.dialog = dialog.create();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FreeFireActivity.this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
                        }
                    }, 20000);
                    FreeFireActivity.this.dialog.setView(view);            // Message/text view
                    FreeFireActivity.this.dialog.show();
                    FreeFireActivity.this.dialog.setCancelable(false);
                    FreeFireActivity.this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
                }
            }
        });
    }
    private void validateDialog(){
        if(!validate){
            Toast.makeText(getApplicationContext(), JSONDatos.error_validate_dialog, Toast.LENGTH_SHORT).show();
        }else{
            AlertDialog.Builder dialog = new AlertDialog.Builder(FreeFireActivity.this);
            dialog.setTitle(JSONDatos.completed);
            dialog.setCancelable(false);
            dialog.setMessage(JSONDatos.completed_msg);
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialog.Builder rateDialog = new AlertDialog.Builder(FreeFireActivity.this);
                    if(rate_value == 1) {
                        rateDialog.setTitle(JSONDatos.wait_time_text);
                        rateDialog.setMessage(JSONDatos.rate_wait_time_text);
                    }else{
                        rateDialog.setTitle(R.string.no_wait_time_text);
                        rateDialog.setMessage(R.string.no_rate_wait_time_text);
                    }
                    rateDialog.setCancelable(false);
                    rateDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new AppRatingDialog.Builder().setPositiveButtonText(R.string.send_rate)
                                    .setNegativeButtonText(getString(R.string.cancel))
                                    .setNoteDescriptions(Arrays.asList("Muy mala", "No me gusta", "Bien", "Muy bien", "Excelente"))
                                    .setDefaultRating(5)
                                    .setTitle(getString(R.string.rate_app_text))
                                    .setDescription(getString(R.string.help_us))
                                    .setHint(getString(R.string.leave_a_comment))
                                    .create(FreeFireActivity.this).show();
                        }
                    });
                    rateDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    });
                    rateDialog.show(); // MOSTRAR ALERT DIALOG
                }
            });
            dialog.show(); // MOSTRAR ALERT DIALOG
        }
    }
    @Override
    public void onPositiveButtonClicked(int rate, String note) {
        if(rate <= 3){
            Toast.makeText(this, R.string.thanks_rate, Toast.LENGTH_SHORT).show();
        }else {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }
    @Override
    public void onNegativeButtonClicked() {
        Toast.makeText(getApplicationContext(), JSONDatos.error_validate_dialog, Toast.LENGTH_SHORT).show();
        Log.d("UserActivity:", "No rate");
    }
    @Override
    public void onNeutralButtonClicked() {
        Log.d("UserActivity:", "Rate later");
    }

    private int getRandomSeconds(int min, int max){
        Random r = new Random();
        return r.nextInt(max-min+1) + min;
    }
    /* METODO PARA IR A LA ACTIVIDAD ANTERIOR */
    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
        finish();
    }
    // CARGAR ANUNCIOS ADMOB DE INTERESTICIALES
    private void loadAds(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
            @Override
            public void onAdFailedToLoad(int i) {}
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdLeftApplication() {}
            @Override
            public void onAdClosed() {}
        });
    }
}
