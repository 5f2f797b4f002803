package app.navigation

import annotations.Keep2
import com.sydarix.qub.common.media.dto.AnalyticsDto
import viewmodel.NavigationEvent

/**
 * Navigation event carrying the analytics data of a content item together with its slug.
 */
@Keep2
class ContentAnalyticsEvent(private val analyticsDto: AnalyticsDto, private val slug: String) : NavigationEvent
