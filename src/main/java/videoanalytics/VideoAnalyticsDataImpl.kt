/*
 * Carries the analytics fields of one played video as a data class, so instances compare and copy
 * by value.
 */
package videoanalytics

import com.sydarix.googlecast.CastTrackingObject

data class VideoAnalyticsDataImpl(
    val daiKey: String?,
    val id: String?,
    val referenceId: String,
    val videoUrl: String,
    val qubConnectId: String?,
    val title: String,
    val poster: String?,
    val bearerToken: String?,
    val familyType: String?,
    val contentType: String?,
    val customData: Map<String, String>?,
    val category: String?,
    val track: CastTrackingObject?,
) : VideoAnalyticsData
