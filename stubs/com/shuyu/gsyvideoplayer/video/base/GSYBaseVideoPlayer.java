// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer. No video is decoded: the view has a thumb slot,
// a top bar (back button and title, hidden until shown), a fullscreen button and, in a full-window
// copy, a lock button. It keeps what GSYVideoOptionBuilder.build gives it and the play state, and
// opens and closes the full-window copy of itself.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    /** Id of a full-window player in the activity's decor view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    /** Where the stand-in's video is; nothing is decoded in any of them. */
    protected enum PlayState { STOPPED, PLAYING, PAUSED }

    protected String mUrl;
    protected Map<String, String> mMapHeadData;
    protected String mTitle;
    protected boolean mStartAfterPrepared = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected PlayState mPlayState = PlayState.STOPPED;
    protected final FrameLayout mThumbImageViewLayout;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockScreen;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private LockClickListener mLockClickListener;
    private GSYVideoProgressListener mProgressListener;
    private boolean mHideStatusBar;
    /** For a full-window player: the inline player it was opened from. */
    private GSYBaseVideoPlayer mOrigin;
    private GSYVideoPlayer mFullWindowPlayer;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        topBar.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setVisibility(GONE);
        topBar.addView(mTitleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> {
            // Only the flag and the button's selection change here; GSYVideoPlayer's lock also
            // hides the controls and ignores touches until unlocked.
            mLocked = !mLocked;
            v.setSelected(mLocked);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLocked);
            }
        });
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setUp(String url, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
    }

    /** Puts the view in the thumb slot, shown until playing starts. */
    public void setThumbImageView(View thumb) {
        mThumbImageViewLayout.removeAllViews();
        if (thumb != null) {
            mThumbImageViewLayout.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Whether playing starts as soon as the video is prepared (else it stays paused). */
    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    /** Whether a full-window copy shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The full-window copy while one is open, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    /**
     * Opens a copy of this player (same class, same video, callbacks and state) over the whole
     * window, the action bar included; hideStatusBar also hides the status bar.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        // hideActionBar is ignored here, and the copy covers the action bar anyway; GSYVideoPlayer
        // hides the action bar only when hideActionBar is true.
        Activity activity = (Activity) context;
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(FULLSCREEN_ID);
        full.mOrigin = this;
        full.setUp(mUrl, mMapHeadData, mTitle);
        full.mStartAfterPrepared = mStartAfterPrepared;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mProgressListener = mProgressListener;
        full.mPlayState = mPlayState;
        full.mHideStatusBar = hideStatusBar;
        full.mThumbImageViewLayout.setVisibility(mThumbImageViewLayout.getVisibility());
        full.mTitleTextView.setText(mTitle);
        full.mTitleTextView.setVisibility(VISIBLE);
        full.mBackButton.setVisibility(VISIBLE);
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        full.mBackButton.setOnClickListener(v -> full.clearFullscreenLayout());
        full.mFullscreenButton.setOnClickListener(v -> full.clearFullscreenLayout());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(full,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mFullWindowPlayer = (GSYVideoPlayer) full;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Closes this full-window player and hands its play state back to the inline one. */
    public void clearFullscreenLayout() {
        ((ViewGroup) getParent()).removeView(this);
        if (mHideStatusBar) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mOrigin.mFullWindowPlayer = null;
        mOrigin.mPlayState = mPlayState;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, mOrigin);
        }
    }

    /**
     * Turning to landscape opens the full-window player, turning back closes it; nothing happens
     * while orientationUtils is disabled.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (orientationUtils != null && !orientationUtils.isEnable()) {
            return;
        }
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && mFullWindowPlayer == null) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (!land && mFullWindowPlayer != null) {
            mFullWindowPlayer.clearFullscreenLayout();
        }
    }
}
