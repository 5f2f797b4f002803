package app.player.api;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): a source of the
 * player's captions.
 */
public interface CaptionSource {
}
