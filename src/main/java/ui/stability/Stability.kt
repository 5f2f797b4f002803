package ui.stability

/**
 * Stability levels that an API can be marked with to indicate its status.
 */
public sealed interface Stability {
    /**
     * APIs marked with [Stable] are considered stable.
     */
    public interface Stable : Stability

    /**
     * APIs marked with [Beta] are beta releases and may still change.
     */
    public interface Beta : Stability

    /**
     * APIs marked with [Alpha] are alpha releases and may change without notice.
     */
    public interface Alpha : Stability
}
