package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the chat screen of the 7moor customer-service SDK (com.m7.imkfsdk, not served; its
 * cloud service can't be had): it opens for the visitor id given in the PHONEID extra and shows it.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("PHONEID"));
        setContentView(view);
    }
}
