/*
 * Supplies the spec list adapter with row count, names and pixel-size details from
 * SpecTable.specs. On a row click it reveals the certificate and detail views, enables saving,
 * records the position and selects that spec on the activity.
 */
package app.clip.ui;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.clip_cert.ClipPhotoActivity;

import app.photo.SpecTable;
import app.clip.ui.spec.SpecAdapter;

/**
 * Spec list backed by the shared SpecTable.specs. It ignores activity.specs even when that list is
 * set.
 */
public class SpecTableProvider implements SpecAdapter.SpecProvider {
    public final ClipPhotoActivity activity;

    public SpecTableProvider(ClipPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSpecSelected(int position) {
        // These views are shown on every click, so picking another row leaves them visible.
        activity.binding.certLayout.setVisibility(View.VISIBLE);
        activity.binding.specDetailText.setVisibility(View.VISIBLE);
        activity.binding.saveText.setEnabled(true);
        // The clip result and the pay receiver both index by selectedIndex, so it must follow the
        // clicked row.
        activity.selectedIndex = position;
        // This runs after selectedIndex is assigned, so selectSpec and later reads all see the
        // clicked position.
        ClipPhotoActivity.selectSpec(activity, position);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        // Every call reads the shared list afresh, so the count and rows match the list at the
        // time of the call.
        return SpecTable.specs.size();
    }

    @Override
    public String getSpecName(int position) {
        return SpecTable.specs.get(position).getSpec_name();
    }

    @Override
    public String getDetail(int position) {
        // The row detail shows only the pixel size.
        return SpecTable.specs.get(position).getDetailOnlyPx();
    }
}
