package app.config2

// ============================================================================
// App Review Config
// ============================================================================

data class AppReviewConfigDto(
    val maxViewedCount: Int = 0,
    val minAppOpenedCount: Int = 0,
    val feedbackUrl: String = "",
)
