/*
 * Drives the app from its launcher intent through every screen it opens, printing each one, and
 * checks the splash on the way. The splash's fading-circle spinner and hidden action bar are
 * asserted, then the main looper is advanced to its hand-off. After that, whatever activity the
 * previous screen started is built in turn, until a screen starts nothing. On a fresh install the
 * chain must end on the policy screen. The two print helpers walk the view tree depth first,
 * printing visible texts and the text of loaded asset pages.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.FadingCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

/**
 * The start: launches the app as Android's launcher does, lets the splash run out and prints each
 * screen it reaches with the texts it shows. It is also the splash's test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void launchesSplashThenMainPageThenPolicy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is the one the launcher would send, so the splash sees the same action and
        // categories as it would on a device.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(text_Splash_Activity.class, launch).setup().get();
        print(splash);
        ProgressBar progress = splash.findViewById(R.id.progress);
        assertTrue(progress.getIndeterminateDrawable() instanceof FadingCircle);
        assertFalse(((text_Splash_Activity) splash).getSupportActionBar().isShowing());

        // Idling 4900 ms and then 100 ms more brackets the hand-off: nothing may be started before
        // 4.9 s, and by 5 s the splash must be finishing. peekNextStartedActivity leaves the
        // intent queued, so the loop below still finds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());

        // follow each screen the app opens next
        Activity screen = splash;
        Intent next;
        // getNextStartedActivity consumes the intent, so each screen is asked once; the loop stops
        // at the first screen that starts nothing.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // The class is resolved by name from the intent's component, so the loop follows
            // whatever the app chooses rather than a fixed route.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            print(screen);
        }
        // With no stored preferences, the last screen reached must be the policy gate.
        assertTrue(screen instanceof Policy_Activity);
    }

    private static void print(Activity screen) throws Exception {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) throws Exception {
        // Invisible and gone views are skipped with everything under them, so only what a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            System.out.println("   page " + url);
            InputStream page = view.getContext().getAssets().open(url.replace("file:///android_asset/", ""));
            // The \A delimiter makes the scanner return the whole stream as one token. The head is
            // removed first so its title and styles don't print, then every remaining tag is
            // removed.
            String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            System.out.println("   " + html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]+>", "").trim());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A TextView with text is printed as a leaf; an empty one is not a ViewGroup either,
            // so it prints nothing.
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
