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
 * Base screen that fixes the setup order: initData, layout, progress dialog, view binding, then
 * doBusiness.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean mIsDoubleBackPressExit;
    private long mLastBackPressMillis;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Runs before the layout is set, so view lookups are not possible inside initData.
        initData();

        super.setContentView(bindLayout());

        mProgressDialog = new ProgressDialog(this);

        initView();

        doBusiness();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    protected void initView() {

        // Binding needs the content view, which is why this runs after setContentView.
        ButterKnife.bind(this);
    }

    protected void initData() { //initialize the data, called before setContentView()

    }

    protected abstract int bindLayout();

    protected void doBusiness() {

    } // do the business, called after bindLayout()

    public BaseActivity getBaseActivity() {

        return this;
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

        Tt.show(this, msg);
    }

    public void showToastLong(String msg) {

        Tt.showLong(this, msg);
    }

    @Override
    public void onBackPressed() {

        // The timestamp starts at 0, so the first press always passes the two-second check and
        // only shows the toast.
        if (mIsDoubleBackPressExit) { // if double press to exit
            long nowMillis = SystemClock.elapsedRealtime();
            long intervalMillis = nowMillis - mLastBackPressMillis;
            // A second press within two seconds exits; a slower press restarts the window.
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
                    case PictureConfig.CHOOSE_REQUEST: /* 选择图片 */ {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        onPictureSelected(selectList);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The path is chosen in order: compressed, else cropped, else the original. Here it is only
     * logged; subclasses override to use it.
     */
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
