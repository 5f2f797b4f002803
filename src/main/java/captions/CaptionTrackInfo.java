package captions;

import app.fullscreen2.FullscreenControl;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import event.bridge.EventListener2;

/**
 * The player that a bridge event comes from: every event keeps it as its context. It is the player
 * handle JWPlayerView.getPlayer() gives and the app's JwPlayerController drives.
 */
public interface CaptionTrackInfo {
    PlayerConfig getConfig();

    PlayerState getState();

    boolean isReady();

    double getAdPosition();

    boolean addEventListener(EventType eventType, EventListener2 listener);

    boolean removeEventListener(EventType eventType, EventListener2 listener);

    void setFullscreenHandler(FullscreenControl fullscreenHandler);

    void setup(PlayerConfig playerConfig);

    void setMute(boolean muted);

    void setControls(boolean controls, boolean fullscreen);

    void seek(int position);

    void pause();

    void play();

    void stop();

    /**
     * Handed the finished player once JWPlayerView has built it.
     */
    interface PlayerListener {
        void setPlayer(CaptionTrackInfo player);
    }

    /**
     * A player listener of the metadata side (cue scheduler, timeline cues, provider).
     */
    interface Listener extends PlayerListener {
    }

    /**
     * What is handed the player once it exists (the UI component registry).
     */
    interface Holder extends PlayerListener {
    }
}
