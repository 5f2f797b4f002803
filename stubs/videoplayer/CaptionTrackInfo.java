package videoplayer;

import app.fullscreen2.FullscreenControl;
import app.player.model.PlayerConfig;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.EventType;

import event.bridge.EventListener2;

/**
 * Stand-in for the JW Player SDK's player handle (not served here), under the shortened name its
 * callers use: the player that JwPlayerController drives once it is attached. Only the members
 * the controller calls.
 */
public interface CaptionTrackInfo {
    PlayerState getState();

    double getAdPosition();

    boolean isReady();

    void addEventListener(EventType eventType, EventListener2 listener);

    void removeEventListener(EventType eventType, EventListener2 listener);

    void setFullscreenHandler(FullscreenControl fullscreenHandler);

    void setup(PlayerConfig playerConfig);

    void setMute(boolean muted);

    void setControls(boolean controls, boolean fullscreen);

    void seek(int position);

    void pause();

    void play();

    void stop();
}
