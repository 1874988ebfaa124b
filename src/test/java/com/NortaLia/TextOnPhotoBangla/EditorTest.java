/*
 * Exercises the caption editor end to end through its buttons and provides helpers that
 * SettingsTest reuses. openEditor starts the editor on the sky picture as a grid tap would, and
 * openSettings clicks a caption's settings button and returns the intent it starts. font reads the
 * asset path a typeface came from, and firstTextDraw records how a caption paints. The single test
 * checks, in order: defaults, a stored style applied on return from settings, caption text,
 * turning, saving and sharing, the home button and the reset on back. Later steps rely on the
 * state earlier ones leave.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Sends the same two extras a grid tap sends: a drawable id and the picture's name.
     */
    static text_Set_Photo_Section openEditor() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), text_Set_Photo_Section.class)
                .putExtra("Actor_Image", R.drawable.pic_sky).putExtra("Actor_Text", "Sky");
        return Robolectric.buildActivity(text_Set_Photo_Section.class, open).setup().get();
    }

    /** Opens the settings for the "Top" or "Bottom" caption as the editor's button does. */
    static Intent openSettings(text_Set_Photo_Section editor, String which) {
        // "Top" maps to setting1; any other word maps to setting2.
        editor.findViewById(which.equals("Top") ? R.id.setting1 : R.id.setting2).performClick();
        // The started intent is consumed here, so callers keep the returned one; it is also the
        // intent that receiveResult later answers.
        Intent settings = shadowOf(editor).getNextStartedActivity();
        assertEquals(text_Custom.class.getName(), settings.getComponent().getClassName());
        assertEquals(which, settings.getStringExtra("Button"));
        return settings;
    }

    static String font(TextView caption) {
        // For a typeface made from an asset, the recorded family name is the asset path, which is
        // why the assertions compare against strings such as fonts/Bensen.ttf.
        return shadowOf(caption.getTypeface()).getFontDescription().getFamilyName();
    }

    /** How the caption draws its first run of text: style, colour and stroke width. */
    static String firstTextDraw(TextView caption) {
        // Pending main-looper work runs first, so layout and any posted updates are applied before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder first = new StringBuilder();
        // The canvas subclass sees every drawText call and records only the first. For an outlined
        // caption that is the stroke pass, drawn before the fill that reuses the same paint.
        caption.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            void record(Paint paint) {
                if (first.length() == 0) {
                    // The colour is masked to its RGB part and printed as six hex digits, so pure
                    // blue reads #0000FF whatever its alpha; the stroke width is truncated to an
                    // int.
                    first.append(paint.getStyle()).append(String.format(" #%06X ", 0xFFFFFF & paint.getColor()))
                            .append((int) paint.getStrokeWidth());
                }
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                record(paint);
            }
        });
        return first.toString();
    }

    @Test
    public void editorCaptionsTurnsSavesSharesAndAppliesStyles() {
        text_Set_Photo_Section editor = openEditor();
        TextView top = editor.findViewById(R.id.top_text);
        TextView bottom = editor.findViewById(R.id.bottom_text);
        ImageView picture = editor.findViewById(R.id.meme);
        assertEquals(R.drawable.pic_sky, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("Top Text", top.getText().toString());
        assertEquals("Bottom Text", bottom.getText().toString());
        assertEquals("fonts/fontastique.ttf", font(top));

        // the settings screens store a style; on return the editor applies all of it
        Intent settings = openSettings(editor, "Bottom");
        // The style is written straight into the preference store, as the settings tabs do, and
        // the settings intent is then answered with RESULT_OK; the editor is expected to read
        // every key back on that result.
        text_Store_Pref pref = new text_Store_Pref(editor);
        pref.set_bottom_style("Bensen");
        pref.set_bottom_text_size("40");
        pref.set_bottom_border_size("7");
        pref.set_bottom_text_color("#FFFF00");
        pref.set_bottom_text_border_color("#0000FF");
        shadowOf(editor).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("fonts/Bensen.ttf", font(bottom));
        // getTextSize is in pixels; dividing by scaledDensity turns it back into the 40 sp that
        // was stored.
        assertEquals(40f, bottom.getTextSize() / editor.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(Color.YELLOW, bottom.getCurrentTextColor());
        // The bottom caption strokes in the stored blue at width 7, while the top one keeps black
        // at width 5, so each caption reads only its own keys.
        assertEquals("STROKE #0000FF 7", firstTextDraw(bottom));
        assertEquals("STROKE #000000 5", firstTextDraw(top));
        assertEquals("Bottom Text", bottom.getText().toString());

        ((EditText) editor.findViewById(R.id.editText1)).setText("Hello");
        ((EditText) editor.findViewById(R.id.editText2)).setText("World");
        // imageView3 copies both edit fields onto the captions at once.
        editor.findViewById(R.id.imageView3).performClick();
        assertEquals("Hello", top.getText().toString());
        assertEquals("World", bottom.getText().toString());

        // imageView1 and imageView2 each make a quarter turn, seen as width and height swapping;
        // the sky picture starts wider than it is high.
        editor.findViewById(R.id.imageView1).performClick();
        Bitmap turned = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertTrue(turned.getHeight() > turned.getWidth());
        editor.findViewById(R.id.imageView2).performClick();
        turned = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertTrue(turned.getWidth() > turned.getHeight());
        // a turn left then right brings the picture back as it was, not upside down
        assertEquals(R.drawable.pic_sky, shadowOf(turned).getCreatedFromResId());

        // imageView5 writes a PNG into the Text On Photo folder of external storage and shares it
        // through a chooser. The size check ties the saved image to the content layout, not to the
        // picture alone.
        editor.findViewById(R.id.imageView5).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Text On Photo"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        RelativeLayout content = editor.findViewById(R.id.content);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(content.getWidth(), png.getWidth());
        assertEquals(content.getHeight(), png.getHeight());
        // imageView4 saves again without sharing; two files in the folder show that the second
        // save did not overwrite the first.
        editor.findViewById(R.id.imageView4).performClick();
        assertEquals(2, saved.getParentFile().list().length);

        // Home shows as up. Pressing it returns to the grid with CLEAR_TOP, so activities above an
        // existing grid are cleared instead of a new grid being stacked.
        assertTrue((editor.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(editor).clickMenuItem(android.R.id.home);
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Back clears the stored styles, both the edited bottom one and the untouched top one, so
        // the next editor starts from defaults; it also closes the editor.
        editor.onBackPressed();
        assertEquals("", pref.get_bottom_style());
        assertEquals("", pref.get_top_text_color());
        assertTrue(editor.isFinishing());
    }
}
