/*
 * Shows two guide images in a pager and opens the privacy dialog each time the view is set up. The
 * start button moves to the main screen and closes this one only while the agreement box is
 * checked; otherwise it shows a toast. The agreement and privacy links open the web screen with a
 * title and a page address.
 */
package com.raltaro.productstudy;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.raltaro.productstudy.adapter.BannerAdapter;
import com.raltaro.productstudy.base.BaseActivity;
import com.raltaro.productstudy.web.WebActivity;
import com.raltaro.productstudy.weight.PrivacyDialog;

/**
 * Start screen: guide pages, the privacy dialog, and the start button that needs the agreement
 * box checked.
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewP)
    ViewPager viewPager;
    @BindView(R.id.btn)
    View btnStart;
    @BindView(R.id.checkAgree)
    CheckBox checkAgree;
    @BindView(R.id.llStart)
    View llStart;

    @Override
    protected int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager.setAdapter(new BannerAdapter(new int[]{R.mipmap.banner_1, R.mipmap.banner_2}));

        PrivacyDialog dialog = new PrivacyDialog(this);
        // 同意 only closes the dialog; the start button still needs the box checked.
        dialog.setDismissPop(dialog::dismiss);
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * One handler serves the three clickable views, and the view id picks the action.
     */
    @OnClick({R.id.btn, R.id.xieyi, R.id.yinsi})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The box is checked only at tap time; ticking it does not start anything by
                // itself.
                if (checkAgree.isChecked()) {
                    startActivity(new Intent(this, MainActivity.class));
                    // finish removes the welcome screen, so pressing back on the main screen does
                    // not return here.
                    finish();
                } else {
                    showToast("请先阅读并同意服务协议和隐私条款");
                }
                break;
            // Same pages as PrivacyDialog.
            case R.id.xieyi:
                // Opens the agreement page in WebActivity under its title; the privacy case below
                // does the same with its own page.
                WebActivity.start(this, "服务协议", "https://mp.weixin.qq.com/s/iv-FtldQkoS21tfH65IGtw");
                break;
            case R.id.yinsi:
                WebActivity.start(this, "隐私条款", "https://mp.weixin.qq.com/s/tCU14QW2yeP0OGFqfqOq2g");
                break;
        }
    }
}
