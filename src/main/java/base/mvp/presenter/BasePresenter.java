/*
 * Adds a final model of a BaseModel type to BaseViewModel. Subclasses only fix V and M and pass
 * the model to this constructor.
 */
package base.mvp.presenter;

import app.base.lib.mvvm.model.BaseViewModel;
import base.mvp.model.BaseModel;

/**
 * A view model with its model; V is the screen it serves.
 */
public class BasePresenter<V, M extends BaseModel> extends BaseViewModel<V> {
    public final M model;

    public BasePresenter(M model) {
        this.model = model;
    }
}
