/*
 * Centered confirm dialog whose yes and cancel buttons forward each press to an OnDismissPop
 * listener.
 */
package com.raltaro.productstudy.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltaro.productstudy.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CancelAccountPopup extends CenterPopupView {

    private TextView tvYes;
    private TextView tvCancel;

    public CancelAccountPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tvYes);
        tvCancel = findViewById(R.id.tvCancel);
        // Yes maps to dismiss() and cancel to cancel() on the listener. setDismissPop must be
        // called before either button is tapped, since neither click checks for null.
        tvYes.setOnClickListener(view -> dismissPop.dismiss());
        tvCancel.setOnClickListener(view -> dismissPop.cancel());
    }

    OnDismissPop dismissPop;

    public void setDismissPop(OnDismissPop dismissPop) {
        this.dismissPop = dismissPop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_layout;
    }

    public interface OnDismissPop {
        void dismiss();
        void cancel();
    }
}
