/*
 * Provides the remote configuration for the current environment, kept in memory, backed by a copy
 * in preferences, and exposed one section per getter. fetchConfig asks the server with the stored
 * version and increment. A missing or empty answer leads to the cache, and an invalid cache leads
 * to a second request with fallback values. A download is mapped to the environment, kept as
 * current, and persisted only if valid. Progress is published through configLiveData. Any getter
 * read before a config is in memory blocks its thread while the load runs.
 */
package app.config.mapper

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import annotations.Keep2
import app.config2.AdConfigDto
import app.config2.AnalyticsConfigDto
import app.config2.AppConfigSource
import app.config2.ConfigMetaDto
import app.config2.ConnectConfigDto
import app.config2.ContentStylesConfigDto
import app.config2.EnvironmentConfigDto
import app.config2.EnvironmentProvider
import app.config2.ExcludedMultiWatchPermissionsConfigDto
import app.config2.FeatureFlagsConfigDto
import app.config2.LogoConfigDto
import app.config2.MediaPlayerConfigDto
import app.config2.QubApiConfigDto
import app.config2.QubCdsConfigDto
import app.config2.QubMobileConfigDto
import app.config2.QubSearchConfigDto
import app.config2.RealEstateConfigDto
import app.config2.SlugConfigDto
import app.config2.SocketConfigDto
import app.config2.SourceStylesConfigDto
import app.config2.StylesConfigDto
import app.config2.UserConfigDto
import app.config2.UserPreferencesConfigDto
import app.config2.buildAppConfig
import app.config2.readMetaConfig
import app.config2.writeEnvironmentConfig
import app.log.CrashlyticsLogger
import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigPlatformName
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.qub.toolbox.config.OnlineConfiguration
import kotlinx.coroutines.runBlocking
import logging.Logger2
import network.ConnectionChecker
import preferences.PreferencesStore
import retrofit2.Response

/**
 * Only the raw appVersion argument is transformed, in init; the other dependencies are kept for
 * every later fetch.
 */
