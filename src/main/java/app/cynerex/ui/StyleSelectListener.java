/*
 * Maps a picked position in the initial cloth list to a name from CertConstants.boyClothNames,
 * stores it as clothKey and re-renders.
 */
package app.cynerex.ui;

import app.photo.CertConstants;
import app.ui.beauty.IndexSelectListener;

public class StyleSelectListener implements IndexSelectListener {
    public final EditCertFragment fragment;

    public StyleSelectListener(EditCertFragment f) {
        fragment = f;
    }

    @Override
    public void select(int position) {
        fragment.params.clothKey = CertConstants.boyClothNames.get(position);
        fragment.startProcess();
    }
}
