/*
 * Presenter for MineFragment, built on MineModel. It only passes the model to BasePresenter.
 */
package app.mine;

import base.mvp.presenter.BasePresenter;

public class MinePresenter extends BasePresenter<MineFragment, MineModel> {

    public MinePresenter(MineModel model) {
        super(model);
    }
}
