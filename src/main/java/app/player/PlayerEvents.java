package app.player;

/**
 * Listener interfaces of the player's web controls.
 */
public interface PlayerEvents {

    /**
     * Runs when the control button it is registered for is clicked.
     */
    interface ButtonHandler {
        void onClick();
    }
}
