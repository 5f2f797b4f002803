// Stand-in for the Brightcove Player SDK (not served): the ExoPlayer-backed video view a layout
// holds. Like its base, it plays nothing.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BaseVideoView {
    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
