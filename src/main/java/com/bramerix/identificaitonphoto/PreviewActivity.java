/*
 * Decodes the JPEG bytes passed under the "bitmap" extra and shows the result in the preview
 * ImageView.
 */
package com.bramerix.identificaitonphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class PreviewActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview);
        setTitle("\u0524\ufffd\ufffd");

        ImageView imageView = findViewById(R.id.preview);

        Intent intent = getIntent();
        // The key must match the one MainActivity1 uses when it starts this screen.
        byte[] bytes = intent.getByteArrayExtra("bitmap");

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for data it cannot decode, and in that case the ImageView
        // keeps whatever the layout gave it.
        if(bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
