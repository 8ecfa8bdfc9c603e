/*
 * Mirrors BaseToolbarActivity for MVP screens: the shared toolbar layout is the activity layout,
 * and the subclass's content layout is inflated into it before super.initView runs.
 */
package com.raltaro.productstudy.base;

import com.raltaro.productstudy.R;

/**
 * MVP screen with a toolbar above its content layout, set up like BaseToolbarActivity.
 */
public abstract class BaseToolbarMvpActivity<V extends IMvpView, P extends IPresenter<V>> extends BaseMvpActivity<V, P> {

    @Override
    protected int bindLayout() {

        return R.layout.activity_toolbar;
    }

    @Override
    protected void initView() {

        BaseToolbarActivity.setUpToolbar(this, getContentLayout(), toolbarTitle(), toolbarNaviBackIcon());
        super.initView();
    }

    protected abstract int getContentLayout();

    protected abstract int toolbarNaviBackIcon();

    protected abstract String toolbarTitle();
}
