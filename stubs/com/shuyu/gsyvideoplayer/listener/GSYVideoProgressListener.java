// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (int form, before v8.2): play progress.
// The stand-in player decodes nothing, so it has no progress to report.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
