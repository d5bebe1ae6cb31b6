/*
 * Typed binding of EditCertFragment to EditCertModel. The constructor hands the model to
 * BasePresenter, which keeps it in its final model field for the presenter's lifetime.
 */
package app.spec.presenter;

import base.mvp.presenter.BasePresenter;
import app.spec.model.EditCertModel;
import app.cynerex.ui.EditCertFragment;

/**
 * Pairs the EditCertFragment view with an EditCertModel; it adds no behaviour of its own, only
 * passing the model up.
 */
public class EditCertPresenter extends
    BasePresenter<EditCertFragment, EditCertModel> {

  /**
   * constructor
   *
   * @param presenterModel model
   */
  public EditCertPresenter(EditCertModel presenterModel) {
    super(presenterModel);
  }
}
