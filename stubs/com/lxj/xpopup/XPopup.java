// Stand-in for XPopup's XPopup.Builder: passes the chosen animation and soft-input option to a
// custom popup, which show() then opens.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private PopupAnimation mAnimation = PopupAnimation.DIALOG;
        private boolean mAutoOpenSoftInput;

        /** A custom popup brings its own context, so the builder keeps none. */
        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation animation) {
            mAnimation = animation;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            mAutoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupAnimation = mAnimation;
            popup.autoOpenSoftInput = mAutoOpenSoftInput;
            return popup;
        }
    }
}
