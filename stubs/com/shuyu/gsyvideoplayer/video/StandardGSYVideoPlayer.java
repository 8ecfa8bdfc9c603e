// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the concrete stand-in player (see
// GSYBaseVideoPlayer and GSYVideoPlayer), inflatable from XML and open to subclasses.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
