/*
 * Shows the splash layout and seeds the quote database from JSON text held by Jsontodatabase on a
 * first launch, or when the saved version number is below the built-in one, then records that
 * version. Seeding runs synchronously inside onCreate, so the 3.5-second timer that opens
 * MainActivity starts only after loading ends.
 */
package com.pelsalor.friendship.quotes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    private MyDbHelper mMydbhelpernew;
    Jsontodatabase jsondatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        mMydbhelpernew=new MyDbHelper(this);
        mMydbhelpernew.getWritableDatabase();
        jsondatabase=new Jsontodatabase();
        checkFirstRun();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent iSplash =new Intent(SplashScreen.this, MainActivity.class);
                startActivity(iSplash);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
       }, 3500);
    }

    /**
     * A missing key reads as -1. For example, saved 1 against current 2 takes the upgrade branch
     * and inserts all quotes again. Saved 2 returns early without touching the preferences. Saved
     * 3 inserts nothing but is overwritten with 2.
     */
    private void checkFirstRun() {


        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        final String PREFS_VERSION_KEY = "version_code";
        final int DOESNT_EXIST = -1;

        // Get current version code
        int currentVersionCode =2;

        // Get saved version code
        int savedVersionCode = prefs.getInt(PREFS_VERSION_KEY, DOESNT_EXIST);

        // Check for first run or upgrade
        if (currentVersionCode == savedVersionCode) {

            // This is just a normal run
            return;

        } else if (savedVersionCode == DOESNT_EXIST) {

            // This is a new install (or the user cleared the shared preferences)

            try {
                JSONObject obj = new JSONObject(jsondatabase.ParsingDatatoDatabase);
                // Each array element must carry a "quotes" string, and each one becomes one
                // inserted row.
                JSONArray m_jArry = obj.getJSONArray("json_All_Friendship_Quotes");
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String quote = jo_inside.getString("quotes");
                    mMydbhelpernew.insert_All_Friendship_Quotes(quote);
                }

            } catch (JSONException e) {
                // A JSON error stops the loop and keeps any rows already inserted. The version is
                // still saved below, so seeding is not retried on the next launch.
                e.printStackTrace();
            }

        } else if (currentVersionCode > savedVersionCode) {
            // This is an upgrade

            try {
                JSONObject obj = new JSONObject(jsondatabase.ParsingDatatoDatabase);
                JSONArray m_jArry = obj.getJSONArray("json_All_Friendship_Quotes");
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String quote = jo_inside.getString("quotes");
                    mMydbhelpernew.insert_All_Friendship_Quotes(quote);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Update the shared preferences with the current version code
        prefs.edit().putInt(PREFS_VERSION_KEY, currentVersionCode).apply();


    }
}
