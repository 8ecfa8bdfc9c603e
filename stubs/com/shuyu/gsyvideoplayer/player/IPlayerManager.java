// Stand-in for GSYVideoPlayer's IPlayerManager: the engine behind the player manager; the app only
// checks which engine it is (see Exo2PlayerManager).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
