package analytics;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): where the analytics
 * of a playback session come from.
 */
public interface AnalyticsSource {
}
