package com.raltaro.productstudy.base;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * A screen on BaseMvpActivity, without a presenter, that keeps the pictures it was given.
 */
public class HostMvpActivity extends BaseMvpActivity<IMvpView, IPresenter<IMvpView>> {

    public List<LocalMedia> picked;

    @Override
    protected int bindLayout() {
        return R.layout.activity_user_courser;
    }

    @Override
    protected IPresenter<IMvpView> bindPresenter() {
        // No presenter, so only the base's own picture handling is exercised.
        return null;
    }

    @Override
    protected void onPictureSelected(List<LocalMedia> selectList) {
        picked = selectList;
    }
}
