/*
 * Builds and saves the whole environment configuration through a PreferencesStore by handing each
 * section to its own read or write extension. buildAppConfig reads the meta section first and
 * reads the other sections only if meta's environment matches the one requested.
 * writeEnvironmentConfig sends each field of the DTO to its matching writer, meta included. A new
 * section added to EnvironmentConfigDto is only saved and restored if it gets both a reader and a
 * writer call here.
 */
package app.config2

import com.sydarix.qub.common.configuration.Environment
import preferences.PreferencesStore

// Returns null when the stored configuration belongs to another environment.
fun PreferencesStore.buildAppConfig(environment: Environment): EnvironmentConfigDto? {
    val meta = readMetaConfig()
    // If no meta section is stored, meta?.environment is null, which never equals the non-null
    // requested environment. So an empty store also yields null, and no other section is read.
    if (environment != meta?.environment) return null
    return EnvironmentConfigDto(
        analytics = readAnalyticsConfig(),
        app = readAppConfig(),
        connect = readConnectConfig(),
        qobuz = readQobuzConfig(),
        qubApi = readQubApiConfig(),
        user = readUserUrl(),
        userPreferences = readUserPreferencesConfig(),
        qubMobile = readQubMobileConfig(),
        qubCDS = readQubCdsConfig(),
        qubSearch = readQubSearchConfig(),
        realEstate = readRealEstateConfig(),
        socket = readSocketConfig(),
        mediaPlayer = readMediaPlayerConfig(),
        meta = meta,
        logos = readLogoConfig(),
        featureFlags = readFeatureFlags(),
        contentStyles = readContentStylesConfig(),
        sourceStyles = readSourceStyles(),
        styles = readStyles(),
        ad = readAdConfig(),
        excludedMultiWatchPermissions = readExcludedMultiWatchPermissions(),
        slug = readSlugUrl(),
        appSchemesPackages = readAppSchemesPackagesConfig(),
        hostsToDisplayInAppWebView = readHostsToDisplay(),
        appReview = readAppReviewConfig()
    )
}

/**
 * Each DTO field goes to the writer matching the reader used in buildAppConfig. Writing dto.meta
 * is what a later buildAppConfig compares against the requested environment.
 */
fun PreferencesStore.writeEnvironmentConfig(dto: EnvironmentConfigDto) {
    writeAnalyticsConfig(dto.analytics)
    writeAppConfig(dto.app)
    writeConnectConfig(dto.connect)
    writeQobuzConfig(dto.qobuz)
    writeQubApiConfig(dto.qubApi)
    writeQubMobileConfig(dto.qubMobile)
    writeQubCdsConfig(dto.qubCDS)
    writeQubSearchConfig(dto.qubSearch)
    writeRealEstateConfig(dto.realEstate)
    writeSocketConfig(dto.socket)
    writeMediaPlayerConfig(dto.mediaPlayer)
    writeMetaConfig(dto.meta)
    writeLogoConfig(dto.logos)
    writeFeatureFlags(dto.featureFlags)
    writeStyles(dto.styles)
    writeContentStylesConfig(dto.contentStyles)
    writeSourceStyles(dto.sourceStyles)
    writeUserUrl(dto.user)
    writeUserPreferencesConfig(dto.userPreferences)
    writeAdConfig(dto.ad)
    writeExcludedMultiWatchPermissions(dto.excludedMultiWatchPermissions)
    writeSlugUrl(dto.slug)
    writeAppSchemesPackagesConfig(dto.appSchemesPackages)
    writeHostsToDisplay(dto.hostsToDisplayInAppWebView)
    writeAppReviewConfig(dto.appReview)
}
