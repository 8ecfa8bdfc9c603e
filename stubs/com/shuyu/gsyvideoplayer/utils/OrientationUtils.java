// Stand-in for GSYVideoPlayer's OrientationUtils: without a sensor; it turns the activity to
// landscape for the fullscreen button and back, and says whether rotating may change the player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private boolean mEnable = true;
    private boolean mLand;
    private int mOriginOrientation;

    /** The stand-in needs nothing from the player. */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
    }

    /** Whether a rotation may take the player into or out of fullscreen. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Turns the activity to landscape, or back when it is already there. */
    public void resolveByClick() {
        if (mLand) {
            backToProtVideo();
            return;
        }
        mOriginOrientation = mActivity.getRequestedOrientation();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mLand = true;
    }

    /** Restores the orientation the activity had before resolveByClick. */
    public void backToProtVideo() {
        if (mLand) {
            mActivity.setRequestedOrientation(mOriginOrientation);
            mLand = false;
        }
    }

    public void releaseListener() {
        mEnable = false;
    }
}
