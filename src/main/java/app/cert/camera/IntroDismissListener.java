package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import modules.widgets.popup.PopupDialog;
import app.base.lib.image.RoundTransformation;

public class IntroDismissListener implements PopupDialog.OnDismissListener {
    public final IntroductionActivity activity;

    public IntroDismissListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    /**
     * Once the dialog closes, shows the content and the start button, then loads the sample image
     * into ivSample.
     */
    @Override
    public void onDismiss() {
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.btnStart.setVisibility(View.VISIBLE);
        d.f.a.p.a<d.f.a.p.e_2> ex = new d.f.a.p.e_2();
        ex.c();
        ex.s(new RoundTransformation(6), true);
        d.f.a.b_2.e(activity)
                .r(R.mipmap.iv_sample)
                .a(ex)
                .A(activity.binding.ivSample);
    }

}
