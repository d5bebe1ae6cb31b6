package app.spec.presenter;

import base.mvp.presenter.BasePresenter;
import app.spec.model.SpecEntry;
import app.cynerex.ui.EditCertFragment;

/**
 * Pairs the EditCertFragment view with a SpecEntry model; it adds no behaviour of its own, only
 * passing the model up.
 */
public class SpecEntryPresenter extends
    BasePresenter<EditCertFragment, SpecEntry> {

  /**
   * constructor
   *
   * @param presenterModel model
   */
  public SpecEntryPresenter(SpecEntry presenterModel) {
    super(presenterModel);
  }
}
