/*
 * Checks the privacy gate kept in the MyPref preferences: terms holds the check box state and
 * status records acceptance. The first test walks a fresh install from the main page to the policy
 * screen. It toggles the box, tries OK unticked and then ticked, and confirms the main page then
 * stays open. The second shows that a stored terms value restores the box and is enough for OK to
 * accept.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    /**
     * Mode 0 is MODE_PRIVATE; using the app's file name means the test and the app read one store.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    @Test
    public void newInstallIsGatedUntilPolicyIsAccepted() throws Exception {
        // With no status stored, the main page starts the policy screen and finishes itself.
        Activity main = Robolectric.buildActivity(text_Main_Page_Activity.class).setup().get();
        Intent toPolicy = shadowOf(main).getNextStartedActivity();
        assertEquals(Policy_Activity.class.getName(), toPolicy.getComponent().getClassName());
        assertTrue(main.isFinishing());

        Policy_Activity policy = Robolectric.buildActivity(Policy_Activity.class, toPolicy).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webvew)).getLastLoadedUrl());
        // Opening and closing the asset fails the test if the page the web view loads is not
        // packaged.
        policy.getAssets().open("privacy_policy.html").close();
        CheckBox box = policy.findViewById(R.id.terms_condition);
        // Each click writes the box's new state at once, so terms follows every toggle.
        box.performClick();
        assertTrue(prefs().getBoolean("terms", false));
        box.performClick();
        assertFalse(prefs().getBoolean("terms", true));
        // OK with the box unticked neither sets status nor closes the screen.
        policy.findViewById(R.id.btn_okay).performClick();
        assertFalse(prefs().getBoolean("status", true));
        assertFalse(policy.isFinishing());
        box.performClick();
        policy.findViewById(R.id.btn_okay).performClick();
        assertTrue(prefs().getBoolean("status", false));
        assertEquals(text_Main_Page_Activity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());

        // A main page built after acceptance no longer finishes to redirect.
        Activity again = Robolectric.buildActivity(text_Main_Page_Activity.class).setup().get();
        assertFalse(again.isFinishing());
    }

    @Test
    public void boxRestoredTickedArmsOk() {
        prefs().edit().putBoolean("terms", true).putBoolean("status", false).commit();
        // Built without an intent, as after a restart, the screen must read terms back to tick the
        // box.
        Policy_Activity policy = Robolectric.buildActivity(Policy_Activity.class).setup().get();
        assertTrue(((CheckBox) policy.findViewById(R.id.terms_condition)).isChecked());
        policy.findViewById(R.id.btn_okay).performClick();
        assertTrue(prefs().getBoolean("status", false));
        assertTrue(policy.isFinishing());
    }
}
