/*
 * Gives the schedule screen a web URL for each family, read from app config on every call, and
 * forwards family selections to analytics.
 */
package app.schedule2

import androidx.lifecycle.ViewModel
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.config2.AppConfigSource
import app.tracking.AnalyticsTracker

class ScheduleViewModel(
    private val analyticsEventService: AnalyticsTracker,
    private val configService: AppConfigSource
) : ViewModel() {

    /**
     * Only TVAPLUS and RADIO have schedule URLs; any other family yields an empty string.
     */
    fun getUrlForFamily(familyType: FamilyTypeEnum): String = when (familyType) {
        FamilyTypeEnum.TVAPLUS -> configService.appConfig.scheduleUrl
        FamilyTypeEnum.RADIO -> configService.appConfig.radioScheduleUrl
        else -> ""
    }

    fun logFamilySelection(familyType: FamilyTypeEnum) {
        analyticsEventService.trackFamilyFilter(familyType)
    }
}
