package com.beltavio.guideforfreefire;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TricksListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Starts empty for each new activity instance, so recreating the activity (for example on
     * rotation) does not add the tips twice.
     */
    private List<FFire> tipsList = new ArrayList<>();

    private FFAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tricks_list);

        recyclerView = findViewById(R.id.rv_tip__ffire_list);

        // The adapter receives the list while it is still empty; the tips are added afterwards and
        // announced through notifyDataSetChanged.
        mAdapter = new FFAdapter(TricksListActivity.this, tipsList);

        // LinearLayoutManager lays the tips out vertically by default, one row per tip.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareTipData();
    }

    private void prepareTipData() {
        // Only the language code is compared, so any Spanish region such as es_ES or es_MX takes
        // this branch. Every other language falls through to English. Putting the literal first
        // keeps the comparison from throwing if the language is null.
        if("es".equals(Locale.getDefault().getLanguage())) {
            FFire charCombine = new FFire("Combina personajes", "file:///android_asset/free_tip_1.html");
            tipsList.add(charCombine);

            FFire getReady = new FFire("¡Prepárate bien!", "file:///android_asset/free_tip_2.html");
            tipsList.add(getReady);

            FFire landPlaces = new FFire("Aterriza en los mejores lugares", "file:///android_asset/free_tip_3.html");
            tipsList.add(landPlaces);

            FFire armorAim = new FFire("Conoce el armamento y la mira", "file:///android_asset/free_tip_4.html");
            tipsList.add(armorAim);

            FFire loot = new FFire("Ten calma a la hora de hacer loot", "file:///android_asset/free_tip_5.html");
            tipsList.add(loot);

            FFire vehicles = new FFire("Usa bien los vehículos", "file:///android_asset/free_tip_6.html");
            tipsList.add(vehicles);

            FFire minimap = new FFire("Fíjate en el minimapa constantemente", "file:///android_asset/free_tip_7.html");
            tipsList.add(minimap);


            FFire gasZone = new FFire("Aprovecha la zona de gas", "file:///android_asset/free_tip_8.html");
            tipsList.add(gasZone);

            FFire notIllegal = new FFire("No es ilegal ser un campero", "file:///android_asset/free_tip_9.html");
            tipsList.add(notIllegal);

            FFire alert = new FFire("Estate alerta de principio a fin de partida", "file:///android_asset/free_tip_10.html");
            tipsList.add(alert);
        } else {
            FFire charCombine = new FFire("Combine characters", "file:///android_asset/free_tip_eng_1.html");
            tipsList.add(charCombine);

            FFire getReady = new FFire("Get ready!", "file:///android_asset/free_tipp_eng_2.html");
            tipsList.add(getReady);

            FFire landPlaces = new FFire("Land in the best places", "file:///android_asset/free_tip_eng_3.html");
            tipsList.add(landPlaces);

            FFire armorAim = new FFire("Know the weaponry and look", "file:///android_asset/free_tip_eng_4.html");
            tipsList.add(armorAim);

            FFire loot = new FFire("Be calm when making loot", "file:///android_asset/free_tip_eng_5.html");
            tipsList.add(loot);

            FFire vehicles = new FFire("Use the vehicles well", "file:///android_asset/free_tip_eng_6.html");
            tipsList.add(vehicles);

            FFire minimap = new FFire("Look at the minimap constantly", "file:///android_asset/free_tip_eng_7.html");
            tipsList.add(minimap);


            FFire gasZone = new FFire("Take advantage of the gas zone", "file:///android_asset/free_tip_eng_8.html");
            tipsList.add(gasZone);

            FFire notIllegal = new FFire("It is not illegal to be a camper", "file:///android_asset/free_tip_eng_9.html");
            tipsList.add(notIllegal);

            FFire alert = new FFire("Be alert from start to finish starting", "file:///android_asset/free_tip_eng_10.html");
            tipsList.add(alert);
        }

        // Ten items are added without individual notifications, so one full refresh makes the
        // RecyclerView draw them all.
        mAdapter.notifyDataSetChanged();
    }

}
