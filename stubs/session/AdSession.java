package session;

import android.view.View;

import publish.StatePublisher;
import sessiondata.SessionContext;

/**
 * Stand-in for the Open Measurement SDK bundled with the JW Player SDK (not served here; an ad
 * measurement service): one ad's measurement session: started, then finished, with the view it
 * measures and whether its loaded and impression events went out.
 */
public final class AdSession {
    public final SessionConfiguration configuration;
    public final SessionContext context;
    public final StatePublisher publisher = new StatePublisher();
    public View adView;
    public boolean started;
    public boolean finished;
    public boolean loadedSent;
    public boolean impressionSent;

    public AdSession(SessionConfiguration configuration, SessionContext context) {
        this.configuration = configuration;
        this.context = context;
        publisher.webView = context.webView;
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }

    public boolean isActive() {
        return started && !finished;
    }
}
