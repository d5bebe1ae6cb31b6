package app.spec.model;

import com.base.lib.mvp.model.SpecPresenterModeModel;

/**
 * Marker model with no state; implementing SpecPresenterModeModel lets it serve as the model type
 * of SpecItemPresenter.
 */
public class SpecItem implements SpecPresenterModeModel {
}
