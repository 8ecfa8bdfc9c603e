// Stand-in for GSYVideoPlayer's GSYVideoManager: the one player manager behind all stand-in players
// (its engine is an Exo2PlayerManager), and the way back from a full-window player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    /**
     * Fixed to Exo2 here; GSYVideoManager takes its engine from PlayerFactory, IJK by default.
     */
    private final IPlayerManager mPlayer = new Exo2PlayerManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    @Override
    public IPlayerManager getPlayer() {
        return mPlayer;
    }

    /** Closes the activity's full-window player; false when it has none. */
    public static boolean backFromWindowFull(Context context) {
        View full = ((Activity) context).getWindow().getDecorView().findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        return true;
    }
}
