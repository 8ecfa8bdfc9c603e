/*
 * Configures title, content, background and outside-touch behavior entirely in the constructor.
 */
package com.talrinex.imk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Small loading dialog: a spinning progress bar on a transparent window.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // Must precede setContentView; requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Outside touches don't dismiss it; the back key still cancels it, since cancelable stays
        // at its default.
        setCanceledOnTouchOutside(false);
    }
}
