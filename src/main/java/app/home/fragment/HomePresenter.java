/*
 * Pairs HomeFragment with HomeModel by handing the model to BasePresenter.
 */
package app.home.fragment;

import base.mvp.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<HomeFragment,HomeModel> {
    public HomePresenter(HomeModel model) {
        super(model);
    }
}
