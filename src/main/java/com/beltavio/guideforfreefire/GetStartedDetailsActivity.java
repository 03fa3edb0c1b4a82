/*
 * Shows one instructions topic. It picks a title and body from static JSONDatos strings according
 * to the "ID" extra of the starting intent, puts them in two TextViews, and closes when the action
 * bar's up arrow is pressed.
 */
package com.beltavio.guideforfreefire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class GetStartedDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started_details);

        // The theme must provide an action bar, because getSupportActionBar() is dereferenced
        // without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The first topic is the default, so a missing extra (null), "1" or any unknown value
        // shows how_works. Calling "2".equals(id) rather than id.equals keeps a null extra from
        // throwing. For example, ID "3" selects how_upgrade.
        String title = JSONDatos.how_works;
        String text = JSONDatos.how_works_text;
        String id = getIntent().getStringExtra("ID");
        if ("2".equals(id)) {
            title = JSONDatos.how_features;
            text = JSONDatos.how_features_text;
        } else if ("3".equals(id)) {
            title = JSONDatos.how_upgrade;
            text = JSONDatos.how_upgrade_text;
        } else if ("4".equals(id)) {
            title = JSONDatos.how_anonimous;
            text = JSONDatos.how_anonimous_text;
        }
        ((TextView) findViewById(R.id.tv_details_title)).setText(title);
        ((TextView) findViewById(R.id.tv_details_text)).setText(text);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, which returns to whatever activity started it. Returning
        // true marks the navigation as handled.
        finish();
        return true;
    }
}
