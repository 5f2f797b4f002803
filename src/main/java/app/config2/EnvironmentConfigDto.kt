/*
 * Aggregates every section's configuration DTO into one environment configuration. isValid decides
 * whether that configuration is usable by asking each required section for its own readiness
 * check.
 */
package app.config2

import com.sydarix.qub.common.configuration.AppConfigDto

data class EnvironmentConfigDto(
    val analytics: AnalyticsConfigDto,
    val app: AppConfigDto,
    val connect: ConnectConfigDto,
    val qobuz: QobuzConfigDto,
    val qubApi: QubApiConfigDto,
    val user: UserConfigDto,
    val userPreferences: UserPreferencesConfigDto,
    val qubMobile: QubMobileConfigDto,
    val qubCDS: QubCdsConfigDto,
    val qubSearch: QubSearchConfigDto,
    val realEstate: RealEstateConfigDto,
    val socket: SocketConfigDto,
    val mediaPlayer: MediaPlayerConfigDto,
    val meta: ConfigMetaDto,
    val logos: LogoConfigDto,
    val featureFlags: FeatureFlagsConfigDto,
    val contentStyles: ContentStylesConfigDto,
    val sourceStyles: SourceStylesConfigDto,
    val styles: StylesConfigDto,
    val ad: AdConfigDto,
    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfigDto,
    val slug: SlugConfigDto,
    val appSchemesPackages: AppSchemesPackagesConfigDto,
    val hostsToDisplayInAppWebView: HostsToDisplayInAppWebViewConfigDto,
    val appReview: AppReviewConfigDto
) {
    /**
     * Returns true only when all fourteen listed checks pass, and stops at the first failing one.
     * The other eleven sections (meta, qubSearch, featureFlags, contentStyles, sourceStyles,
     * styles, ad, excludedMultiWatchPermissions, slug-independent appSchemesPackages,
     * hostsToDisplayInAppWebView and appReview) do not affect the result. A new section therefore
     * counts toward validity only once it is added to this chain.
     */
    fun isValid(): Boolean =
        analytics.hasRequiredValues() &&
                app.isValid() &&
                connect.isComplete() &&
                qobuz.isValid() &&
                qubApi.isConfigured &&
                user.hasUrl() &&
                userPreferences.hasUrl() &&
                qubMobile.isConfigured() &&
                qubCDS.isConfigured &&
                realEstate.hasUrl() &&
                socket.isConfigured() &&
                mediaPlayer.isComplete() &&
                logos.hasBaseUrl() &&
                slug.hasUrl()

}
