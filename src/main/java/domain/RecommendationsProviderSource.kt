package domain

/** What recommendation.RecommendationsProviderAdapter offers; its callers use no member of it. */
interface RecommendationsProviderSource
