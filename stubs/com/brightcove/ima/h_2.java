// Stand-in for the Brightcove IMA plug-in (not served), under the shortened name its caller uses:
// the settings a GoogleIMAComponent is built from (the video view and its event bus, the IMA SDK
// settings in d, and a flag in a).
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

public class h_2 {
    public final EventEmitter eventEmitter;
    public final BaseVideoView videoView;
    public ImaSdkSettings d;
    public boolean a;

    public h_2(EventEmitter eventEmitter, BaseVideoView videoView) {
        this.eventEmitter = eventEmitter;
        this.videoView = videoView;
    }
}
