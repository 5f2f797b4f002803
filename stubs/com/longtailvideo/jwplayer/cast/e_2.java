package com.longtailvideo.jwplayer.cast;

import com.google.android.gms.cast.framework.CastSession;

/**
 * Stand-in for a shortened class of the JW Player SDK's cast module (not served here): the cast
 * provider (a) and plug-in (b) of a player, through which volume and caption changes reach the
 * receiver.
 */
public final class e_2 {
    public final g_2 a;
    public final f_2 b;

    public e_2(g_2 provider, f_2 plugin) {
        this.a = provider;
        this.b = plugin;
    }

    public void a(float volume) {
        CastSession session = session();
        if (session != null) {
            try {
                session.setVolume(volume);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    // The receiver shows the captions of its own media; a local caption track has none to send.
    public void a(int captionTrack) {
    }

    private CastSession session() {
        return b.castContext == null ? null : b.castContext.getSessionManager().getCurrentCastSession();
    }
}
