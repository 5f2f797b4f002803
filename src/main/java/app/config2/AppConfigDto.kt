/*
 * Maps the app-wide configuration between AppConfigDto and flat key-value entries in a
 * PreferencesStore. readAppConfig reads each field from its own key and supplies a default for
 * each one, so an empty store still yields a full object. writeAppConfig puts every field back
 * under the same key. The two functions are linked only by these key strings, so renaming a key in
 * one means renaming it in the other. Map fields travel as JSON object text and list fields as
 * string sets.
 */
package app.config2

import com.sydarix.qub.common.configuration.AppConfigDto
import org.json.JSONObject
import preferences.PreferencesStore

// ============================================================================
// App Config
// ============================================================================

fun PreferencesStore.readAppConfig(): AppConfigDto {
    // The three map-valued fields are stored as JSON object text. When a key is missing, the
    // default is the text of an empty JSONObject, "{}", so parseStringMap below gets an empty
    // object to parse.
    val internalLinksJson = getOptionalString("INTERNAL_LINKS", JSONObject().toString())
    val webAuthJson = getOptionalString("WEB_AUTH", JSONObject().toString())
    val webTestAuthJson = getOptionalString("WEB_TEST_AUTH", JSONObject().toString())
    
    // Every string field falls back to "" and every list to an empty list. The default is given
    // once to the getter and again through ?: in case the getter returns null. The two durations
    // default to 300_000 and 3_600_000, which are twelve times apart, and the image cache hours
    // default to 24. Of the two booleans, only allowSourceRedirection defaults to true; dbUpdate
    // defaults to false.
    return AppConfigDto(
        appId = getOptionalString("APP_APP_ID", "") ?: "",
        helpCenterUrl = getOptionalString("APP_HELP_CENTER_URL", "") ?: "",
        helpCenterMusicUrl = getOptionalString("APP_HELP_CENTER_MUSIC_URL", "") ?: "",
        privacyPolicyUrl = getOptionalString("APP_PRIVACY_POLICY_URL", "") ?: "",
        storeUrl = getOptionalString("APP_STORE_URL", "") ?: "",
        tvaPlusStoreUrl = getOptionalString("APP_TVA_PLUS_STORE_URL", "") ?: "",
        termsOfUseUrl = getOptionalString("APP_TERMS_OF_USE_URL", "") ?: "",
        videotronHelpUrl = getOptionalString("APP_VIDEOTRON_HELP_URL", "") ?: "",
        rewardUrl = getOptionalString("APP_REWARD_URL", "") ?: "",
        facebookUrl = getOptionalString("APP_FACEBOOK_URL", "") ?: "",
        twitterUrl = getOptionalString("APP_TWITTER_URL", "") ?: "",
        instagramUrl = getOptionalString("APP_INSTAGRAM_URL", "") ?: "",
        phoneNumber = getOptionalString("APP_PHONE_NUMBER", "") ?: "",
        emailAddress = getOptionalString("APP_EMAIL_ADDRESS", "") ?: "",
        linkedinUrl = getOptionalString("APP_LINKEDIN_URL", "") ?: "",
        xUrl = getOptionalString("APP_X_URL", "") ?: "",
        youtubeUrl = getOptionalString("APP_YOUTUBE_URL", "") ?: "",
        scheduleUrl = getOptionalString("APP_SCHEDULE_URL", "") ?: "",
        radioScheduleUrl = getOptionalString("APP_RADIO_SCHEDULE_URL", "") ?: "",
        adventCalendarUrl = getOptionalString("APP_ADVENT_CALENDAR_URL", "") ?: "",
        moviesSlug = getOptionalString("APP_MOVIES_SLUG", "") ?: "",
        livesSlug = getOptionalString("APP_LIVES_SLUG", "") ?: "",
        radioLiveSlug = getOptionalString("APP_RADIO_LIVE_SLUG", "") ?: "",
        vodSlug = getOptionalString("APP_VOD_SLUG", "") ?: "",
        showsSlug = getOptionalString("APP_SHOWS_SLUG", "") ?: "",
        sectionSlug = getOptionalString("APP_SECTION_SLUG", "") ?: "",
        regionSlug = getOptionalString("APP_REGION_SLUG", "") ?: "",
        baladosSlug = getOptionalString("APP_BALADOS_SLUG", "") ?: "",
        videosSlug = getOptionalString("APP_VIDEOS_SLUG", "") ?: "",
        sportSlug = getOptionalString("APP_SPORT_SLUG", "") ?: "",
        specialSlugs = getStringSet("APP_SPECIAL_SLUGS", mutableSetOf())?.toList() ?: emptyList(),
        moreMenuEmissionsSlug = getOptionalString("APP_MORE_MENU_EMISSIONS_SLUG", "") ?: "",
        moreMenuFilmsSlug = getOptionalString("APP_MORE_MENU_FILMS_SLUG", "") ?: "",
        moreMenuSportsSlug = getOptionalString("APP_MORE_MENU_SPORTS_SLUG", "") ?: "",
        resumePlayingSlug = getOptionalString("APP_RESUME_PLAYING_SLUG", "") ?: "",
        sponsorsTitle = getOptionalString("APP_SPONSORS_TITLE", "") ?: "",
        storyUrl = getOptionalString("APP_STORY_URL", "") ?: "",
        storyTestUrl = getOptionalString("APP_STORY_TEST_URL", "") ?: "",
        resultsUrl = getOptionalString("APP_RESULTS_URL", "") ?: "",
        internalLinks = parseStringMap(internalLinksJson),
        pageMarketingMusicSlug = getOptionalString("APP_PAGE_MARKETING_MUSIC_SLUG", "") ?: "",
        contentRefDuration = getLong("APP_CONTENT_REF_DURATION", 300_000L) ?: 300_000L,
        contentRefreshDuration = getLong("APP_CONTENT_REFRESH_DURATION", 3_600_000L) ?: 3_600_000L,
        imageCacheDurationInHour = getInt("APP_IMAGE_CACHE_DURATION_IN_HOUR", 24) ?: 24,
        webAuth = parseStringMap(webAuthJson),
        webTestAuth = parseStringMap(webTestAuthJson),
        dbUpdate = getBoolean("DB_UPDATE", false),
        hideSources = getStringSet("APP_HIDE_SOURCES", mutableSetOf())?.toList() ?: emptyList(),
        notificationTopics = getStringSet("APP_NOTIFICATION_TOPICS", mutableSetOf())?.toList() ?: emptyList(),
        appProfileIdentifier = getOptionalString("APP_APP_PROFILE_IDENTIFIER", "") ?: "",
        tenant = getOptionalString("APP_TENANT", "") ?: "",
        allowSourceRedirection = getBoolean("APP_ALLOW_SOURCE_REDIRECTION", true),
    )
}

