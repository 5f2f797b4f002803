/*
 * Single-method source of the current PlayerState; PlayerStateTracker implements it by returning
 * its state field.
 */
package app.events;

import com.jwplayer.pub.api.PlayerState;

public interface PlayerStateProvider {
    PlayerState getState();
}
