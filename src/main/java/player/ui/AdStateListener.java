/*
 * Ad start and stop callbacks; AdPauseController cancels or reschedules its control hide on them.
 */
package player.ui;

public interface AdStateListener {
    void onAdStopped();

    void onAdStarted();
}
