// Stand-in for XPopup's PopupAnimation: how a popup window enters and leaves, mapped to a platform
// window animation style; the app takes the first one.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    DIALOG(android.R.style.Animation_Dialog);

    public final int windowAnimations;

    PopupAnimation(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
