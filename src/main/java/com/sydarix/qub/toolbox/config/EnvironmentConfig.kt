/*
 * Holds one environment's configuration as a single immutable value whose sections are all
 * nullable and default to null, so a source that fills in only some sections still yields an
 * instance. Feature flags and the style tables are nested string-keyed maps rather than typed
 * sections.
 */
package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep
import annotations.Keep2

/**
 * Because every parameter has a default, EnvironmentConfig() builds an instance with all sections
 * null, and Kotlin also generates a no-argument JVM constructor. The androidx Keep annotation
 * tells code shrinkers not to remove or rename the class. Data-class equality compares every
 * section, with the maps compared by content.
 */
@Keep
@Keep2
data class EnvironmentConfig(
    val analytics: AnalyticsConfig? = null,
    val app: AppConfig? = null,
    val connect: ConnectConfig? = null,
    val qobuz: QobuzConfig? = null,
    val qubApi: QubApiConfig? = null,
    val qubMobile: QubMobileConfig? = null,
    val qubCDS: QubCdsConfig? = null,
    val qubSearch: QubSearchConfig? = null,
    val realEstate: RealEstateConfig? = null,
    val user: UserConfig? = null,
    val userPreferences: UserPreferencesConfig? = null,
    val socket: SocketConfig? = null,
    val mediaPlayer: MediaPlayerConfig? = null,
    val logos: LogosConfig? = null,
    val featureFlags: Map<String, Map<String, Boolean>>? = null,
    val styles: Map<String, Map<String, String>>? = null,
    val contentStyles: Map<String, Map<String, String>>? = null,
    val sourceStyles: Map<String, Map<String, String>>? = null,
    val ad: AdConfig? = null,
    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfig? = null,
    val slug: SlugConfig? = null,
    val appSchemesPackages: AppSchemesPackagesConfig? = null,
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfig? = null,
    val appReview: AppReviewConfig? = null
)
