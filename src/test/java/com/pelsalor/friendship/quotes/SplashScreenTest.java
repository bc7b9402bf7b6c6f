/*
 * Robolectric tests for the launcher activity SplashScreen. After 3500 simulated milliseconds it
 * must start MainActivity and finish. On launch it must load the bundled JSON quotes into
 * All_Friendship_Quotes when version_code is absent or 1, and skip loading when it is 2 or 3.
 * Either way, 2 is stored afterward.
 */
package com.pelsalor.friendship.quotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

    /**
     * Checks that the package's launch intent targets SplashScreen, then creates, starts and
     * resumes it through setup().
     */
    private SplashScreen launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    /**
     * Reads the same database file that the launch fills, so row counts add up across launches
     * within one test.
     */
    private long quotesAfterLaunch() {
        launch();
        return DatabaseUtils.queryNumEntries(new MyDbHelper(context).getReadableDatabase(), "All_Friendship_Quotes");
    }

    @Test
    public void startsMainActivityAfterSplashDelay() {
        SplashScreen splash = launch();
        // No activity has started yet; only advancing the main looper by 3500 ms starts
        // MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3500);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, started).setup().get().getSupportActionBar());
    }

    @Test
    public void firstRunLoadsEveryQuoteOnce() throws Exception {
        // The expected count is the length of the bundled JSON array: three entries yield three
        // rows.
        int quotes = new JSONObject(new Jsontodatabase().ParsingDatatoDatabase).getJSONArray("json_All_Friendship_Quotes").length();
        assertEquals(quotes, quotesAfterLaunch());
        assertEquals(2, prefs.getInt("version_code", -1));
        // A second launch must not insert the quotes again, because version 2 is now stored.
        assertEquals(quotes, quotesAfterLaunch());
    }

    @Test
    public void storedVersionDecidesLoading() {
        // commit() writes synchronously, so the launch reads this value.
        prefs.edit().putInt("version_code", 2).commit();
        assertEquals(0, quotesAfterLaunch());
        prefs.edit().putInt("version_code", 3).commit();
        assertEquals(0, quotesAfterLaunch());
        // The higher stored value 3 is replaced with 2.
        assertEquals(2, prefs.getInt("version_code", -1));
        prefs.edit().putInt("version_code", 1).commit();
        assertTrue(quotesAfterLaunch() > 0);
    }
}
