package errors;

/**
 * Takes the player error codes PlayerChromeClient maps a failed script load to, with or without a
 * message.
 */
public interface PlayerErrorHandler {
    void reportError(int code);

    void reportErrorWithMessage(int code, String message);
}
