package app.player3;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): what chooses the
 * native player's quality, audio and caption tracks.
 */
public interface TrackController {
}
