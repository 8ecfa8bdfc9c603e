/*
 * Holds the view between attachView and detachView; getMvpView returns null outside that span.
 */
package com.raltaro.productstudy.base;

/**
 * Keeps the attached view; subclasses check isAttached2View before answering asynchronously.
 */
public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    private V mMvpView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IMvpView view) {
        // Unchecked cast: a view that does not implement V fails only later, when it is used as V.
        mMvpView = (V) view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isAttached2View() {
        return mMvpView != null;
    }
}
