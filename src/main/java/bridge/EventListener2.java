package bridge;

/**
 * A listener of the player's internal events (see com.jwplayer.player.events.PlayerEventListeners);
 * one kind of player event listener.
 */
public interface EventListener2 extends events.EventListener {
}
