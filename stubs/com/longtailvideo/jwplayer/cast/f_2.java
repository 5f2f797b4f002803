package com.longtailvideo.jwplayer.cast;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

import app.events2.PlaybackEventHandler;
import app.events2.SetupEventDispatcher;

/**
 * Stand-in for a shortened class of the JW Player SDK's cast module (not served here): the cast
 * plug-in the page script reaches, which knows whether a cast session is connected.
 */
public final class f_2 {
    public final CastContext castContext;
    public final MediaRouter router;
    public final a_2 source;

    public f_2(CastContext castContext, MediaRouter router, a_2 source, Handler handler, Lifecycle lifecycle,
               SetupEventDispatcher setupEvents, PlaybackEventHandler playbackEvents) {
        this.castContext = castContext;
        this.router = router;
        this.source = source;
    }

    public boolean a() {
        return castContext != null && castContext.getSessionManager().getCurrentCastSession() != null
                && castContext.getSessionManager().getCurrentCastSession().isConnected();
    }
}
