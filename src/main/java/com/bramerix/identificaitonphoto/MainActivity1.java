/*
 * Shows a fixed sample image in a ClipImageView, and when the clip menu action is chosen it turns
 * the clipped Bitmap into JPEG bytes and starts PreviewActivity with them under the "bitmap"
 * extra.
 */
package com.bramerix.identificaitonphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bramerix.identificaitonphoto.widget.ClipImageView;

import java.io.ByteArrayOutputStream;

public class MainActivity1 extends Activity {

  public ClipImageView clipImageView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main1);

    // The view must be looked up after setContentView, since findViewById searches the layout that
    // was just inflated.
    clipImageView = findViewById(R.id.src_pic);
    clipImageView.setImageResource(R.mipmap.girl);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_clip) {
      // clip() produces a new Bitmap from the current view state, and quality 100 keeps JPEG loss
      // at its lowest setting.
      Bitmap bitmap = clipImageView.clip();
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
      byte[] bytes = byteArrayOutputStream.toByteArray();

      Intent intent = new Intent(MainActivity1.this, PreviewActivity.class);
      // The key "bitmap" must match the one PreviewActivity reads, and the whole byte array
      // travels inside the Intent's extras.
      intent.putExtra("bitmap", bytes);
      startActivity(intent);
    }
    // Every item reaches the superclass call, the handled clip action included.
    return super.onOptionsItemSelected(item);
  }
}
