package adapter;

import com.longtailvideo.jwplayer.core.providers.Provider;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the JW Player SDK's provider adapter (not served here): keeps the listeners that are
 * told which provider plays now.
 */
public class PlayerAdapter {
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public interface Listener {
        void setPlayer(Provider player);
    }
}
