// Stand-in for XPopup's PopupAnimation: how a popup window enters and leaves, each mapped to a
// platform window animation style.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter(android.R.style.Animation_Dialog),
    TranslateFromBottom(android.R.style.Animation_InputMethod);

    public final int windowAnimations;

    PopupAnimation(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }
}
