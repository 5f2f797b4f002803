package workers;

import android.os.Handler;
import android.os.Looper;

import ads.ima.AdEventReporter;
import app.player3.PlaybackControls;

/**
 * Stand-in for an internal task of the JW Player SDK's IMA plug-in (not served here): while an ad
 * plays, reports its position and duration, in seconds, every quarter second.
 */
public final class PositionWorker implements Runnable {
    public final PlaybackControls player;
    public final AdEventReporter reporter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PositionWorker(PlaybackControls player, AdEventReporter reporter) {
        this.player = player;
        this.reporter = reporter;
    }

    public void start() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (reporter != null) {
            reporter.reportProgress(player.getPosition() / 1000.0, player.getDuration() / 1000.0);
        }
        handler.postDelayed(this, 250L);
    }
}
