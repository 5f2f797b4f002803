package captions;

/**
 * The player that a bridge event comes from: every event keeps it as its context.
 */
public interface CaptionTrackInfo {
}
