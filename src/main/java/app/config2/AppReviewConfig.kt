/*
 * Reads and writes the app review settings of AppReviewConfigDto through three APP_REVIEW_ keys of
 * a PreferencesStore. A missing key gives a zero count or an empty feedback URL.
 */
package app.config2

import preferences.PreferencesStore

fun PreferencesStore.readAppReviewConfig(): AppReviewConfigDto {
    return AppReviewConfigDto(
        maxViewedCount = getInt("APP_REVIEW_MAX_VIEWED_COUNT", 0) ?: 0,
        minAppOpenedCount = getInt("APP_REVIEW_MIN_APP_OPENED_COUNT", 0) ?: 0,
        feedbackUrl = getOptionalString("APP_REVIEW_FEEDBACK_URL", "") ?: "",
    )
}

fun PreferencesStore.writeAppReviewConfig(appReviewConfigDto: AppReviewConfigDto) {
    putInt("APP_REVIEW_MAX_VIEWED_COUNT", appReviewConfigDto.maxViewedCount)
    putInt("APP_REVIEW_MIN_APP_OPENED_COUNT", appReviewConfigDto.minAppOpenedCount)
    putString("APP_REVIEW_FEEDBACK_URL", appReviewConfigDto.feedbackUrl)
}
