/*
 * A clickable text span whose tap starts URLShowActivity02 from the held main activity; it draws
 * in a fixed colour with no underline or shadow.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity02;

public class PrivacyPolicySpan extends ClickableSpan {

    public final MainActivity activity;

    public PrivacyPolicySpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, URLShowActivity02.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // ClickableSpan's default draw state applies the link colour and an underline, so calling
        // super first lets the next lines override both.
        super.updateDrawState(ds);
        ds.setColor(0xFF2254F4);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
