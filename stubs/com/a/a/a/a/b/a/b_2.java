package com.a.a.a.a.b.a;

import session.AdSession;
import util.SdkUtils;

/**
 * Stand-in for a shortened class of the Open Measurement SDK bundled with the JW Player SDK (not
 * served here; an ad measurement service): a session's media or ad events (a the session); a(volume) publishes a
 * volume change.
 */
public final class b_2 {
    public final AdSession a;

    public b_2(AdSession session) {
        this.a = session;
    }

    public void a(float volume) {
        SdkUtils.checkSessionStarted(a);
        a.publisher.publishMediaEvent("volumeChange");
    }
}
