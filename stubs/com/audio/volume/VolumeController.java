package com.audio.volume;

import android.os.Handler;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): a looping state and whom
 * to tell of its changes, on the handler they are told on.
 */
public final class VolumeController {
    public final Handler handler;
    public Object listener;
    public boolean state;

    public VolumeController(Handler handler) {
        this.handler = handler;
    }
}
