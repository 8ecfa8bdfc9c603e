// Stand-in for GSYVideoPlayer's GSYVideoPlayer: the play calls of the stand-in player. Nothing is
// decoded; each call moves the play state (getCurrentState) and reports to the callback.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Shows the title and prepares the video: reports onPrepared(url, title, this), or
     * onClickStartError when there is no URL.
     */
    public void startPlayLogic() {
        getTitleTextView().setText(mTitle);
        if (TextUtils.isEmpty(mUrl)) {
            mCurrentState = CURRENT_STATE_ERROR;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        Debuger.printfLog("prepared " + mUrl + " headers " + mMapHeadData);
        mThumbImageViewLayout.setVisibility(GONE);
        mCurrentState = mStartAfterPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    /** seek: the stand-in has no play position, so resuming is the same either way. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /** Stops the video and shows the thumb again. */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }
}
