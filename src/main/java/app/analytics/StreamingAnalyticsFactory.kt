/*
 * Abstracts creation of comScore StreamingAnalytics objects so callers do not construct them
 * directly.
 */
package app.analytics

import com.comscore.streaming.StreamingAnalytics

interface StreamingAnalyticsFactory {
    fun create(): StreamingAnalytics
}
