package analytics.player

import com.sydarix.qub.common.media.dto.AnalyticsDto

/**
 * Used to store tracking data for visited pages.
 *
 * @param analyticsDto AnalyticsDto from visited page
 * @param sourceTypeProperty source type of visited page
 * @param progressionSourceContextType source context type of visited page
 */
data class AnalyticsPlayerTrackingSourceInfo(
    val analyticsDto: AnalyticsDto,
    val sourceTypeProperty: String = "",
    val progressionSourceContextType: String? = ""
)
