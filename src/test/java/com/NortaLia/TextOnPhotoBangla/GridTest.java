/*
 * Checks the picture grid: its six entries, the substring search, a tap opening the editor, and a
 * gallery pick forwarded as an editor intent. The search helper types into the field, lets the
 * posted filter result land, and reads the names back from the adapter, so assertions see what the
 * grid shows. The gallery test puts a real PNG behind a content URI, so the editor built from the
 * forwarded intent can load a picture.
 */
package com.NortaLia.TextOnPhotoBangla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The picture grid, its search and the gallery pick. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

    /** The names the grid shows once the search field holds text and the filter has published. */
    static List<String> search(MainActivity grid, String text) {
        ((EditText) grid.findViewById(R.id.search)).setText(text);
        // Robolectric filters on the calling thread; the result is published on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is read after filtering; getCount and getItem give the filtered entries,
        // each a text_Categories.
        ListAdapter adapter = ((GridView) grid.findViewById(R.id.grid)).getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((text_Categories) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void gridShowsSearchesAndOpensPicturesAndPickedPhotos() throws Exception {
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView view = grid.findViewById(R.id.grid);
        assertEquals(6, view.getAdapter().getCount());
        assertEquals(List.of("Sunset"), search(grid, "Sun"));

        // Idling again lets the grid lay out the filtered cells before the first child is tapped;
        // child 0 is then Sunset, the only match for "Sun".
        shadowOf(Looper.getMainLooper()).idle();
        view.getChildAt(0).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(text_Set_Photo_Section.class.getName(), open.getComponent().getClassName());
        // A grid tap sends the drawable id, not the 1000 marker, together with the picture name.
        assertEquals(R.drawable.pic_sunset, open.getIntExtra("Actor_Image", 0));
        assertEquals("Sunset", open.getStringExtra("Actor_Text"));

        // the gallery hands back a content URI of the photo it holds
        Uri photo = Uri.parse("content://gallery.provider/photos/7");
        // A 40 by 30 PNG in a temp file stands behind the content URI.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The supplier runs for each open, so each read gets a fresh FileInputStream; the checked
        // exception is wrapped because the supplier cannot throw it.
        shadowOf(grid.getContentResolver()).registerInputStreamSupplier(photo, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        });
        grid.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result carries the photo URI as its data, as a gallery returns it; MainActivity must
        // forward it as 1000 plus the URI string.
        shadowOf(grid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent picked = shadowOf(grid).getNextStartedActivity();
        assertEquals(1000, picked.getIntExtra("Actor_Image", 0));
        assertEquals(photo.toString(), picked.getStringExtra("Actor_Text"));
        // The registered stream is the only source for this URI, so a drawable in the editor's
        // image view proves the whole round trip.
        text_Set_Photo_Section editor = Robolectric.buildActivity(text_Set_Photo_Section.class, picked).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.meme)).getDrawable());
    }

    @Test
    public void searchMatchesCaseSensitiveSubstringsOfTheWholeList() throws Exception {
        MainActivity grid = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The filter is case sensitive and matches anywhere in the name: "S" and "s" give
        // different sets, and "ea" matches only inside Sea. Each search starts from the whole list
        // rather than the previous result, keeps the original order, and "" restores all six.
        assertEquals(List.of("Sky", "Sunset", "Sea", "Sand"), search(grid, "S"));
        assertEquals(List.of("Grass", "Sunset", "Rose"), search(grid, "s"));
        assertEquals(List.of("Sea"), search(grid, "ea"));
        assertEquals(List.of("Sky", "Grass", "Sunset", "Rose", "Sea", "Sand"), search(grid, ""));
    }
}
