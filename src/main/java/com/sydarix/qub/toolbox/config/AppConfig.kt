/*
 * Holds application configuration as one immutable value: link and contact strings, slug strings,
 * string lists and string-to-string maps, two Long and one Int duration-style numbers, and a
 * single Boolean flag. The class carries no logic, so any rule about these values lives in the
 * code that reads them. Every property is nullable and defaults to null, so a key missing from the
 * parsed input leaves its property null, and callers must handle null for every field. With Moshi,
 * the one key that differs from its property name is DBUpdate, which maps to dbUpdate.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import annotations.Keep2
import com.squareup.moshi.Json

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so the property names used for JSON mapping stay intact in release builds.
 */
@Keep
@Keep2
data class AppConfig(
    val appId: String? = null,
    val helpCenterUrl: String? = null,
    val helpCenterMusicUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val storeUrl: String? = null,
    val tvaPlusStoreUrl: String? = null,
    val termsOfUseUrl: String? = null,
    val videotronHelpUrl: String? = null,
    val rewardUrl: String? = null,
    val facebookUrl: String? = null,
    val twitterUrl: String? = null,
    val instagramUrl: String? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val linkedinUrl: String? = null,
    val xUrl: String? = null,
    val youtubeUrl: String? = null,
    val scheduleUrl: String? = null,
    val radioScheduleUrl: String? = null,
    val adventCalendarUrl: String? = null,
    val moviesSlug: String? = null,
    val radioLiveSlug: String? = null,

    val livesSlug: String? = null,
    val vodSlug: String? = null,
    val showsSlug: String? = null,
    val sectionSlug: String? = null,
    val regionSlug: String? = null,
    val baladosSlug: String? = null,
    val videosSlug: String? = null,
    val sportSlug: String? = null,
    val specialSlugs: List<String>? = null,
    val moreMenuEmissionsSlug: String? = null,
    val moreMenuFilmsSlug: String? = null,
    val moreMenuSportsSlug: String? = null,
    val resumePlayingSlug: String? = null,
    val sponsorsTitle: String? = null,
    val storyUrl: String? = null,
    val storyTestUrl: String? = null,
    val resultsUrl: String? = null,
    val internalLinks: Map<String, String>? = null,
    val pageMarketingMusicSlug: String? = null,
    val contentRefDurationMs: Long? = null,
    val contentRefreshDurationMs: Long? = null,
    val imageCacheInvalidationDurationHour: Int? = null,
    val webAuth: Map<String, String>? = null,
    val webTestAuth: Map<String, String>? = null,
    @Json(name = "DBUpdate") val dbUpdate: Boolean? = null,
    val hideSources: List<String>? = null,
    val notificationTopics: List<String>? = null,
    val appProfileIdentifier: String? = null,
    val tenant: String? = null
)
