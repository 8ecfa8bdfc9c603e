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
 * Base fragment that reuses its root view when the view is recreated and binds views on each
 * creation.
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mProgressDialog = new ProgressDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated root is cached, so returning from the back stack reuses the same view
        // instead of inflating again.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getContext()).inflate(bindLayout(), container, false);
        }

        // Views are re-bound every time because onDestroyView unbinds them.
        mUnbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    protected abstract int bindLayout();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // initView runs before doBusiness, after the activity has been created.
        initView();

        doBusiness();
    }

    protected void initView() {

    }

    protected void doBusiness() {

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        mUnbinder.unbind();
    }

    public void showLoading() {

        showLoading(true);
    }

    public void showLoading(boolean cancelable) {

        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void hideLoading() {

        mProgressDialog.dismiss();
    }

    public void showToast(String msg) {

        Tt.show(getContext(), msg);
    }

    public void showToastLong(String msg) {

        Tt.showLong(getContext(), msg);
    }
}
