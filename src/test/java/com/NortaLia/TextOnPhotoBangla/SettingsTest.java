/*
 * Checks the caption settings as reached from the editor: the tab host, the font and size tab, and
 * the two colour tabs. Each settings intent comes from EditorTest.openSettings. The helpers build
 * a text_Custom from it and take a tab's content intent, and open builds that tab's activity, so
 * every screen sees the Button extra the editor set. Results are checked in the shared preference
 * store and, after the editor's settings intent is answered, on the editor's captions.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.BanglaText.Color_Picker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The caption settings, reached from the editor as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each row holds a tab's tag, its indicator label and the activity class its content intent
     * must name; the tags must match exactly, including the lowercase t of Third tab.
     */
    private static final String[][] TABS = {
            {"First Tab", "Text", text_Tab1_Activity.class.getName()},
            {"Second Tab", "T.COLOR", text_Color_Picker.class.getName()},
            {"Third tab", "B.COLOR", text_Tab2_Activity.class.getName()}};

    static ShadowTabHost.ShadowTabSpec tab(text_Custom custom, String tag) {
        // Goes from the tab host's shadow to the spec's shadow, which exposes the indicator label
        // and the content intent.
        return shadowOf(shadowOf((TabHost) custom.findViewById(android.R.id.tabhost)).getSpecByTag(tag));
    }

    /** The intent of a tab of the settings screen that the editor's intent opens. */
    static Intent tabIntent(Intent settings, String tag) {
        // A fresh text_Custom is built on every call, so the returned intent is the one the host
        // creates from the given settings intent.
        return tab(Robolectric.buildActivity(text_Custom.class, settings).setup().get(), tag).getContentAsIntent();
    }

    static <T extends Activity> T open(Class<T> screen, Intent settings, String tag) {
        return Robolectric.buildActivity(screen, tabIntent(settings, tag)).setup().get();
    }

    /** A tap at a fraction of the picker's width and height; returns the colour as it is stored. */
    static String touch(ColorPicker picker, float x, float y) {
        // A down and an up are dispatched at the same point and time; the fractions are scaled by
        // the picker's current size, which sets the colour through colorAt.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            picker.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * picker.getWidth(), y * picker.getHeight(), 0));
        }
        // Masks off alpha and prints six upper-case hex digits, the #RRGGBB form compared with the
        // stored colour; pure red gives #FF0000.
        return String.format("#%06X", 0xFFFFFF & picker.getColor());
    }

    @Test
    public void settingsAreTitledAndTheirTabsOpenTheirScreens() throws Exception {
        text_Set_Photo_Section editor = EditorTest.openEditor();
        // Both captions go through the same three tabs, and every tab intent must carry that
        // caption's Button extra.
        for (String which : new String[] {"Top", "Bottom"}) {
            Intent settings = EditorTest.openSettings(editor, which);
            text_Custom custom = Robolectric.buildActivity(text_Custom.class, settings).setup().get();
            assertEquals("Configure " + which + " Text", custom.getTitle().toString());
            for (String[] tab : TABS) {
                ShadowTabHost.ShadowTabSpec spec = tab(custom, tab[0]);
                assertEquals(tab[1], spec.getIndicatorLabel());
                Intent screen = spec.getContentAsIntent();
                assertEquals(tab[2], screen.getComponent().getClassName());
                assertEquals(which, screen.getStringExtra("Button"));
                // Setting up each tab activity fails the test if its creation throws.
                Robolectric.buildActivity(Class.forName(tab[2]).asSubclass(Activity.class), screen).setup();
            }
        }
    }

    @Test
    public void fontListSizeAndOutlineAreSavedAndCancelKeepsTheFont() {
        text_Set_Photo_Section editor = EditorTest.openEditor();
        Intent settings = EditorTest.openSettings(editor, "Bottom");
        text_Tab1_Activity tab1 = open(text_Tab1_Activity.class, settings, "First Tab");
        Spinner fonts = tab1.findViewById(R.id.spinner1);
        // The spinner lists 15 fonts; each row shows its spinnerArray name in the typeface loaded
        // from fonts/ plus the matching style entry.
        assertEquals(15, fonts.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            TextView row = (TextView) fonts.getAdapter().getView(i, null, fonts);
            assertEquals(tab1.spinnerArray[i], row.getText().toString());
            assertEquals("fonts/" + tab1.style[i], EditorTest.font(row));
        }
        // The store is read back through text_Store_Pref; moving either seek bar below writes its
        // value at once as a string, with no button press.
        text_Store_Pref pref = new text_Store_Pref(editor);
        ((SeekBar) tab1.findViewById(R.id.seekBar1)).setProgress(30);
        assertEquals("30", pref.get_bottom_text_size());
        ((SeekBar) tab1.findViewById(R.id.seekBar2)).setProgress(9);
        assertEquals("9", pref.get_bottom_border_size());
        // button2 confirms: the chosen font's name is stored without extension and the tab closes;
        // the editor later turns it into fonts/ChitraMJ-BoldItalic.ttf.
        fonts.setSelection(13);
        tab1.findViewById(R.id.button2).performClick();
        assertEquals("ChitraMJ-BoldItalic", pref.get_bottom_style());
        assertTrue(tab1.isFinishing());

        // Reopening shows position 13 again, so the tab restores its selection from the stored
        // style.
        text_Tab1_Activity again = open(text_Tab1_Activity.class, settings, "First Tab");
        Spinner reopened = again.findViewById(R.id.spinner1);
        assertEquals(13, reopened.getSelectedItemPosition());
        // button1 cancels: after choosing another font, the stored style is still the confirmed
        // one, and the tab closes as well.
        reopened.setSelection(2);
        again.findViewById(R.id.button1).performClick();
        assertEquals("ChitraMJ-BoldItalic", pref.get_bottom_style());
        assertTrue(again.isFinishing());
        shadowOf(editor).receiveResult(settings, Activity.RESULT_OK, null);
        TextView bottom = editor.findViewById(R.id.bottom_text);
        assertEquals("fonts/ChitraMJ-BoldItalic.ttf", EditorTest.font(bottom));
    }

    @Test
    public void everyConfirmedFontLoadsInTheEditor() {
        text_Set_Photo_Section editor = EditorTest.openEditor();
        Intent settings = EditorTest.openSettings(editor, "Top");
        TextView top = editor.findViewById(R.id.top_text);
        Intent fontTab = tabIntent(settings, "First Tab");
        // Each of the 15 fonts is confirmed in a fresh tab and applied through the editor's
        // result, so every stored name must lead to a loadable asset.
        for (int i = 0; i < 15; i++) {
            text_Tab1_Activity tab1 = Robolectric.buildActivity(text_Tab1_Activity.class, fontTab).setup().get();
            ((Spinner) tab1.findViewById(R.id.spinner1)).setSelection(i);
            tab1.findViewById(R.id.button2).performClick();
            shadowOf(editor).receiveResult(settings, Activity.RESULT_OK, null);
            assertEquals("fonts/" + tab1.style[i], EditorTest.font(top));
        }
    }

    @Test
    public void colourPickersOpenAtTheStoredColourAndSaveTheTouchedOne() {
        text_Set_Photo_Section editor = EditorTest.openEditor();
        Intent settings = EditorTest.openSettings(editor, "Top");
        text_Store_Pref pref = new text_Store_Pref(editor);

        text_Color_Picker text = open(text_Color_Picker.class, settings, "Second Tab");
        ColorPicker textPicker = text.findViewById(R.id.colorPicker);
        // With nothing stored, the text picker opens at white; the outline picker below opens at
        // black.
        assertEquals(Color.WHITE, textPicker.getColor());
        // At 0.3 across and 0.6 down, colorAt gives hue 108, full saturation and value (1 - 0.6) *
        // 2 = 0.8, a green that cannot be #FFFFFF; the touch alone stores it.
        String textColour = touch(textPicker, 0.3f, 0.6f);
        assertNotEquals("#FFFFFF", textColour);
        assertEquals(textColour, pref.get_top_text_color());
        // button2 closes the tab and toasts the picker's colour as R, B, G, in that order.
        text.findViewById(R.id.button2).performClick();
        int c = textPicker.getColor();
        assertEquals("R: " + Color.red(c) + " B: " + Color.blue(c) + " G: " + Color.green(c), ShadowToast.getTextOfLatestToast());
        assertTrue(text.isFinishing());

        text_Tab2_Activity outline = open(text_Tab2_Activity.class, settings, "Third tab");
        ColorPicker outlinePicker = outline.findViewById(R.id.colorPicker3);
        assertEquals(Color.BLACK, outlinePicker.getColor());
        // At 0.7 across and 0.2 down, colorAt gives hue 252, saturation 0.4 and value 1, a pale
        // violet-blue, stored as the outline colour.
        String outlineColour = touch(outlinePicker, 0.7f, 0.2f);
        assertEquals(outlineColour, pref.get_top_text_border_color());
        outline.findViewById(R.id.button2).performClick();
        c = outlinePicker.getColor();
        assertEquals("R: " + Color.red(c) + " B: " + Color.blue(c) + " G: " + Color.green(c), ShadowToast.getTextOfLatestToast());

        // Answering the editor applies both colours: the text colour to the caption and the
        // outline colour to its stroke pass, with the default width of 5 unchanged.
        shadowOf(editor).receiveResult(settings, Activity.RESULT_OK, null);
        TextView top = editor.findViewById(R.id.top_text);
        assertEquals(Color.parseColor(textColour), top.getCurrentTextColor());
        assertEquals("STROKE " + outlineColour + " 5", EditorTest.firstTextDraw(top));
    }
}
