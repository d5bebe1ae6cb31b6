/*
 * An MVP model with no members, used only by MinePresenter.
 */
package app.mine;

import base.mvp.model.BaseModel;

public class MineModel implements BaseModel {
}
