package base.mvp.presenter;

/**
 * What a BaseFragment's createPresenter returns.
 */
public interface IPresenter {
}
