/*
 * Lets the user pick the colour for either the top or the bottom text and stores it as a "#RRGGBB"
 * string through text_Store_Pref. The "Button" extra chooses the target: exactly "Bottom" picks
 * the bottom colour, and any other value picks the top. The picker starts at the stored colour,
 * and every touch writes the current colour at once. OK writes it again, shows the channel values
 * and returns RESULT_OK, while Cancel only finishes, so colours already saved by touches stay.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.BanglaText.Color_Picker.ColorPicker;

public class text_Color_Picker extends Activity {
    private ColorPicker colorPicker;
    String val;
    text_Store_Pref pref;
    Button ok,cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_tab2);
        Intent texts = getIntent();
        // The caller must supply this extra, since matches() is called on it directly.
        String text = texts.getStringExtra("Button");

        if(text.matches("Bottom")) {
            val = "Bottom";
        }
        else {
            val = "Top";
        }

        pref = new text_Store_Pref(this);
        colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
        ok = (Button) findViewById(R.id.button2);
        cancel=(Button) findViewById(R.id.button1);

        if(val.matches("Top")){
            // Color.parseColor throws on a string it cannot parse, so the stored value has to be
            // in a form like "#FF8800", which is the form this class writes.
            colorPicker.setColor(Color.parseColor(pref.get_top_text_color()));
        }
        else{
            colorPicker.setColor(Color.parseColor(pref.get_bottom_text_color()));
        }

        ok.setOnClickListener ( new View.OnClickListener(){
            @Override
            public void onClick (View v) {
                int color = colorPicker.getColor();
                Log.i("color..",""+color);
                // The label lists the channels in the order red, blue, green.
                String colorRGB = "R: " + Color.red(color) + " B: " + Color.blue(color) + " G: " + Color.green(color);
                // Masking with 0xFFFFFF drops alpha, so opaque orange 0xFFFF8800 becomes
                // "#FF8800"; %06X pads with zeros, so 0xFF0000FF gives "#0000FF".
                String hex = String.format("#%06X", (0xFFFFFF & color));
                Log.i("color..",""+hex);
                if(val.matches("Top")){
                    pref.set_top_text_color(hex);
                }
                else{
                    pref.set_bottom_text_color(hex);
                }
                Toast.makeText(text_Color_Picker.this, colorRGB, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });

        colorPicker.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                Log.i("inside...","touch");
                String hex = String.format("#%06X", (0xFFFFFF & colorPicker.getColor()));

                if(val.matches("Top")){
                    pref.set_top_text_color(hex);
                }
                else{
                    pref.set_bottom_text_color(hex);
                }

                // The listener runs before the picker handles the event, so the value read above
                // is the colour as of the previous event, and OK saves the final one. Returning
                // false leaves the event to the picker, so dragging still changes the colour.
                return false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
