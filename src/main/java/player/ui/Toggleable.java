package player.ui;

/**
 * Implemented by components that report a simple on or off state.
 */
public interface Toggleable {

    /**
     * @return True if this instance is considered to be in an On state.
     */
    boolean isEnabled();
}
