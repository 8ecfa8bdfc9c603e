/*
 * Shows the account-cancel popup through XPopup and clicks each of its two buttons in turn. It
 * checks that each button reaches the caller's OnDismissPop in click order and that the caller's
 * own dismiss() closes the dialog.
 */
package com.raltaro.productstudy.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.HostActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CancelAccountPopupTest extends AppTest {

    @Test
    public void bothButtonsReachTheCaller() {
        HostActivity host = start(HostActivity.class, intent(HostActivity.class));
        CancelAccountPopup popup = new CancelAccountPopup(host);
        List<String> answers = new ArrayList<>();
        // The popup does not close itself in this test: each callback records which button was
        // clicked and then calls dismiss(). The dialog closing therefore proves the matching
        // callback ran.
        popup.setDismissPop(new CancelAccountPopup.OnDismissPop() {
            @Override
            public void dismiss() {
                answers.add("确定");
                popup.dismiss();
            }

            @Override
            public void cancel() {
                answers.add("取消");
                popup.dismiss();
            }
        });
        new XPopup.Builder(host).asCustom(popup).show();
        // The popup's dialog is taken from Robolectric's record of the latest dialog, so
        // visibility can be checked without a reference from XPopup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定", ((TextView) popup.findViewById(R.id.tvYes)).getText().toString());
        click(popup.findViewById(R.id.tvCancel));
        assertFalse(dialog.isShowing());

        // The same popup instance is shown again directly, without a new builder, to test the
        // confirm button.
        popup.show();
        click(popup.findViewById(R.id.tvYes));
        assertFalse(dialog.isShowing());
        // The list holds the cancel answer first because the cancel button was clicked first.
        assertEquals(List.of("取消", "确定"), answers);
    }
}
