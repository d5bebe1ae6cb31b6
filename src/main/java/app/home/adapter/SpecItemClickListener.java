/*
 * Click handler for one row of SpecListAdapter. When clicked, it reads the owner's specs, and if
 * they are set it either requests the phone permission or opens IntroductionActivity for the spec
 * at its position. In both cases it then reloads the setup data.
 */
package app.home.adapter;

import android.view.View;

import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import app.home.fragment.HomeFragment;

public class SpecItemClickListener implements View.OnClickListener {
    final private SpecListAdapter owner;
    /**
     * The position is fixed when the row is bound and used to index specList at click time, so it
     * must still be valid then.
     */
    private final int position;

    public SpecItemClickListener(SpecListAdapter owner, int index) {
        this.owner = owner;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        SpecListAdapter.SpecListener listener = owner.specs;
        if (listener != null) {
            HomeFragment.SpecCallback callback = (HomeFragment.SpecCallback) listener;
            // Open the spec introduction only when the phone id is known
            if (!HomeFragment.hasPhoneId(callback.fragment)) {
                HomeFragment.requestPhonePermission(callback.fragment);
            } else {
                IntroductionActivity.start(callback.fragment.getContext(), (Spec) callback.specList.get(position));
            }
            // This runs after either branch, whether or not the phone id was known.
            HomeFragment.loadSetupData(callback.fragment);
        }
    }
}
