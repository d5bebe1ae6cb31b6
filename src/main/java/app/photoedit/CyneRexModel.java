package app.photoedit;

import base.mvp.model.BaseModel;

/**
 * No data of its own; it only fills the model slot of the presenter.
 */
public class CyneRexModel implements BaseModel {
}
