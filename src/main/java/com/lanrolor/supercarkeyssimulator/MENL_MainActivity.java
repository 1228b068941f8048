/*
 * Launcher screen that lists the file names in the assets folder "thumbs" and hands them to
 * Thumb_Adapter, which fills the grid view with one card per name.
 */
package com.lanrolor.supercarkeyssimulator;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrolor.supercarkeyssimulator.adapter.Thumb_Adapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class MENL_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menl_activity_main);

        // Zero-padded names list the thumbnails in car order, car01.jpg first.
        ArrayList<String> thumbs = new ArrayList<>();
        try {
            thumbs.addAll(Arrays.asList(getAssets().list("thumbs")));
        } catch (IOException e) {
            // When listing fails, the exception is only printed and the adapter still gets the
            // list, which is then empty.
            e.printStackTrace();
        }

        GridView grid_view = findViewById(R.id.grid_view);
        // The same list object is passed for both list arguments.
        grid_view.setAdapter(new Thumb_Adapter(this, thumbs, thumbs));
    }
}
