package app.internal;

import event.bridge.EventListener2;

/**
 * Stand-in for the JW Player SDK's internal listener kinds (not served here): listeners of the
 * player's playlist and metadata holders and of its API bridge, which the player registers by
 * event type like any other.
 */
public final class InternalEvents {
    private InternalEvents() {
    }

    public interface PlaylistHolderListener extends EventListener2 {
    }

    public interface MetadataHolderListener extends EventListener2 {
    }

    public interface ApiListener extends EventListener2 {
    }
}
