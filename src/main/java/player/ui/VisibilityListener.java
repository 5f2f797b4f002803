package player.ui;

/**
 * Listener for visibility changes.
 */
public interface VisibilityListener {

    /**
     * @param visible true if the component is visible
     */
    void onVisibilityChanged(boolean visible);
}
