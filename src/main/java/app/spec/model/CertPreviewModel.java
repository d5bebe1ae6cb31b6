package app.spec.model;

import base.mvp.model.BaseModel;

/**
 * Marker model with no state; implementing BaseModel lets it serve as the model type
 * of CertPreviewPresenter.
 */
public class CertPreviewModel implements BaseModel {
}
