package com.raltaro.productstudy.base;

/**
 * Presenter of a view of type V. attachView takes any IMvpView because the bases pass themselves.
 */
public interface IPresenter<V extends IMvpView> {

    void attachView(IMvpView view);

    void detachView();

    /**
     * BaseMvpFragment calls this after attachView and initView.
     */
    void start();
}
