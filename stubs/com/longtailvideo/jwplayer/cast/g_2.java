package com.longtailvideo.jwplayer.cast;

import android.os.Handler;

import com.google.android.gms.cast.framework.CastContext;

import app.events2.CaptionsDispatcher;
import app.events2.SeekDispatcher;

/**
 * Stand-in for a shortened class of the JW Player SDK's cast module (not served here): the cast
 * provider the page script reaches; it tells whether the receiver is casting.
 */
public final class g_2 {
    public final CastContext castContext;
    public final a_2 source;

    public g_2(CastContext castContext, a_2 source, Handler handler, Object itemConverter, SeekDispatcher seekEvents,
               SeekDispatcher secondarySeekEvents, CaptionsDispatcher captionsEvents, CaptionsDispatcher secondaryCaptionsEvents) {
        this.castContext = castContext;
        this.source = source;
    }

    public boolean a() {
        return castContext != null && castContext.getSessionManager().getCurrentCastSession() != null;
    }
}
