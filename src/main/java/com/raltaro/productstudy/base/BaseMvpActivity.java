package com.raltaro.productstudy.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talrinex.common.util.Ll;
import com.talrinex.common.util.Tt;
import com.talrinex.imk.widget.dialog.ProgressDialog;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * MVP variant of BaseActivity: the presenter is attached after the layout and dialog exist and
 * before initView, and is detached in onDestroy.
 */
public abstract class BaseMvpActivity<V extends IMvpView, P extends IPresenter<V>> extends AppCompatActivity implements IMvpView {

    private boolean mIsDoubleBackPressExit;
    private long mLastBackPressMillis;

    private P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initData();

        super.setContentView(bindLayout());


        mProgressDialog = new ProgressDialog(this);

        // The presenter is attached before initView, so views can reach it while they are being
        // set up.
        mPresenter = bindPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this);

        initView();


        doBusiness();
    }

    protected abstract int bindLayout();

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Detach runs before super.onDestroy so the presenter drops its view before the activity
        // is torn down.
        if (mPresenter != null)
            mPresenter.detachView();

        super.onDestroy();
    }

    protected void initView() {
        ButterKnife.bind(this);
    }

    protected void initData() { //initialize the data, called before setContentView()

    }

    protected abstract  P bindPresenter();

    protected void doBusiness() {

        startPresenter();
    }

    private void startPresenter() {

        // A null presenter is allowed; starting it is skipped.
        if (mPresenter != null)
            mPresenter.start();
    }

    public P getPresenter() {

        return mPresenter;
    }

    public BaseMvpActivity<V, P> getBaseActivity() {

        return this;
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

        Tt.show(this, msg);
    }

    @Override
    public void showToastLong(String msg) {

        Tt.showLong(this, msg);
    }

    @Override
    public void onBackPressed() {

        // The first press always only shows the toast, because the last-press time starts at 0.
        if (mIsDoubleBackPressExit) { // if double press to exit
            long nowMillis = SystemClock.elapsedRealtime();
            long intervalMillis = nowMillis - mLastBackPressMillis;
            if (intervalMillis > 2 * 1000) { // if intervalTime > 2 seconds
                mLastBackPressMillis = nowMillis;
                showToast(getString(R.string.tip_one_more_press_to_exit));
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Matches the request code used in selectPicture.
                    case PictureConfig.CHOOSE_REQUEST: /* 选择图片 */ {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        onPictureSelected(selectList);
                        break;
                    }
                }
                break;
        }
    }

    protected void onPictureSelected(List<LocalMedia> selectList) {
        for (LocalMedia localMedia : selectList) {
            String selectPath = localMedia.getPath();
            if (localMedia.isCompressed()) {
                Ll.i(getActivityTag(), "onPictureSelected() -> isCompressed");
                selectPath = localMedia.getCompressPath();
            } else if (localMedia.isCut()) {
                Ll.i(getActivityTag(), "onPictureSelected() -> isCut");
                selectPath = localMedia.getCutPath();
            }
            Ll.i(getActivityTag(), "onPictureSelected() -> select: " + selectPath);
        }
    }

    /* 选择图片 */
    public void selectPicture(int maxSelectCount, boolean isAvatar, int cropWidth, int cropHeight, int ratioX, int ratioY) {
        /* selectionMode：单选为[PictureConfig.SINGLE]，
         *               多选为[PictureConfig.MULTIPLE] */
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(maxSelectCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelectCount)
                .previewImage(true)
                .isGif(false)
                .isCamera(true)
                .imageFormat(".png")
                .enableCrop(isAvatar)
                .cropWH(cropWidth, cropHeight)
                .withAspectRatio(ratioX, ratioY)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .compress(true)
                .compressSavePath(getCacheDir().getPath())
                .minimumCompressSize(500)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void setDoubleBackPressExit(boolean isDoubleBackPressExit) {

        mIsDoubleBackPressExit = isDoubleBackPressExit;
    }

    public String getActivityTag() {

        return getClass().getSimpleName();
    }
}
