/*
 * Loads into a WebView the URL passed in the starting intent's "ffire_url" extra.
 */
package com.beltavio.guideforfreefire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class ShowFFireActivity extends AppCompatActivity {

    private String ffire_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ffire);

        // Callers must supply extras; without any, getExtras returns null and the next line
        // throws.
        Bundle extras = getIntent().getExtras();
        ffire_url = extras.getString("ffire_url");

        WebView wvffire = findViewById(R.id.wvffire);
        wvffire.loadUrl(ffire_url);
    }

}
