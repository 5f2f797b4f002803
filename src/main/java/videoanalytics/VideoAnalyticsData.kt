package videoanalytics

/**
 * What the video analytics are told about the video being played.
 */
interface VideoAnalyticsData
