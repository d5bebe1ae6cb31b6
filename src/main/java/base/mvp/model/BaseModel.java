package base.mvp.model;

/**
 * The model type of a BasePresenter.
 */
public interface BaseModel {
}
