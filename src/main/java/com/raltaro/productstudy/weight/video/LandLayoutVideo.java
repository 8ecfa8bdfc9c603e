package com.raltaro.productstudy.weight.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course player; everything the course screen uses comes from StandardGSYVideoPlayer.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation uses.
     */
    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
