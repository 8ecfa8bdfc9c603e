/*
 * Inflates bindLayout, binds the views with ButterKnife, and creates and attaches the presenter
 * from bindPresenter once. onViewCreated then runs initView and presenter.start in that order, so
 * start sees the bound views and whatever initView set. Views are unbound in onDestroyView, while
 * the presenter stays attached until onDestroy. IMvpView is implemented with a progress dialog and
 * toasts.
 */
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
 * Eager MVP fragment: the views are bound and the presenter is attached before initView, and the
 * presenter is started right after it.
 */
public abstract class BaseMvpFragment<V extends IMvpView, P extends IPresenter<V>> extends Fragment implements IMvpView {

    private Unbinder mUnbinder;

    private P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created in onCreate, so showLoading and hideLoading must not be called before onCreate
        // has run.
        mProgressDialog = new ProgressDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        // One presenter for the fragment's whole life, even when its view is recreated.
        if (mPresenter == null) {
            mPresenter = bindPresenter();
            // bindPresenter may return null for a fragment without a presenter; every later use
            // checks for null.
            if (mPresenter != null)
                mPresenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        initView();

        // start runs on every view creation, so a fragment whose view is rebuilt repeats its
        // loading with the same presenter.
        if (mPresenter != null)
            mPresenter.start();
    }

    protected abstract int bindLayout();

    protected abstract P bindPresenter();

    protected void initView() {

    }

    public P getPresenter() {

        return mPresenter;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Unbinding clears the bound fields, so code that reaches them after this point, such as a
        // late callback, finds them null.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {

        // The presenter is detached only here, so isAttached2View stays true between onDestroyView
        // and onDestroy.
        if (mPresenter != null)
            mPresenter.detachView();

        super.onDestroy();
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
}
