/*
 * Launch screen that registers the app for OneSignal push notifications, shows a fading-circle
 * spinner with the action bar hidden, and after a delay opens text_Main_Page_Activity and finishes
 * itself.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.FadingCircle;
import com.onesignal.OneSignal;

public class text_Splash_Activity extends AppCompatActivity {
    /**
     * Base delay in milliseconds; the post below multiplies it by 5, so the splash stays 5000 ms.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Enable Notification
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        setContentView(R.layout.text_activity_splash);

        // Hide Title Bar
        getSupportActionBar().hide();

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);

        // A Handler made on the main thread posts to its looper, so the launch runs on the UI
        // thread; finish removes the splash so Back from the main page does not return here.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent mainIntent = new Intent(text_Splash_Activity.this,text_Main_Page_Activity.class);
                text_Splash_Activity.this.startActivity(mainIntent);
                text_Splash_Activity.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH*5);
    }
}
