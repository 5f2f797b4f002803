package playback;

import app.player3.PlaybackControls;

/**
 * Told when a media player controller has created a playback session.
 */
public interface PlayerSessionListener {
    void onSessionCreated(PlaybackControls session);
}
