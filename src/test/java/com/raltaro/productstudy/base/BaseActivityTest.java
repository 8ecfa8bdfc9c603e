/*
 * Checks selectPicture on both the plain base activity and the MVP base activity. It opens the
 * picture picker for a result, and a picked image returned to the activity reaches its
 * onPictureSelected, which the host screens keep in picked.
 */
package com.raltaro.productstudy.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.productstudy.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityTest extends AppTest {

    private static final String PATH = "/sdcard/DCIM/a.png";

    /** Opens the picker, which picks a picture and returns. */
    private static void pick(Activity activity, Runnable select) throws InterruptedException {
        // The picker ignores an open within 0.8 s (wall clock) of the one before.
        Thread.sleep(900);
        select.run();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(PATH);
        // The result extras come from the picker library's own putIntentResult, the form the
        // activity reads back, and are delivered against the same request intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void selectPictureOpensThePickerWhoseChoiceReachesOnPictureSelected() throws InterruptedException {
        HostActivity host = start(HostActivity.class, intent(HostActivity.class));
        pick(host, () -> host.selectPicture(1, true, 200, 200, 1, 1));
        assertEquals(PATH, host.picked.get(0).getPath());

        HostMvpActivity mvpHost = start(HostMvpActivity.class, intent(HostMvpActivity.class));
        // The MVP host has no presenter and opens the picker with other arguments, yet the picked
        // path must arrive the same way.
        pick(mvpHost, () -> mvpHost.selectPicture(9, false, 0, 0, 0, 0));
        assertEquals(PATH, mvpHost.picked.get(0).getPath());
    }
}
