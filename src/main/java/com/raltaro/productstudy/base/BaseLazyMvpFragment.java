package com.raltaro.productstudy.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrinex.common.util.Tt;
import com.talrinex.imk.widget.dialog.ProgressDialog;

/**
 * Lazy MVP fragment whose presenter is created only when the fragment becomes visible to the user,
 * not when it is created.
 */
public abstract class BaseLazyMvpFragment<V extends IMvpView, P extends IPresenter<V>> extends Fragment implements IMvpView {

    protected boolean isVisible; // 当前Fragment是否可见

    private View mRootView;
    private Unbinder mUnbinder;

    private P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mProgressDialog = new ProgressDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Caches the root view across view recreation, the same way as BaseFragment.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getContext()).inflate(bindLayout(), container, false);
        }

        mUnbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    protected abstract int bindLayout();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        initView();
    }

    protected void initView() {

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {

        // The presenter may still be null if the fragment was never shown.
        if (mPresenter != null)
            mPresenter.detachView();

        super.onDestroy();
    }

    public P getPresenter() {

        return mPresenter;
    }

    protected abstract P bindPresenter();

    protected void doBusiness() {

        startPresenter();
    }

    /**
     * No null check here, unlike the activity version, so bindPresenter must not return null.
     */
    private void startPresenter() {

        mPresenter.start();
    }

    @Override
    public void showLoading() {

        showLoading(true);
    }

    @Override
    public void showLoading(boolean cancelable) {

        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {

        mProgressDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {

        Tt.show(getContext(), msg);
    }

    @Override
    public void showToastLong(String msg) {

        Tt.showLong(getContext(), msg);
    }

    protected abstract void lazyLoad();

    protected void onVisible() {

        lazyLoad();
    }

    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            // A new presenter is bound and started on every switch to visible; earlier instances
            // are replaced without being detached.
            mPresenter = bindPresenter();
            if (mPresenter != null)
                mPresenter.attachView(this);

            // This can run before onCreateView, so presenter start-up must not depend on views
            // existing yet.
            doBusiness();

            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
}
