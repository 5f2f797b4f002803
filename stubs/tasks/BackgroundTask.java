package tasks;

import android.os.Handler;
import android.os.Looper;

import ads2.AdStateListener;

/**
 * Stand-in for an internal task of the JW Player SDK's IMA plug-in (not served here): prepares ad
 * loading for a session off the caller's turn and then tells the listener ads may play. The IMA
 * stand-in needs no preparing, so it is ready as soon as the task runs.
 */
public final class BackgroundTask {
    public final Object analytics;
    public final int kind;
    public final AdStateListener listener;
    public final String sessionId;

    public BackgroundTask(Object analytics, int kind, AdStateListener listener, String sessionId) {
        this.analytics = analytics;
        this.kind = kind;
        this.listener = listener;
        this.sessionId = sessionId;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> listener.setEnabled(true));
    }
}
