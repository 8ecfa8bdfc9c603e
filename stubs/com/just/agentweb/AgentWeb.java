// Stand-in for AgentWeb: a platform WebView added to the given parent with the given clients,
// optionally topped by a progress bar that follows page loading.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The indicator bar here is added to the given parent right after the web view, so where it shows
 * depends on that parent's layout; AgentWeb puts the web view and its indicator in a frame of its
 * own.
 */
public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** The web view is ready once created; kept for the builder chain. */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public AgentWeb clearWebCache() {
        mWebView.clearCache(true);
        return this;
    }

    /** Goes back one page; false when the history has no earlier page. */
    public boolean back() {
        if (!mWebView.canGoBack()) {
            return false;
        }
        mWebView.goBack();
        return true;
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private WebViewClient mWebViewClient = new WebViewClient();
        private WebChromeClient mWebChromeClient = new WebChromeClient();

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(mWebViewClient);
            mParent.addView(webView, mLayoutParams);
            WebChromeClient client = mWebChromeClient;
            if (mIndicator) {
                ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                mParent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Drives the bar, then hands on the calls the given client handles.
                client = new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                        // With the indicator on, only progress and title calls reach the given
                        // client in this stub; AgentWeb passes the other callbacks on too.
                        mWebChromeClient.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        mWebChromeClient.onReceivedTitle(view, title);
                    }
                };
            }
            webView.setWebChromeClient(client);
            return new AgentWeb(webView);
        }
    }
}
