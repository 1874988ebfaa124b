/*
 * Builds the picture grid from six fixed entries and opens the editor on a photo picked from the
 * device. Each edit of the search field goes straight to the adapter's filter. The gallery button
 * starts an image pick, and onActivityResult turns a successful result into an editor intent. The
 * adapter field is shared by onCreate and the search watcher; the watcher is attached only after
 * the adapter exists, so it never sees a null field.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The picture grid: a tap opens text_Set_Photo_Section with that picture; the search field filters
 * the grid by name; the gallery button opens a photo from the device instead.
 */
public class MainActivity extends AppCompatActivity {
    // text_Set_Photo_Section reads an "Actor_Image" of 1000 as a picked photo whose URI is "Actor_Text".
    static final int PICKED_IMAGE = 1000;
    /**
     * Kept as a field because the anonymous search watcher calls filter on it for every edit; it
     * is created once in onCreate over the list below.
     */
    text_New_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The order added here is the grid's order and the order search results keep: GridTest
        // expects "S" to give Sky, Sunset, Sea, Sand in that sequence.
        ArrayList<text_Categories> pictures = new ArrayList<text_Categories>();
        pictures.add(new text_Categories("Sky", R.drawable.pic_sky));
        pictures.add(new text_Categories("Grass", R.drawable.pic_grass));
        pictures.add(new text_Categories("Sunset", R.drawable.pic_sunset));
        pictures.add(new text_Categories("Rose", R.drawable.pic_rose));
        pictures.add(new text_Categories("Sea", R.drawable.pic_sea));
        pictures.add(new text_Categories("Sand", R.drawable.pic_sand));
        adapter = new text_New_Adapter(this, pictures);
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including clearing the field, so an empty string
                // reaches filter; GridTest expects that to bring back all six pictures.
                adapter.filter(s.toString());
            }
        });

        ((Button) findViewById(R.id.gallery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, PICKED_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result with no data URI starts nothing; the
        // two null checks keep getData().toString() from throwing.
        if (requestCode == PICKED_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, text_Set_Photo_Section.class);
            // The request code doubles as the marker that Actor_Text holds a URI, while a grid tap
            // sends a drawable id and a picture name under the same keys.
            intent.putExtra("Actor_Image", PICKED_IMAGE);
            intent.putExtra("Actor_Text", data.getData().toString());
            startActivity(intent);
        }
    }
}
