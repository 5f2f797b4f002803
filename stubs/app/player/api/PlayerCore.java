package app.player.api;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import java.util.List;

import app.fullscreen2.FullscreenControl;
import app.player.model.PlayerConfig;
import event.bridge.EventListener2;

/**
 * Stand-in for the JW Player SDK's player interface (not served here), as the app's player bridge
 * implements it: its configuration and view, its event listeners, its commands and what it reports.
 */
public interface PlayerCore {
    PlayerConfig getConfig();

    void attachPlayerView(FullscreenControl view);

    boolean addEventListener(EventType eventType, EventListener2 listener);

    boolean removeEventListener(EventType eventType, EventListener2 listener);

    void play();

    void pause();

    void stop();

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
}