/**
 * Writes each AppConfigDto field under the key readAppConfig reads it from. The order of the puts
 * differs from the order of the reads, which does not matter because each value is addressed by
 * its key alone.
 */
fun PreferencesStore.writeAppConfig(dto: AppConfigDto) {
    putString("APP_APP_ID", dto.appId)
    putString("APP_HELP_CENTER_URL", dto.helpCenterUrl)
    putString("APP_HELP_CENTER_MUSIC_URL", dto.helpCenterMusicUrl)
    putString("APP_PRIVACY_POLICY_URL", dto.privacyPolicyUrl)
    putString("APP_STORE_URL", dto.storeUrl)
    putString("APP_TVA_PLUS_STORE_URL", dto.tvaPlusStoreUrl)
    putString("APP_TERMS_OF_USE_URL", dto.termsOfUseUrl)
    putString("APP_VIDEOTRON_HELP_URL", dto.videotronHelpUrl)
    putString("APP_REWARD_URL", dto.rewardUrl)
    putString("APP_FACEBOOK_URL", dto.facebookUrl)
    putString("APP_TWITTER_URL", dto.twitterUrl)
    putString("APP_INSTAGRAM_URL", dto.instagramUrl)
    putString("APP_PHONE_NUMBER", dto.phoneNumber)
    putString("APP_EMAIL_ADDRESS", dto.emailAddress)
    putString("APP_LINKEDIN_URL", dto.linkedinUrl)
    putString("APP_X_URL", dto.xUrl)
    putString("APP_YOUTUBE_URL", dto.youtubeUrl)
    putString("APP_SCHEDULE_URL", dto.scheduleUrl)
    putString("APP_RADIO_SCHEDULE_URL", dto.radioScheduleUrl)
    putString("APP_ADVENT_CALENDAR_URL", dto.adventCalendarUrl)
    putString("APP_MOVIES_SLUG", dto.moviesSlug)
    putString("APP_RADIO_LIVE_SLUG", dto.radioLiveSlug)
    putString("APP_LIVES_SLUG", dto.livesSlug)
    putString("APP_VOD_SLUG", dto.vodSlug)
    putString("APP_SHOWS_SLUG", dto.showsSlug)
    putString("APP_SECTION_SLUG", dto.sectionSlug)
    putString("APP_REGION_SLUG", dto.regionSlug)
    putString("APP_BALADOS_SLUG", dto.baladosSlug)
    putString("APP_VIDEOS_SLUG", dto.videosSlug)
    putString("APP_SPORT_SLUG", dto.sportSlug)
    // Lists are stored as sets, so toSet() collapses duplicates. For example, a list ["a", "a",
    // "b"] reads back with two entries.
    putStringSet("APP_SPECIAL_SLUGS", dto.specialSlugs.toSet())
    putString("APP_MORE_MENU_EMISSIONS_SLUG", dto.moreMenuEmissionsSlug)
    putString("APP_MORE_MENU_FILMS_SLUG", dto.moreMenuFilmsSlug)
    putString("APP_MORE_MENU_SPORTS_SLUG", dto.moreMenuSportsSlug)
    putString("APP_RESUME_PLAYING_SLUG", dto.resumePlayingSlug)
    putString("APP_SPONSORS_TITLE", dto.sponsorsTitle)
    putString("APP_STORY_URL", dto.storyUrl)
    putString("APP_STORY_TEST_URL", dto.storyTestUrl)
    putString("APP_RESULTS_URL", dto.resultsUrl)
    // Map fields are turned into JSON text by toJsonString here. readAppConfig turns them back
    // into maps with parseStringMap under the same key.
    putString("INTERNAL_LINKS", toJsonString(dto.internalLinks))
    putString("APP_PAGE_MARKETING_MUSIC_SLUG", dto.pageMarketingMusicSlug)
    putString("WEB_AUTH", toJsonString(dto.webAuth))
    putString("WEB_TEST_AUTH", toJsonString(dto.webTestAuth))
    putBoolean("DB_UPDATE", dto.dbUpdate)
    putStringSet("APP_HIDE_SOURCES", dto.hideSources.toSet())
    putStringSet("APP_NOTIFICATION_TOPICS", dto.notificationTopics.toSet())
    // These puts use the same types as the getLong and getInt calls in readAppConfig: Long for
    // both durations and Int for the cache hours.
    putLong("APP_CONTENT_REF_DURATION", dto.contentRefDuration)
    putLong("APP_CONTENT_REFRESH_DURATION", dto.contentRefreshDuration)
    putInt("APP_IMAGE_CACHE_DURATION_IN_HOUR", dto.imageCacheDurationInHour)
    putString("APP_APP_PROFILE_IDENTIFIER", dto.appProfileIdentifier)
    putString("APP_TENANT", dto.tenant)
    putBoolean("APP_ALLOW_SOURCE_REDIRECTION", dto.allowSourceRedirection)
}
