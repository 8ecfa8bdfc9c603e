// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager: the engine of the stand-in players; it
// decodes nothing, so it has nothing to seek.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {

    /**
     * Ignored here, unlike the library.
     */
    public void setSeekParameter(SeekParameters seekParameters) {
    }
}
