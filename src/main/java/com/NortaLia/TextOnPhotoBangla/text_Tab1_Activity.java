/*
 * Lets the user pick a font, text size and border size for either the top or the bottom text,
 * depending on the "Button" intent extra. The spinner's adapter renders each font name in its own
 * typeface, using the two parallel font arrays indexed by spinner position. The size seek bars
 * write to text_Store_Pref on every change. The font is stored only when OK is pressed. Cancel
 * just finishes, so size changes already written stay saved.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class text_Tab1_Activity extends Activity {
	SeekBar text_size,border_size;
	text_Store_Pref pref ;
	/**
	 * Asset file names under fonts/; entry i matches display name i in spinnerArray, and both
	 * arrays hold 15 entries.
	 */
	String[] style={"Abirvab.ttf","Bensen.ttf","GhorautraMJ-Bold.ttf","C.A. Gatintas.ttf","Ekushey_Azad.ttf","Ekushey_Godhuli.ttf","Ekushey_Sumit.ttf","KhooaiMJ-Bold.ttf","SOMEEB__.ttf","KongshoMJ-Bold.ttf",
			"Eid_Mubarak.ttf","Rajon_Shoily.ttf","AmarBanglaBold.ttf","ChitraMJ-BoldItalic.ttf","fontastique.ttf"};
	String[] spinnerArray = { "Abirvab", "Bensen", "GhorautraMJ-Bold", "C.A. Gatintas", "Ekushey_Azad", "Ekushey_Godhuli",
			"Ekushey_Sumit", "KhooaiMJ", "SOMEEB", "KongshoMJ-Bold", "Eid_Mubarak", "Rajon_Shoily", "AmarBanglaBold", "ChitraMJ", "fontastique_English3" };
	Spinner sp;
	/**
	 * "Top" or "Bottom"; it decides which set of preference keys every read and write uses.
	 */
	String val;
	Button ok,cancel;
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {
			// Both the drop-down list and the closed spinner use the same custom row.
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		// Each row shows the font name rendered in its own typeface
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater=getLayoutInflater();
			// Every call inflates a new row and loads the typeface from assets again; convertView
			// is not reused.
			View row=inflater.inflate(R.layout.text_spinner_row, parent, false);
			TextView label=(TextView)row.findViewById(R.id.textView1);
			label.setText(spinnerArray[position]);
			Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/"+style[position]);
			label.setTypeface(tf);
			return row;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_tab1);
		// Any extra value other than "Bottom" falls back to "Top"; matches needs the whole string
		// to match, and "Bottom" has no regex metacharacters.
		if (getIntent().getStringExtra("Button").matches("Bottom")) val="Bottom";
		else val="Top";
		Log.i("val..", val);
		text_size=(SeekBar)findViewById(R.id.seekBar1);
		border_size=(SeekBar)findViewById(R.id.seekBar2);
		pref=new text_Store_Pref(this);
		sp=(Spinner)findViewById(R.id.spinner1);
		ok=(Button)findViewById(R.id.button2);
		cancel=(Button)findViewById(R.id.button1);
		MyAdapter adapter = new MyAdapter(this, R.layout.text_spinner_row, spinnerArray);
		sp.setAdapter(adapter);
		// The stored position is a decimal string holding an index into spinnerArray, for example
		// "2" selects GhorautraMJ-Bold.
		if (val.matches("Top")) sp.setSelection(Integer.parseInt(pref.get_top_pos()));
		else sp.setSelection(Integer.parseInt(pref.get_bottom_pos()));
		
		// Text size ranges from 0 to 50 and is stored as its decimal string, for example progress
		// 24 becomes "24".
		text_size.setMax(50);
		if (val.matches("Top")) text_size.setProgress(Integer.parseInt(pref.get_top_text_size()));
		else text_size.setProgress(Integer.parseInt(pref.get_bottom_text_size()));
        text_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Written on every progress change, including while dragging, so pressing cancel
				// afterwards does not undo it.
				if (val.matches("Top"))
					pref.set_top_text_size(""+progress);
				else pref.set_bottom_text_size(""+progress);
			}
		});
        // Border size ranges from 0 to 15 and is stored the same way as text size.
        border_size.setMax(15);
        if (val.matches("Top")) border_size.setProgress(Integer.parseInt(pref.get_top_border_size()));
        else border_size.setProgress(Integer.parseInt(pref.get_bottom_border_size()));
        border_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (val.matches("Top"))
					pref.set_top_border_size(""+progress);
				else pref.set_bottom_border_size(""+progress);
			}
		});
        
        ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Log.i("TAAAG","3rd activity style.."+sp.getSelectedItem().toString());
				// Only the edited side is written. The saved style is the font's file name without
				// ".ttf", which the editor loads from assets/fonts/.
				if (val.matches("Top")){
				// Position and style are stored together so the spinner and the editor agree; for
				// example, position 4 stores "4" and style "Ekushey_Azad".
				pref.set_top_pos(""+sp.getSelectedItemPosition());
				pref.set_top_style(style[sp.getSelectedItemPosition()].replace(".ttf", ""));}
				else { 
					pref.set_bottom_pos(""+sp.getSelectedItemPosition());
					pref.set_bottom_style(style[sp.getSelectedItemPosition()].replace(".ttf", ""));
				}
				Log.i("Pref bottom..", pref.get_bottom_style());
				Log.i("Pref bottom..", pref.get_top_style());
				// Only OK reports RESULT_OK; cancel finishes without setting a result, so the
				// caller gets the default RESULT_CANCELED.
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
	}

}
