/*
 * Supplies the spec list adapter with rows read from the clip activity's specs list. On a
 * selection it shows the cert layout and detail text, enables saving, stores the index, calls
 * selectSpec and shows the bottom layout.
 */
package app.clip.ui;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.clip_cert.ClipPhotoActivity;

import app.clip.ui.spec.SpecAdapter;

public class FieldSpecProvider implements SpecAdapter.SpecProvider {
    public final ClipPhotoActivity activity;

    public FieldSpecProvider(ClipPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpecSelected(int position) {
        activity.binding.certLayout.setVisibility(View.VISIBLE);
        activity.binding.specDetailText.setVisibility(View.VISIBLE);
        activity.binding.saveText.setEnabled(true);
        // selectedIndex is the index ClipResultListener later uses to pick the spec for the
        // payment record.
        activity.selectedIndex = position;
        ClipPhotoActivity.selectSpec(activity, position);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        // getCount and the getters read activity.specs directly, with no SpecTable fallback, so
        // specs must be non-null before the adapter loads.
        return activity.specs.size();
    }

    @Override
    public String getSpecName(int position) {
        return activity.specs.get(position).getSpec_name();
    }

    @Override
    public String getDetail(int position) {
        return activity.specs.get(position).getDetailOnlyPx();
    }
}
