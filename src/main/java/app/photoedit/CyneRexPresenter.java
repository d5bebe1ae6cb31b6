/*
 * Presenter typed to CyneRexActivity and CyneRexModel. It only passes the model to BasePresenter.
 */
package app.photoedit;

import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import base.mvp.presenter.BasePresenter;

public class CyneRexPresenter extends BasePresenter<CyneRexActivity, CyneRexModel> {
    public CyneRexPresenter(CyneRexModel model) {
        super(model);
    }
}
