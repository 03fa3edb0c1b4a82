/*
 * The app's main menu. In onCreate, each of three buttons gets a click listener that starts its
 * own screen.
 */
package com.beltavio.guideforfreefire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.btn_generator, FreeFireActivity.class);
        open(R.id.btn_instructions, GetStartedActivity.class);
        open(R.id.btn_tips, TricksListActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it. Each click sends an explicit
     * intent for that class with no extras.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
