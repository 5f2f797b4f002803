// Stand-in for the Brightcove IMA plug-in (not served), under the shortened name its caller uses:
// the settings a GoogleIMAComponent is built from (the video view and its event bus, the IMA SDK
// settings in d, and a flag in a). The class is R8-merged: DispatchRunnable (case 16) reads its
// b, c, d and e as a preference store, a key, a separator and a queue, so they are plain Objects.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

public class h_2 {
    public final EventEmitter eventEmitter;
    public final BaseVideoView videoView;
    public Object d;
    public boolean a;
    public Object b;
    public Object c;
    public Object e;

    public h_2(EventEmitter eventEmitter, BaseVideoView videoView) {
        this.eventEmitter = eventEmitter;
        this.videoView = videoView;
    }
}
