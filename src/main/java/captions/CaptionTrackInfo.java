package captions;

/**
 * The player that a bridge event comes from: every event keeps it as its context.
 */
public interface CaptionTrackInfo {

    /** What is handed the player once it exists (the UI component registry). */
    interface Holder {
        void setPlayer(CaptionTrackInfo player);
    }
}
