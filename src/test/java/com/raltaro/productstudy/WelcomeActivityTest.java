/*
 * Drives the welcome screen. The privacy dialog shown on start closes with its confirm button, and
 * the start button refuses to leave until the agreement box is ticked. The agreement link opens a
 * web page titled with the agreement's name.
 */
package com.raltaro.productstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.raltaro.productstudy.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WelcomeActivityTest extends AppTest {

    @Test
    public void startNeedsTheAgreementAndPrivacyDialogCloses() {
        WelcomeActivity activity = start(WelcomeActivity.class, intent(WelcomeActivity.class));
        assertEquals(2, activity.viewPager.getAdapter().getCount());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tvYes));
        assertFalse(dialog.isShowing());

        // Start is tapped first with the box unticked, so a toast appears and no activity is
        // started, which is why getNextStartedActivity returns null here.
        click(activity.btnStart);
        assertEquals("请先阅读并同意服务协议和隐私条款", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.checkAgree.setChecked(true);
        click(activity.btnStart);
        next(activity, MainActivity.class);
        // Once the main screen is started, the welcome screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        WelcomeActivity activity = start(WelcomeActivity.class, intent(WelcomeActivity.class));
        click(activity.findViewById(R.id.xieyi));
        WebActivity web = next(activity, WebActivity.class);
        assertEquals("服务协议", ((androidx.appcompat.widget.Toolbar) web.findViewById(R.id.toolbar)).getTitle());
    }
}
