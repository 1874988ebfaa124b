/*
 * Shows the bundled privacy policy in a web view and holds the user on this screen until they
 * accept it. Two booleans in the "MyPref" preferences carry the state: "terms" mirrors the
 * checkbox tick, and "status" records that OK was pressed after ticking. text_Main_Page_Activity
 * reads "status" and sends the user back here while it is false. This code attaches OK's click
 * listener only from the tick handler, so OK does nothing here until the box is ticked.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Policy_Activity extends AppCompatActivity {

    boolean isChecked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        WebView webView = (WebView) findViewById(R.id.webvew);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        final CheckBox checkBox =(CheckBox) findViewById(R.id.terms_condition);

        // Both handlers write through this one editor and call commit after each put, which writes
        // synchronously, so the flags are stored before the next screen reads them.
        final SharedPreferences pre=getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pre.edit();


        // Missing keys are seeded with false so that later reads on a first launch find an
        // explicit value.
        if(!pre.contains("terms")) {
            editor.putBoolean("terms", false);
            editor.commit();
        }

        if(!pre.contains("status")) {
            editor.putBoolean("status", false);
            editor.commit();
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unticking saves "terms" as false and disarms OK, but leaves "status" as it is.
                if(b==true) {
                        editor.putBoolean("terms", true);
                        editor.commit();
                    final Button button=(Button) findViewById(R.id.btn_okay);
                    button.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View view) {

                            // Setting "status" lets text_Main_Page_Activity skip this screen on
                            // later launches, and finish() takes the policy screen off the back
                            // stack.
                            editor.putBoolean("status", true);
                            editor.commit();
                            Intent intent = new Intent(Policy_Activity.this, text_Main_Page_Activity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                else {
                    editor.putBoolean("terms", false);
                    editor.commit();
                    findViewById(R.id.btn_okay).setOnClickListener(null);
                }
            }
        });

        // Restore the tick from the saved "terms" flag. The listener is attached before this, so a
        // restored tick fires it and arms OK as a new tick does.
        boolean value =pre.getBoolean("terms", false);
        if(value==true)
        {
            checkBox.setChecked(true);
        }

        final Button button2=(Button) findViewById(R.id.btn_exit);
        // Exit saves nothing, so "status" stays false and the next launch lands here again.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.exit(0);
                finish();
            }
        });

    }
}
