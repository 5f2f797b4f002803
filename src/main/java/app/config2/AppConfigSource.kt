/*
 * Declares the read side of app configuration. It offers a LiveData of ConfigState to observe, a
 * suspending fetchConfig to request loading, an isLoaded flag and one typed property per
 * configuration section. The interface sets no order between fetchConfig and reading the section
 * properties.
 */
package app.config2

import androidx.lifecycle.LiveData
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigState

interface AppConfigSource {
    val configLiveData: LiveData<ConfigState>

    suspend fun fetchConfig()

    val isLoaded: Boolean

    /**
     * Property names do not follow the DTO types they return. For example, channelConfig is an
     * AnalyticsConfigDto and appStyles is an AdConfigDto, so go by the type.
     */
    val sourceConfig: QubCdsConfigDto
    val siteConfig: ContentStylesConfigDto
    val authConfig: UserPreferencesConfigDto
    val channelConfig: AnalyticsConfigDto
    val socketConfig: SocketConfigDto

    val navigationConfig: RealEstateConfigDto

    val appConfig: AppConfigDto
    val localeConfig: ConnectConfigDto
    val user: UserConfigDto

    val flagConfig: QubMobileConfigDto

    val webViewConfig: QubSearchConfigDto

    val linkConfig: QubApiConfigDto
    val accessConfig: LogoConfigDto
    val appStyles: AdConfigDto
    val styles: StylesConfigDto
    val sourceStyles: SourceStylesConfigDto
    val featureFlags: FeatureFlagsConfigDto

    //Player Config
    val timeoutConfig: MediaPlayerConfigDto

    val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfigDto

    val slugUrl: SlugConfigDto
}
