package com.raltaro.productstudy.util;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Window measurement helpers.
 */
public class DeviceUtil {

    /**
     * Height of the window's visible display area, which leaves out the status and navigation bars.
     */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        // Call after the decor view is attached; the frame comes from the window.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
}
