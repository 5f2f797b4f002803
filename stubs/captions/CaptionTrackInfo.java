package captions;

import java.util.List;

import app.fullscreen2.FullscreenControl;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import event.bridge.EventListener2;

/**
 * Stand-in for the JW Player SDK's player interface (not served here): the one player handle.
 * JWPlayerView.getPlayer() gives it, app.player.events.PlayerEventBridge implements it, every
 * bridge event keeps it as its context and the app's JwPlayerController drives it.
 */
public interface CaptionTrackInfo {
    PlayerConfig getConfig();

    void attachPlayerView(FullscreenControl view);

    boolean addEventListener(EventType eventType, EventListener2 listener);

    boolean removeEventListener(EventType eventType, EventListener2 listener);

    void play();

    void pause();

    void stop();

    void seek(int position);

    boolean isReady();

    void setHideDelay(int delayMs);

    int getPlaylistIndex();

    PlayerState getState();

    List getPlaylist();

    void setFullscreen(boolean fullscreen, boolean autoRotate);

    void setPlaylistItem(PlayerConfig config);

    double getAdPosition();

    void setPosition(int index);

    void setMute(boolean mute);

    List getQualityLevels();

    int getCurrentPosition();

    void setCurrentQuality(int index);

    boolean isPlaying();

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
