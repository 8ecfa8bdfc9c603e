// Stand-in for GSYVideoPlayer's GSYVideoPlayer: the play calls of the stand-in player. Nothing is
// decoded; each call moves the play state and reports to the callback.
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

    /**
     * Shows the title and prepares the video: reports onPrepared(url, title, this), or
     * onClickStartError when there is no URL.
     */
    public void startPlayLogic() {
        getTitleTextView().setText(mTitle);
        if (TextUtils.isEmpty(mUrl)) {
            mPlayState = PlayState.STOPPED;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        Debuger.printfLog("prepared " + mUrl + " headers " + mMapHeadData);
        mThumbImageViewLayout.setVisibility(GONE);
        mPlayState = mStartAfterPrepared ? PlayState.PLAYING : PlayState.PAUSED;
        if (mVideoAllCallBack != null) {
            // Reported at once here; GSYVideoPlayer reports onPrepared only later, when the engine
            // has finished preparing.
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mPlayState == PlayState.PLAYING) {
            mPlayState = PlayState.PAUSED;
        }
    }

    /** seek: the stand-in has no play position, so resuming is the same either way. */
    public void onVideoResume(boolean seek) {
        if (mPlayState == PlayState.PAUSED) {
            mPlayState = PlayState.PLAYING;
        }
    }

    /** Stops the video and shows the thumb again. */
    public void release() {
        mPlayState = PlayState.STOPPED;
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }
}
