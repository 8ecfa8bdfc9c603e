/*
 * Shows a single web page inside a toolbar screen. A caller launches it through start, which puts
 * a title and a URL into the intent. initData copies those extras into fields, and toolbarTitle
 * returns the stored title. initView builds an AgentWeb view inside the bound frame and loads the
 * stored URL. The back key first walks the web history and closes the screen only when none is
 * left.
 */
package com.raltaro.productstudy.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.BaseToolbarActivity;
import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseToolbarActivity {

    public static final String TAG = WebActivity.class.getSimpleName();

    public static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";
    public static final String EXTRA_KEY_URL = "EXTRA_KEY_URL";
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final int REQUEST_CODE_SERVICE_LOCATION = 2;

    @BindView(R.id.WebActivity_rl)
    RelativeLayout mRl;
    @BindView(R.id.WebActivity_fl)
    FrameLayout mFl;


    private AgentWeb mAgentWeb;
    private String mTitle;
    private String mUrl;

    /**
     * Passing null for either argument stores null, and initData reads that null back.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_KEY_TITLE, title);
        starter.putExtra(EXTRA_KEY_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        super.initData();
        // toolbarTitle and the go(mUrl) call in initView read these fields, so they must be set
        // before either one is used.
        mTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_KEY_URL);
    }

    @Override
    protected String toolbarTitle() {
        return mTitle;
    }

    @Override
    protected void initView() {
        super.initView();
        // The web view fills mFl; mFl must already be bound,
        // so this runs after super.initView.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mFl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        // Logs the finished URL next to the requested one. When the page reached
                        // differs from mUrl, for example after a redirect, the comparison logs
                        // false.
                        Log.i("onPageFinished", "onPageFinished===" + url);
                        Log.i("onPageFinished", "onPageFinished===" + mUrl);
                        Log.i("onPageFinished", "onPageFinished===" + url.equals(mUrl));
                        super.onPageFinished(webView, url);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(mUrl);
        mAgentWeb.clearWebCache();
    }


    @Override
    public void onBackPressed() {
        // back() returns true when AgentWeb handled the key by going back in web history. Only
        // when it returns false does the activity's own back handling run and close the screen.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected int toolbarNaviBackIcon() {
        return R.mipmap.ic_navi_back;
    }

}
