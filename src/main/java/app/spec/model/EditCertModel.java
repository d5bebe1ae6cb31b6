package app.spec.model;

import base.mvp.model.BaseModel;

/**
 * Marker model with no state; implementing BaseModel lets it serve as the model type
 * of EditCertPresenter.
 */
public class EditCertModel implements BaseModel {
}
