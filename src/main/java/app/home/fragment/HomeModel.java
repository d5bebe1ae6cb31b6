/*
 * Empty model for the home screen's presenter, with no state or methods.
 */
package app.home.fragment;

import base.mvp.model.BaseModel;

public class HomeModel implements BaseModel {
}
