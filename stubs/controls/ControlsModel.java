package controls;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the state of an ad's
 * on-screen controls, the click-through address and whom the controls tell.
 */
public final class ControlsModel {
    public boolean active;
    public String clickThroughUrl;
    public Listener listener;
    public ToggleControl toggleControl;

    /** Receives what the controls do. */
    public interface Listener {
        void setActive(boolean active);

        void setRunning(boolean running);

        void release();

        void onOpenUrl();

        void pause();
    }

    /** A control that is on or off. */
    public interface ToggleControl {
        boolean canHandle();

        boolean isOn();

        void turnOn();

        void turnOff();
    }
}
