/*
 * Shows the privacy agreement in the same layout as the user agreement screen. It sets a fixed
 * title, loads a fixed page through HostInterceptor.target, and finishes on the back image or the
 * back key.
 */
package com.bramerix.identificaitonphoto.ui.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerix.identificaitonphoto.R;

import app.net.module.HostInterceptor;

public class URLShowActivity02 extends AppCompatActivity {

    public String title = new String();
    public TextView titleView;
    public ImageView backButton;
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_u_r_l_show01);
        Intent intent = new Intent();
        intent.getStringExtra("showURL");
        title = intent.getStringExtra("showURLTitle");
        titleView = findViewById(R.id.url_show_01_tv_title);
        backButton = findViewById(R.id.url_show_01_img_back);
        webView = findViewById(R.id.url_show_01_wv);
        titleView.setText("隐私协议");
        // The literal address goes through HostInterceptor.target, which chooses the host actually
        // loaded.
        webView.loadUrl(HostInterceptor.target("http://api.idphoto.example/util/private/vendor/id_photo_camera.html"));
        System.out.println("showURL" + title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * The back key finishes the activity. Because every key returns false without calling super,
     * no key gets the default handling here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
