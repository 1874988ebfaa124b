/*
 * Shows a chosen picture with a top and a bottom caption, turns it in 90-degree steps, restyles
 * each caption through text_Custom, and saves or shares the composed view as a PNG. onCreate loads
 * the picture from either a drawable id or a content URI, seeds text_Store_Pref with default
 * styles, and wires every button. Caption styling passes through the shared preferences file:
 * text_Custom is started for a result, and onActivityResult then rereads every style key and
 * applies it to both captions. Save, share and refresh each show an interstitial ad first when one
 * is loaded, and the ad listener reloads after each close.
 */
package com.NortaLia.TextOnPhotoBangla;

import TextView_External.Test.MyText_View;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class text_Set_Photo_Section extends Activity {

	EditText edt_top, edt_bottom;
	ImageView img_left_arrow, img_right_arrow, img_refresh, img_save, img_share, img_meme;
	text_Store_Pref pref;
	TextView tv_top, tv_bottom;
	/**
	 * Shared by both captions: set when either edit box's focus changes, cleared by refresh when a
	 * box is empty; while set, onActivityResult shows an empty box as a blank caption instead of
	 * the placeholder.
	 */
	Boolean flag = false;
	ImageView btn_top, btn_bottom;
	MyText_View my_tv, my_top_tv;
	/**
	 * Either a drawable resource id or MainActivity.PICKED_IMAGE; the rotate handlers test it to
	 * choose between decoding a resource and reopening image_name as a URI.
	 */
	int image_id;
	/**
	 * l_degree and r_degree start a full turn apart and always move by the same 90 degrees, so
	 * they stay equal modulo 360; left clicks rotate by l_degree, right clicks by r_degree.
	 */
	float l_degree = 360;
	float r_degree = 0;
	String image_name;
	/**
	 * file and imagename are overwritten by every captureImage call, and the share handler reads
	 * file right after.
	 */
	File file;
	String imagename;


	// admob codes
	InterstitialAd interstitial;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_set_photo);

		// add admob
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ID));
		// The same request object is reused for every reload in onAdClosed.
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {
				// A shown interstitial is spent, so without this reload isLoaded would stay false
				// and show_Ads would show nothing again.
				interstitial.loadAd(adRequest);
			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdOpened() {

			}
		});

		pref = new text_Store_Pref(this);
		Intent i = getIntent();
		edt_top = (EditText)findViewById(R.id.editText1);
		edt_bottom = (EditText)findViewById(R.id.editText2);
		img_left_arrow = (ImageView)findViewById(R.id.imageView1);
		img_right_arrow = (ImageView)findViewById(R.id.imageView2);
		img_refresh = (ImageView)findViewById(R.id.imageView3);
		img_save = (ImageView)findViewById(R.id.imageView4);
		img_share = (ImageView)findViewById(R.id.imageView5);
		img_meme = (ImageView)findViewById(R.id.meme);
		tv_top = (TextView)findViewById(R.id.top_text);
		tv_bottom = (TextView)findViewById(R.id.bottom_text);
		btn_top = (ImageView)findViewById(R.id.setting1);
		btn_bottom = (ImageView)findViewById(R.id.setting2);

		Log.i("image id", "" + image_id);
		// An id of MainActivity.PICKED_IMAGE (1000) marks a picked image whose URI string arrives
		// in "Actor_Text"; any other value is a drawable resource id, defaulting to ic_launcher.
		image_id = i.getIntExtra("Actor_Image",R.drawable.ic_launcher);
		image_name=i.getStringExtra("Actor_Text");
		Log.i("image id",""+image_id);

		// A picked image is set from its URI, and the rotate handlers reopen that URI rather than
		// keeping a bitmap.
		if(image_id == MainActivity.PICKED_IMAGE){
			Log.i("Enter...text_set_photo",image_name);
			img_meme.setImageURI(Uri.parse(image_name));
			Log.i("Enter...","Ok");
		}
		else{
			img_meme.setImageResource(image_id);
		}
		Log.i("image id", "" + image_id);

		tv_top.setText("Top Text");
		tv_bottom.setText("Bottom Text");

		// Defaults are written on every start, overwriting anything left before, because
		// onActivityResult feeds these values to createFromAsset, Color.parseColor,
		// Integer.parseInt and Float.parseFloat, so they must hold parseable values before any
		// result arrives.
		pref.set_top_style("fontastique");
		pref.set_bottom_style("fontastique");

		String top_style = pref.get_top_style();
		String bottom_style = pref.get_bottom_style();

		// The font path is built from the style key: "fontastique" loads fonts/fontastique.ttf
		// from assets.
		Typeface bt_face = Typeface.createFromAsset(getAssets(),"fonts/"+bottom_style+".ttf");
		Typeface t_face = Typeface.createFromAsset(getAssets(),"fonts/"+top_style+".ttf");

		tv_bottom.setTypeface(t_face);
		tv_top.setTypeface(bt_face);

		pref.set_top_text_color("#FFFFFF");
		pref.set_bottom_text_color("#FFFFFF");

		String top_color = pref.get_top_text_color();
		String bottom_color = pref.get_bottom_text_color();

		tv_bottom.setTextColor(Color.parseColor(bottom_color));
		tv_top.setTextColor(Color.parseColor(top_color));

		pref.set_top_text_border_color("#000000");
		pref.set_bottom_text_border_color("#000000");

		pref.set_top_border_size("5");
		pref.set_bottom_border_size("5");

		// Sizes are stored as strings; "25" becomes 25f in setTextSize, which reads it as sp, once
		// a result arrives.
		pref.set_top_text_size("25");
		pref.set_bottom_text_size("25");

		pref.set_top_pos("0");
		pref.set_bottom_pos("0");

		// hasFocus is ignored, so gaining and losing focus both blank the caption and set flag.
		edt_top.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				tv_top.setText("");
				flag = true;
			}
		});

		edt_bottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				tv_bottom.setText("");
				flag = true;
			}
		});

		btn_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both buttons use request code 1008 and tell text_Custom which caption to style
				// through the "Button" extra.
				Intent in = new Intent(getApplicationContext(), text_Custom.class);
				in.putExtra("Button", "Top");
				startActivityForResult(in, 1008);
			}
		});

		btn_bottom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ine = new Intent(getApplicationContext(), text_Custom.class);
				ine.putExtra("Button", "Bottom");
				startActivityForResult(ine, 1008);
			}
		});

		img_left_arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each click decodes the original picture again and rotates it by the new total
				// angle, so turns never stack on an already rotated bitmap; from 360, three left
				// clicks give 270, 180 and 90.
				l_degree = l_degree - 90;
				r_degree = r_degree - 90;

				if(image_id != MainActivity.PICKED_IMAGE){
					img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeResource(getResources(),image_id),l_degree));
				}
				else{
					Uri myUri = Uri.parse(image_name);
					InputStream imageStream = null;
					try {
						// openInputStream throws FileNotFoundException, an IOException, when the
						// URI can no longer be read; the picture then stays as it was.
						imageStream = getContentResolver().openInputStream(myUri);
						img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeStream(imageStream),l_degree));
						imageStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Both counters turn together, so each holds the picture's angle; l_degree wraps back to
				// 360 after a full turn to the left.
				if(l_degree == 0){
					l_degree = 360;
				}
			} 
		});

		img_right_arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: after four left clicks l_degree is 360 and r_degree is -360; a right
				// click makes them 450 and -270, both equal to 90 degrees.
				r_degree = r_degree + 90;
				l_degree = l_degree + 90;

				if(image_id != MainActivity.PICKED_IMAGE){
					img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeResource(getResources(),image_id),r_degree));
				}
				else{
					Uri myUri = Uri.parse(image_name);
					InputStream imageStream = null;
					try {
						imageStream = getContentResolver().openInputStream(myUri);
						img_meme.setImageBitmap(rotateImage(BitmapFactory.decodeStream(imageStream),r_degree));
						imageStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// r_degree wraps back to 0 after a full turn to the right.
				if(r_degree == 360){
					r_degree = 0;
				}
			}    
		});

		img_refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show_Ads();
				Log.i("text",edt_top.getText().toString());
				// An empty box resets flag and restores the placeholder; otherwise the caption
				// copies the box text.
				if(edt_top.getText().toString().equals("")){
					flag = false;
					tv_top.setText("Top Text");
				}
				else{
					tv_top.setText(edt_top.getText());
				}
				if(edt_bottom.getText().toString().equals("")){
					flag = false;
					tv_bottom.setText("Bottom Text");
				}
				else{
					tv_bottom.setText(edt_bottom.getText());
				}
			}
		});

		img_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show_Ads();
				captureImage();
			}
		});

		img_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show_Ads();
				// captureImage runs first and synchronously, so file points at the PNG just
				// written before its URI is shared; nothing is shared when the write fails.
				if(captureImage() == null){
					return;
				}
				Intent intent=new Intent(Intent.ACTION_SEND);
				Uri uri=Uri.fromFile(file);
				intent.setType("image/*");
				intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(intent, "Share image using"));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first; every style pref except the two positions is then
		// blanked, and onCreate writes fresh defaults on the next start.
		super.onBackPressed();
		pref.set_bottom_border_size("");
		pref.set_bottom_style("");
		pref.set_bottom_text_border_color("");
		pref.set_bottom_text_color("");
		pref.set_bottom_text_size("");
		pref.set_top_border_size("");
		pref.set_top_style("");
		pref.set_top_text_border_color("");
		pref.set_top_text_color("");
		pref.set_top_text_size("");
	}

	/**
	 * Returns a new bitmap of source turned by angle degrees; createBitmap sizes the output to the
	 * rotated bounds, so a 400x300 picture turned 90 degrees comes back 300x400, with filtering on
	 * for smoother edges.
	 */
	public Bitmap rotateImage(Bitmap source, float angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	}

	/**
	 * Renders the content layout, image plus both captions, into a bitmap at its on-screen size
	 * and writes it as PNG under "Text On Photo" on external storage. The layout must already be
	 * measured, because a zero width or height makes createBitmap throw. The millisecond timestamp
	 * keeps names unique. Returns the file name, or null when the PNG could not be written.
	 */
	private String captureImage() {
		ImageView iv = (ImageView) findViewById(R.id.meme);
		Calendar c = Calendar.getInstance();
		RelativeLayout linear=(RelativeLayout)findViewById(R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(linear.getWidth(), linear.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		linear.draw(canvas);
		File sd_main=Environment.getExternalStorageDirectory();
		File dir=new File(sd_main.getAbsolutePath()+"/Text On Photo/");
		// An existing folder is left as it is; if none can be made, opening the stream below
		// throws and null is returned.
		dir.mkdirs();
		imagename="image"+c.getTimeInMillis()+".png";
		file=new File(dir,imagename);
		try {	    	
			FileOutputStream fout=new FileOutputStream(file);
			// The quality value of 100 has no effect on PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100,fout);
			fout.flush();
			fout.close();
			Toast.makeText(this, "Image Saved to SD Card", Toast.LENGTH_SHORT).show();
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		return imagename;
	}

	/**
	 * Runs for any request and result code, a cancelled text_Custom included, and reapplies
	 * whatever the prefs hold at that moment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("TAAAG", "1st activity - onActivityResult");

		String top_text = edt_top.getText().toString();
		String bottom_text = edt_bottom.getText().toString();

		// matches("") is true only for an empty string; an empty box shows a blank caption once
		// flag is set, otherwise the placeholder.
		if(!top_text.matches("")){
			tv_top.setText(edt_top.getText());
		}
		else{
			if(flag){
				tv_top.setText("");
			}
			else{
				tv_top.setText("Top Text");
			}
		}

		if(!bottom_text.matches("")){
			tv_bottom.setText(edt_bottom.getText());
		}
		else{
			if(flag){
				tv_bottom.setText("");
			}
			else{
				tv_bottom.setText("Bottom Text");
			}
		}

		String top_style = pref.get_top_style();
		String bottom_style = pref.get_bottom_style();

		Typeface tp_face = Typeface.createFromAsset(getAssets(),"fonts/"+top_style+".ttf");
		Typeface bt_face = Typeface.createFromAsset(getAssets(),"fonts/"+bottom_style+".ttf");

		tv_bottom.setTypeface(bt_face);
		tv_top.setTypeface(tp_face);

		String top_color = pref.get_top_text_color();
		String bottom_color = pref.get_bottom_text_color();

		String top_bor_color = pref.get_top_text_border_color();
		String bottom_bor_color = pref.get_bottom_text_border_color();

		// The caption views are looked up again as MyText_View, so the layout must declare them
		// with that class or the cast throws ClassCastException; border width and color go to them
		// and invalidate makes each redraw.
		my_tv = (MyText_View)findViewById(R.id.bottom_text);	
		my_top_tv = (MyText_View)findViewById(R.id.top_text);

		my_tv.set_stroke(Integer.parseInt(pref.get_bottom_border_size()));
		my_tv.set_bt_stroke_color(Color.parseColor(bottom_bor_color));
		my_tv.invalidate();

		my_top_tv.set_stroke(Integer.parseInt(pref.get_top_border_size()));
		my_top_tv.set_bt_stroke_color(Color.parseColor(top_bor_color));
		my_top_tv.invalidate();

		tv_top.setTextSize(Float.parseFloat(pref.get_top_text_size()));
		tv_bottom.setTextSize(Float.parseFloat(pref.get_bottom_text_size()));
		tv_bottom.setTextColor(Color.parseColor(bottom_color));
		tv_top.setTextColor(Color.parseColor(top_color));
	}

	/**
	 * Besides inflating the menu, turns on the up arrow, whose press reaches onOptionsItemSelected
	 * as android.R.id.home.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.second_main, menu);

		// adding title bar
		ActionBar bar = getActionBar();
		bar.setHomeButtonEnabled(true);
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.app_name);
		bar.show();

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// title bar code
		switch(item.getItemId()){
		case android.R.id.home:
			 // FLAG_ACTIVITY_CLEAR_TOP removes this screen and any others above an existing
			 // MainActivity in the task.
			 Intent inte = new Intent(this, MainActivity.class);
			 inte.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(inte);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	// admob function
	public void show_Ads() {
        // show interstitial ad
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
