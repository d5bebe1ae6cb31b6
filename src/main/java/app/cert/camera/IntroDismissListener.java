/*
 * On dismissal of a popup on the introduction screen, makes the bottom layout and the note text
 * visible and loads the bundled sample image into the sample icon view through Glide.
 */
package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import modules.widgets.popup.PopupDialog;
import app.base.lib.image.RoundTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class IntroDismissListener implements PopupDialog.OnDismissListener {
    public final IntroductionActivity activity;

    public IntroDismissListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
        activity.binding.psText.setVisibility(View.VISIBLE);
        // Center-crop is set first and then the RoundTransformation built with 6, on one options
        // object that is applied to the load below.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        options.transform(new RoundTransformation(6));
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // dropped if the activity is destroyed first.
        Glide.with(activity)
                .load(R.mipmap.iv_sample)
                .apply(options)
                .into(activity.binding.sampleIcon);
    }

}
