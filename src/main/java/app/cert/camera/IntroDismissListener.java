package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import d.h.a.c_2;

public class IntroDismissListener implements c_2.a {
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
        ex.s(new d.l.a.c.a(6), true);
        d.f.a.b_2.e(activity)
                .r(R.mipmap.iv_sample)
                .a(ex)
                .A(activity.binding.ivSample);
    }

}
