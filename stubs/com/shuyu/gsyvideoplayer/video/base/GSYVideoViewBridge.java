// Stand-in for GSYVideoPlayer's GSYVideoViewBridge: the player manager as a player sees it.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public interface GSYVideoViewBridge {

    IPlayerManager getPlayer();
}
