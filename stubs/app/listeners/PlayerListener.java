package app.listeners;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): a part of the player
 * told once the player is built, and when its screen pauses or resumes.
 */
public interface PlayerListener {
    void onInit();

    default void onHostPause() {
    }

    default void onHostResume() {
    }
}
