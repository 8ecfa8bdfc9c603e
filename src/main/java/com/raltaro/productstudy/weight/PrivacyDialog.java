/*
 * A centred popup, based on the XPopup CenterPopupView, that shows the privacy notice. Two text
 * links open in-app web pages for the service agreement and the privacy terms, and a confirm
 * button hands control to the registered OnDismissPop. The library inflates getImplLayoutId's
 * layout before calling onCreate, which is where the views are looked up.
 */
package com.raltaro.productstudy.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.web.WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyDialog extends CenterPopupView {
    private Context mContext;

    public PrivacyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    private TextView tvYes;

    private TextView xieyi;
    private TextView yinsi;

    @Override
    protected void onCreate() {
        super.onCreate();

        tvYes = findViewById(R.id.tvYes);
        xieyi = findViewById(R.id.xieyi);
        yinsi = findViewById(R.id.yinsi);
        // WebActivity.start receives a page title and an address, using the context given at
        // construction.
        xieyi.setOnClickListener(view -> {
            WebActivity.start(mContext, "服务协议", "https://mp.weixin.qq.com/s/iv-FtldQkoS21tfH65IGtw");
        });
        yinsi.setOnClickListener(view -> {
            WebActivity.start(mContext, "隐私条款", "https://mp.weixin.qq.com/s/tCU14QW2yeP0OGFqfqOq2g");
        });
        // The button does not close the popup itself; the registered callback decides what
        // happens, so setDismissPop must be called before this is tapped.
        tvYes.setOnClickListener(view -> {
            dismissPop.dismiss();
        });
    }

    public interface OnDismissPop {
        void dismiss();
    }

    OnDismissPop dismissPop;

    public void setDismissPop(OnDismissPop dismissPop) {

        this.dismissPop = dismissPop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_layout;
    }
}
