/*
 * Serves as the home screen. It sends the user to Policy_Activity until the "status" flag in
 * "MyPref" is true, and otherwise offers a start button plus share, rate, update and more-apps
 * links to the Play Store. An interstitial ad is requested as soon as the screen is created; the
 * start button shows it only if loading has finished, then opens MainActivity either way and
 * finishes. A progress dialog is created with a message asking for an internet connection, and the
 * ad listener dismisses it once the ad loads or fails.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class text_Main_Page_Activity extends AppCompatActivity {
    Button btn1;
    LinearLayout lin;
    ProgressDialog progressDialog;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        progressDialog= new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please On Your Internet");



        // The ad request starts before the policy check, so it is made even when this screen
        // redirects at once.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Both branches dismiss the dialog, so any load outcome closes it.
                if (mInterstitialAd.isLoaded()) {
                   progressDialog.dismiss();
                }
                else{
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
            }
        });

        SharedPreferences pre=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pre.edit();

        // A missing key is stored as false, matching what Policy_Activity seeds, so a fresh
        // install goes to the policy first.
        if(!pre.contains("status")) {
            editor.putBoolean("status", false);
            editor.commit();
        }

        boolean value =pre.getBoolean("status", false);
        if(value==false){
            Intent text = new Intent(this,Policy_Activity.class);
            startActivity(text);
            // finish() does not end onCreate, so the buttons below are still wired on the
            // finishing activity.
            finish();
        }

        btn1 = (Button) findViewById(R.id.main_button);
        btn1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    // show() starts the ad and returns at once, so MainActivity starts and this
                    // activity finishes in the same click.
                    mInterstitialAd.show();
                    Intent intent = new Intent(text_Main_Page_Activity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                else{
                    Intent intent = new Intent(text_Main_Page_Activity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });


        Button b1 = (Button) findViewById(R.id.share_apps);
        Button b2 = (Button) findViewById(R.id.rate_apps);
        Button b3 = (Button) findViewById(R.id.update_apps);
        Button b4 = (Button) findViewById(R.id.more_apps);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, " I Am Using This Apps. Enjoy this  https://play.google.com/store/apps/details?id=com.NortaLia.TextOnPhotoBangla");
                // The chooser lets the user pick the sharing app each time.
                startActivity(Intent.createChooser(sendIntent,"Share This App Using"));
            }
        });


        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rate and update open the same store page in whatever app handles ACTION_VIEW for
                // that address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.NortaLia.TextOnPhotoBangla")));
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.NortaLia.TextOnPhotoBangla")));
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer's listing page rather than this app's page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
