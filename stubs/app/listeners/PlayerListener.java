package app.listeners;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): a part of the player
 * told once the player is built.
 */
public interface PlayerListener {
    void onInit();
}
