package controls;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): what an ad's on-screen
 * controls do when run, started, stopped, released, clicked through or toggled.
 */
public interface ControlsHandler extends Runnable {
    void stop();

    void start();

    void release();

    void openUrl();

    boolean canHandle();

    void toggle();
}
