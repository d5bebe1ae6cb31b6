package app.spec.presenter;

import base.mvp.presenter.BasePresenter;
import app.spec.model.SpecItem;
import app.cynerex.ui.CertPreviewFragment;

/**
 * Pairs the CertPreviewFragment view with a SpecItem model; it adds no behaviour of its own.
 */
public class SpecItemPresenter extends BasePresenter<CertPreviewFragment, SpecItem> {

  /**
   * constructor
   *
   * @param item model
   */
  public SpecItemPresenter(SpecItem item) {
      super(item);
  }

}
