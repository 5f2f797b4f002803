package domain

/** The recommendations service that recommendation.RecommendationsProviderAdapter holds; no caller asks it for anything. */
interface RecommendationsProvider
