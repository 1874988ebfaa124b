/*
 * Checks the main page's buttons once the policy has been accepted: sharing a store link, opening
 * the app's store page to rate and to update, opening the developer's store listing, and moving on
 * to the picture grid. The status flag is written to the MyPref preferences before the activity is
 * built, because without it the page hands off to the policy screen, as PolicyTest shows.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main page once the policy is accepted. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.NortaLia.TextOnPhotoBangla";

    @Test
    public void buttonsOpenGridShareAndStore() {
        // commit writes synchronously, so the flag is stored before onCreate reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putBoolean("status", true).commit();
        Activity main = Robolectric.buildActivity(text_Main_Page_Activity.class).setup().get();
        // With status true, no redirect may be started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.share_apps).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        // Rate and update both open the same store page, carried as the intent's data.
        main.findViewById(R.id.rate_apps).performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.update_apps).performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.more_apps).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));

        // The start button opens the grid and finishes the main page, so back from the grid does
        // not return here.
        main.findViewById(R.id.main_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
