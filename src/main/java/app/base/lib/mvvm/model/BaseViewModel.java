/*
 * Holds a reference to its screen so screen logic can call back into it. Hiding the loading dialog
 * only works when that screen is a BaseActivity, and clear drops the reference so nothing here
 * still points at a destroyed screen.
 */
package app.base.lib.mvvm.model;

import app.base.lib.mvvm.view.BaseActivity;
import base.mvp.presenter.IPresenter;

/**
 * The logic side of a screen. view is the screen, set by BaseActivity / BaseFragment when they
 * create this.
 */
public class BaseViewModel<V> implements IPresenter {
    public V view;

    /**
     * Hides the loading dialog of the screen.
     */
    public void hideLoading() {
        if (view instanceof BaseActivity) {
            ((BaseActivity) view).hideLoading();
        }
    }

    /**
     * Lets go of the screen when it is destroyed.
     */
    public void clear() {
        view = null;
    }
}
