// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager: the engine of the stand-in players; it
// decodes nothing and keeps the seek parameters it is given.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
    private SeekParameters mSeekParameters;

    public void setSeekParameter(SeekParameters seekParameters) {
        mSeekParameters = seekParameters;
    }

    public SeekParameters getSeekParameter() {
        return mSeekParameters;
    }
}
