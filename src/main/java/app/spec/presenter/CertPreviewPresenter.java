/*
 * Typed binding of CertPreviewFragment to CertPreviewModel over BasePresenter. The model passed in
 * is kept as BasePresenter's final model field, and nothing else is set up.
 */
package app.spec.presenter;

import base.mvp.presenter.BasePresenter;
import app.spec.model.CertPreviewModel;
import app.cynerex.ui.CertPreviewFragment;

/**
 * Pairs the CertPreviewFragment view with a CertPreviewModel; it adds no behaviour of its own.
 */
public class CertPreviewPresenter extends BasePresenter<CertPreviewFragment, CertPreviewModel> {

  /**
   * constructor
   *
   * @param item model
   */
  public CertPreviewPresenter(CertPreviewModel item) {
      super(item);
  }

}
