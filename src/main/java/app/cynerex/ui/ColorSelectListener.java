/*
 * Stores the picked background colour position as colorIndex and re-renders the photo with it.
 */
package app.cynerex.ui;

import app.ui.beauty.IndexSelectListener;

public class ColorSelectListener implements IndexSelectListener {
    public final EditCertFragment fragment;

    public ColorSelectListener(EditCertFragment f) {
        fragment = f;
    }

    @Override
    public void select(int position) {
        fragment.params.colorIndex = position;
        fragment.startProcess();
    }
}
