package app.video;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): what holds the
 * player's video and hears of install errors.
 */
public interface VideoHolder {
}
