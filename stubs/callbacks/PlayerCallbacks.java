package callbacks;

/**
 * Stand-in for the JW Player SDK's timed metadata callbacks (not served here): told when the
 * stream carries event messages.
 */
public interface PlayerCallbacks {
    interface OnEventMessageListener {
        void onEventMessage();
    }
}
