package events;

/**
 * Stand-in for an internal interface bundled with the JW Player SDK (not served here): called once
 * with the data it waited for.
 */
public interface Callback {
    void call(Object data);
}
