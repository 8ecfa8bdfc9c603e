package com.raltaro.productstudy.base;

/**
 * What every MVP view offers its presenter: loading state and toasts.
 */
public interface IMvpView {

    /**
     * In the bases shown, this is showLoading(true).
     */
    void showLoading();

    void showLoading(boolean cancelable);

    void hideLoading();

    void showToast(String msg);

    void showToastLong(String msg);
}
