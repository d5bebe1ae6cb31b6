/*
 * Shows the user agreement: it sets a fixed title, loads a fixed page into a WebView after passing
 * its address through HostInterceptor.target, and closes when the back image is tapped.
 */
package com.bramerix.identificaitonphoto.ui.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerix.identificaitonphoto.R;

import app.net.module.HostInterceptor;

public class URLShowActivity01 extends AppCompatActivity {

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
        titleView.setText("用户协议");
        // HostInterceptor.target decides the final address that is loaded, not the literal passed
        // to it.
        webView.loadUrl(HostInterceptor.target("http://api.idphoto.example/util/user_agree/vendor/id_photo_camera.html"));
        System.out.println("showURL" + title);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back image only finishes this activity.
                finish();
            }
        });

    }

}
