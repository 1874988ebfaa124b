/*
 * Hosts a three-tab screen for configuring either the top or the bottom text and takes its title
 * from the "Button" extra. Each tab runs its own activity inside the tab host and receives the
 * same "Button" value unchanged, so every child decides for itself which text it edits.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class text_Custom extends TabActivity {

    TabHost tabHost;
    text_Store_Pref pref;
    String val;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_custom);
        pref = new text_Store_Pref(this);
        Intent text = getIntent();
        // Only the exact string "Bottom" selects bottom, and any other non-null value selects top.
        String str =  text.getStringExtra("Button");

        if(str.matches("Bottom")) {
            val = "Bottom";
            setTitle("Configure Bottom Text");
        }
        else{
            val = "Top";
            setTitle("Configure Top Text");
        }

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        TabHost.TabSpec spec1,spec2,spec3;

        spec1=tabHost.newTabSpec("First Tab");
        spec2=tabHost.newTabSpec("Second Tab");
        spec3=tabHost.newTabSpec("Third tab");

        spec1.setIndicator("Text");
        Intent intent_t1 = new Intent(this, text_Tab1_Activity.class);
        // The raw str is forwarded, not val, so each child applies its own "Bottom" test to the
        // original value; here val only sets the title.
        intent_t1.putExtra("Button", str);
        spec1.setContent(intent_t1);

        // "T.COLOR" opens the colour picker and "B.COLOR" opens text_Tab2_Activity.
        spec2.setIndicator("T.COLOR");
        Intent intent_t2 = new Intent(this, text_Color_Picker.class);
        intent_t2.putExtra("Button", str);
        spec2.setContent(intent_t2);

        spec3.setIndicator("B.COLOR");
        Intent intent_t3 = new Intent(this, text_Tab2_Activity.class);
        intent_t3.putExtra("Button", str);
        spec3.setContent(intent_t3);

        // Tabs appear in the order they are added, so Text comes first and is the tab shown at
        // start.
        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

    }
}