@Keep2
internal class ConfigService(
    private val configApiService: ConfigApi,
    private val propertiesService: PreferencesStore,
    private val environmentResolver: EnvironmentProvider,
    private val appName: ConfigAppName,
    private val platformName: ConfigPlatformName,
    appVersion: String,
    private val connectionUtils: ConnectionChecker,
    private val connectivityManager: ConnectivityManager,
    private val loggerService: Logger2,
    private val crashlyticsWrapper: CrashlyticsLogger
) : AppConfigSource {

    /**
     * Starts as EMPTY. LiveData's value setter must run on the main thread, so fetchConfig and any
     * getter that triggers a load have to be called there.
     */
    private val configState = MutableLiveData(ConfigState.EMPTY)
    /**
     * Set only by fetchCachedConfig from the cache or by applyOnlineConfiguration. It stays
     * uninitialized until one of them succeeds, and the getters test this with isInitialized.
     */
    private lateinit var currentEnvironmentConfig: EnvironmentConfigDto
    /**
     * Holds only the major.minor.patch part of the constructor argument. It is sent as the path
     * version and also serves as the fallback config version.
     */
    private val appVersion: String

    companion object {}

    /**
     * False while EMPTY, DOWNLOADING or ERROR, even when a config is already held in memory.
     */
    override val isLoaded: Boolean
        get() = configLiveData.value == ConfigState.DOWNLOADED || configLiveData.value == ConfigState.CACHED

    override val configLiveData: LiveData<ConfigState>
        get() = configState

    /**
     * A null response (offline or failed call), a 204 or an empty body sends control to the cache;
     * otherwise the body is applied.
     */
    override suspend fun fetchConfig() {
        val response = getConfigApiServiceResponse()
        if (isEmptyResponse(response)) {
            fetchCachedConfig()
        } else {
            // The body cannot be null here because isEmptyResponse returned false, so the let
            // always runs.
            response?.body()?.let { result -> applyOnlineConfiguration(result) }
        }
    }

    /**
     * The cache wins when valid. If it is not, the server is asked again from scratch, ignoring
     * the stored meta. Being offline or a failed second call ends in ERROR.
     */
    private suspend fun fetchCachedConfig() {
        val storedConfig = propertiesService.buildAppConfig(getEnvironment())
        if (storedConfig != null && storedConfig.isValid()) {
            crashlyticsWrapper.log("Config cache is valid")
            currentEnvironmentConfig = storedConfig
            configState.value = ConfigState.CACHED
        } else {
            crashlyticsWrapper.log("Config cache is invalid")
            val response = getConfigApiServiceResponse(true)
            val result = response?.body()

            if (result != null) {
                applyOnlineConfiguration(result)
            } else {
                crashlyticsWrapper.log("Error fetching config")
                configState.value = ConfigState.ERROR
                loggerService.logVerbose("The configuration should not be null")
            }
        }
    }

    /**
     * Returns null without changing state when offline. After an ERROR the stored meta is skipped
     * too, so a retry starts from the fallback version with increment -1.
     */
    private suspend fun getConfigApiServiceResponse(forceInitial: Boolean = false): Response<OnlineConfiguration>? {
        return if (connectionUtils.isOnline(connectivityManager)) {
            getConfigurationValues(if (forceInitial || configState.value == ConfigState.ERROR) null else propertiesService.readMetaConfig())
        } else null
    }

    private suspend fun getConfigurationValues(currentConfig: ConfigMetaDto?): Response<OnlineConfiguration>? {
        // Example: with no meta and a raw version of 5.2.0-beta, the request sends path version
        // 5.2.0, appConfigVersion 5.2.0 and increment -1.
        val config = currentConfig ?: createFallbackParams()
        // DOWNLOADING is set before the call. On an exception, null is returned and the state
        // stays DOWNLOADING until the caller moves it to CACHED, DOWNLOADED or ERROR.
        configState.value = ConfigState.DOWNLOADING
        return try {
            configApiService.fetchConfiguration(appName.name, platformName.name, appVersion, config.version, config.increment)
        } catch (e: Exception) {
            loggerService.logError(e)
            null
        }
    }

    /**
     * Every section getter follows this pattern: load synchronously if nothing is in memory, then
     * return one field of the current config.
     */
    override val siteConfig: ContentStylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.contentStyles
        }

    override val accessConfig: LogoConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.logos
        }

    override val appConfig: AppConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.app
        }

    override val slugUrl: SlugConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.slug
        }

    override val navigationConfig: RealEstateConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.realEstate
        }

    override val socketConfig: SocketConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.socket
        }

    override val authConfig: UserPreferencesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.userPreferences
        }

    override val timeoutConfig: MediaPlayerConfigDto
        get() {
            crashlyticsWrapper.log("Getting media player config")
            initConfigIfNeeded()
            return currentEnvironmentConfig.mediaPlayer
        }

    override val linkConfig: QubApiConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubApi
        }

    override val appStyles: AdConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.ad
        }

    override val styles: StylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.styles
        }

    override val localeConfig: ConnectConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.connect
        }

    override val sourceConfig: QubCdsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubCDS
        }

    override val sourceStyles: SourceStylesConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.sourceStyles
        }

    override val channelConfig: AnalyticsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.analytics
        }

    override val user: UserConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.user
        }

    override val flagConfig: QubMobileConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubMobile
        }

    override val excludedMultiWatchPermissions: ExcludedMultiWatchPermissionsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.excludedMultiWatchPermissions
        }

    override val featureFlags: FeatureFlagsConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.featureFlags
        }

    override val webViewConfig: QubSearchConfigDto
        get() {
            initConfigIfNeeded()
            return currentEnvironmentConfig.qubSearch
        }

    /**
     * Example: a null response gives true, a 204 gives true, and a 200 with a body gives false.
     */
    private fun isEmptyResponse(response: Response<OnlineConfiguration>?) =
        (response != null && response.code() == 204) || response?.body() == null

    private fun getEnvironment(): Environment = environmentResolver.environment

    /**
     * A version or increment missing from the response defaults to this app's version and -1.
     * Missing configuration values or a missing environment throws, which applyOnlineConfiguration
     * catches.
     */
    private fun createEnvironmentConfig(environment: Environment, onlineConfiguration: OnlineConfiguration): EnvironmentConfigDto {
        val configMeta = ConfigMetaDto(
            environment,
            onlineConfiguration.configAppVersion ?: appVersion,
            onlineConfiguration.increment ?: -1
        )
        val environmentConfig = onlineConfiguration.configurationValues?.getEnvironmentConfig(environment)

        return environmentConfig?.toEnvironmentConfig(configMeta) ?: throw Exception("$environment environment not found")
    }

    /**
     * Used when no stored meta is available or it is skipped. The -1 matches the default
     * createEnvironmentConfig uses for a missing increment.
     */
    private fun createFallbackParams(): ConfigMetaDto = ConfigMetaDto(getEnvironment(), appVersion, -1)

    /**
     * Invoked every time the configuration is read.
     * Fetches the config if it was not initialized before.
     */
    private fun initConfigIfNeeded() {
        crashlyticsWrapper.log("Trying to init config")
        // After any load has succeeded, this check passes and getters no longer block.
        if (!this::currentEnvironmentConfig.isInitialized) {
            crashlyticsWrapper.log("Config not initialized")
            // This blocks the calling thread until the cache or network attempt finishes. If both
            // fail, the property stays uninitialized and the getter's read throws
            // UninitializedPropertyAccessException.
            runBlocking {
                crashlyticsWrapper.log("Getting config in a runBlocking")
                fetchCachedConfig()
            }
        }
    }

    private fun applyOnlineConfiguration(configuration: OnlineConfiguration) {
        val envConfig = try {
            // The mapped config becomes current before its validity is checked, so getters serve
            // it even when the state ends as ERROR.
            createEnvironmentConfig(getEnvironment(), configuration).also { envConfig ->
                currentEnvironmentConfig = envConfig
            }
        } catch (e: Exception) {
            loggerService.logError(e)
            // The stored copy stays as it was, and the state becomes ERROR.
            configState.value = ConfigState.ERROR
            return
        }
        if (envConfig.isValid()) {
            // Only a valid config reaches preferences, and it is what fetchCachedConfig reads
            // later.
            propertiesService.writeEnvironmentConfig(currentEnvironmentConfig)
            configState.value = ConfigState.DOWNLOADED
        } else {
            configState.value = ConfigState.ERROR
            loggerService.logVerbose("The configuration should be valid")
        }
    }

    init {
        val match = Regex(".*?(\\d+\\.\\d+\\.\\d+).*").find(appVersion)
        this.appVersion = match?.groupValues?.getOrNull(1) ?: "1.0.0" // Keeps only the major.minor.patch part
    }
}
