/*
 * Lets the user choose the border color of the top or bottom text with a ColorPicker, depending on
 * the "Button" intent extra. The picker starts from the stored color string. The color is saved as
 * "#RRGGBB" on every touch of the picker and again on OK. Cancel only finishes, leaving any colors
 * saved by touches in place.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.BanglaText.Color_Picker.ColorPicker;

public class text_Tab2_Activity extends Activity {
	private ColorPicker colorPicker;
	text_Store_Pref pref;
	/**
	 * "Top" or "Bottom"; any extra value other than "Bottom" gives "Top".
	 */
	String val;
	Button ok,cancel;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_tab3);
		if (getIntent().getStringExtra("Button").matches("Bottom")) val="Bottom";
		else val="Top";
		colorPicker=(ColorPicker)findViewById(R.id.colorPicker3);
		pref=new text_Store_Pref(this);
		ok=(Button)findViewById(R.id.button2);
		cancel=(Button)findViewById(R.id.button1);
		
		// The stored value must be a string Color.parseColor accepts, such as "#3366CC".
		if (val.matches("Top")) colorPicker.setColor(Color.parseColor(pref.get_top_text_border_color()));
		else colorPicker.setColor(Color.parseColor(pref.get_bottom_text_border_color()));
		
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int color = colorPicker.getColor();
				Log.i("color..",""+color);
		        String r="R: " + Color.red(color) ;
		        String g=" G: " + Color.green(color);
		        String b=" B: " + Color.blue(color);
		        // The mask drops the alpha byte and %06X pads to six hex digits; for example
		        // 0xFF3366CC becomes "#3366CC".
		        String hex=String.format("#%06X", (0xFFFFFF & color));
		        Log.i("color..",""+hex);
		        if (val.matches("Top"))pref.set_top_text_border_color(hex);
		        else pref.set_bottom_text_border_color(hex);
				
		        String a = r+b+g;
				Toast.makeText(text_Tab2_Activity.this, a, Toast.LENGTH_SHORT).show();
				 // RESULT_OK tells the caller a color was confirmed; cancel returns without a
				 // result.
				 setResult(RESULT_OK);
				finish();
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		// Store the picked color while the user drags on the picker
		colorPicker.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				String hex=String.format("#%06X", (0xFFFFFF & colorPicker.getColor()));
				if (val.matches("Top"))pref.set_top_text_border_color(hex);
		        else pref.set_bottom_text_border_color(hex);
				// Returning false leaves the event unconsumed, so the picker still handles the
				// touch itself.
				return false;
			}
		});
	}

}
