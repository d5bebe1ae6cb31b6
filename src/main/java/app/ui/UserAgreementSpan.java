/*
 * A clickable text span whose tap starts URLShowActivity01 from the held main activity, drawn like
 * PrivacyPolicySpan in the same fixed colour without underline or shadow.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity01;

public class UserAgreementSpan extends ClickableSpan {

    public final MainActivity activity;

    public UserAgreementSpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, URLShowActivity01.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This must stay before the overrides below, or the link colour and underline from super
        // would replace them; alpha FF keeps the text opaque.
        super.updateDrawState(ds);
        ds.setColor(0xFF2254F4);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
