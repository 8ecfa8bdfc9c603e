// Stand-in for XPopup's BasePopupView: the popup view itself is the content of a platform Dialog
// centred in the window; show() creates that dialog once (calling onCreate) and opens it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupAnimation popupAnimation = PopupAnimation.DIALOG;
    public boolean autoOpenSoftInput;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Called once, when the dialog is first created and before it shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            Window window = mDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(popupAnimation.windowAnimations);
            if (autoOpenSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            onCreate();
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
