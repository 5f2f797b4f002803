/*
 * Converts the configuration objects from the toolbox config package, whose fields may be null,
 * into the DTO types of the config2 package, giving every field a non-null value. Each converter
 * reads its source fields and replaces null with a fallback: an empty string, an empty list, a new
 * empty HashMap, false, zero, or in a few places a specific non-zero default. toEnvironmentConfig
 * is the top-level entry point. It calls one converter per section and supplies a DTO built with
 * its no-argument constructor when a whole section is absent. The style and feature-flag sections
 * arrive as nested maps and are wrapped as they are, without per-entry defaults.
 */
package app.config.mapper

import app.config2.AdConfigDto
import app.config2.AnalyticsConfigDto
import app.config2.AppReviewConfigDto
import app.config2.AppSchemesPackagesConfigDto
import app.config2.ConfigMetaDto
import app.config2.ConnectConfigDto
import app.config2.ContentStylesConfigDto
import app.config2.EnvironmentConfigDto
import app.config2.ExcludedMultiWatchPermissionsConfigDto
import app.config2.FeatureFlagsConfigDto
import app.config2.HostsToDisplayInAppWebViewConfigDto
import app.config2.LogoConfigDto
import app.config2.MediaPlayerConfigDto
import app.config2.QobuzConfigDto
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

import com.sydarix.qub.common.configuration.AppConfigDto
import com.sydarix.qub.toolbox.config.AdConfig
import com.sydarix.qub.toolbox.config.AnalyticsConfig
import com.sydarix.qub.toolbox.config.AppConfig
import com.sydarix.qub.toolbox.config.AppReviewConfig
import com.sydarix.qub.toolbox.config.AppSchemesPackagesConfig
import com.sydarix.qub.toolbox.config.ConnectConfig
import com.sydarix.qub.toolbox.config.EnvironmentConfig
import com.sydarix.qub.toolbox.config.ExcludedMultiWatchPermissionsConfig
import com.sydarix.qub.toolbox.config.HostsToDisplayInAppWebViewConfig
import com.sydarix.qub.toolbox.config.LogosConfig
import com.sydarix.qub.toolbox.config.MediaPlayerConfig
import com.sydarix.qub.toolbox.config.QobuzConfig
import com.sydarix.qub.toolbox.config.QubApiConfig
import com.sydarix.qub.toolbox.config.QubCdsConfig
import com.sydarix.qub.toolbox.config.QubMobileConfig
import com.sydarix.qub.toolbox.config.QubSearchConfig
import com.sydarix.qub.toolbox.config.RealEstateConfig
import com.sydarix.qub.toolbox.config.SlugConfig
import com.sydarix.qub.toolbox.config.SocketConfig
import com.sydarix.qub.toolbox.config.UserConfig
import com.sydarix.qub.toolbox.config.UserPreferencesConfig

/**
 * A missing unitNames map becomes a new empty HashMap on every call. The interstitial flag falls
 * back to false. The daily limit, display time and timeout fall back to 0, so callers cannot tell
 * an absent value from an explicit zero.
 */
fun AdConfig.toAdConfig() =
    AdConfigDto(
        unitNames = unitNames ?: hashMapOf(),
        videoAdBaseUrl = videoAdBaseUrl.orEmpty(),
        radioBaseUrlParam = radioBaseUrlParam.orEmpty(),
        interstitialAdEnabled = interstitialAdEnabled ?: false,
        interstitialAdUnitId = interstitialAdUnitId.orEmpty(),
        interstitialAdFormatId = interstitialAdFormatId.orEmpty(),
        interstitialAdDailyLimit = interstitialAdDailyLimit ?: 0,
        interstitialAdDisplayTimeInMs = interstitialAdDisplayTimeInMs ?: 0,
        interstitialAdTimeoutInMs = interstitialAdTimeoutInMs ?: 0,
    )

/**
 * Every field here is a string, and each null becomes an empty string. A missing key or id
 * therefore reaches the DTO as "" rather than as null.
 */
fun AnalyticsConfig.toAnalyticsConfig() =
    AnalyticsConfigDto(
        newRelicToken = newRelicToken.orEmpty(),
        url = url.orEmpty(),
        comscorePublisherId = comscorePublisherId.orEmpty(),
        comscoreClientName = comscoreClientName.orEmpty(),
        segmentConnectionPath = segmentConnectionPath.orEmpty(),
        facebookAppId = facebookAppId.orEmpty(),
        brightcoveAccountId = brightcoveAccountId.orEmpty(),
        brightcoveDomainName = brightcoveDomainName.orEmpty(),
        optableHost = optableHost.orEmpty(),
        optableApp = optableApp.orEmpty(),
        dmpUserName = dmpUserName.orEmpty(),
        dmpUserType = dmpUserType.orEmpty(),
        dmpApiKey = dmpApiKey.orEmpty(),
        dmpAppName = dmpAppName.orEmpty(),
        dmpQueryId = dmpQueryId.orEmpty(),
        dmpSiteId = dmpSiteId.orEmpty(),
        dmpSiteGroupId = dmpSiteGroupId.orEmpty()
    )

/**
 * Most fields fall back to an empty string or an empty collection, but three use non-zero
 * defaults. contentRefDurationMs falls back to 5 * 60 * 1000 = 300,000, contentRefreshDurationMs
 * to 60 * 60 * 1000 = 3,600,000, and imageCacheInvalidationDurationHour to 24. Those three source
 * fields are stored under different target names (contentRefDuration, imageCacheDurationInHour),
 * so searching by the DTO field name will not find the source field. dbUpdate falls back to false.
 */
fun AppConfig.toAppConfigDto() =
    AppConfigDto(
        appId = appId.orEmpty(),
        helpCenterUrl = helpCenterUrl.orEmpty(),
        helpCenterMusicUrl = helpCenterMusicUrl.orEmpty(),
        privacyPolicyUrl = privacyPolicyUrl.orEmpty(),
        storeUrl = storeUrl.orEmpty(),
        tvaPlusStoreUrl = tvaPlusStoreUrl.orEmpty(),
        termsOfUseUrl = termsOfUseUrl.orEmpty(),
        videotronHelpUrl = videotronHelpUrl.orEmpty(),
        rewardUrl = rewardUrl.orEmpty(),
        facebookUrl = facebookUrl.orEmpty(),
        twitterUrl = twitterUrl.orEmpty(),
        instagramUrl = instagramUrl.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        emailAddress = emailAddress.orEmpty(),
        linkedinUrl = linkedinUrl.orEmpty(),
        xUrl = xUrl.orEmpty(),
        youtubeUrl = youtubeUrl.orEmpty(),
        scheduleUrl = scheduleUrl.orEmpty(),
        radioScheduleUrl = radioScheduleUrl.orEmpty(),
        adventCalendarUrl = adventCalendarUrl.orEmpty(),
        moviesSlug = moviesSlug.orEmpty(),
        radioLiveSlug = radioLiveSlug.orEmpty(),
        livesSlug = livesSlug.orEmpty(),
        vodSlug = vodSlug.orEmpty(),
        showsSlug = showsSlug.orEmpty(),
        sectionSlug = sectionSlug.orEmpty(),
        regionSlug = regionSlug.orEmpty(),
        baladosSlug = baladosSlug.orEmpty(),
        videosSlug = videosSlug.orEmpty(),
        sportSlug = sportSlug.orEmpty(),
        specialSlugs = specialSlugs ?: emptyList(),
        moreMenuEmissionsSlug = moreMenuEmissionsSlug.orEmpty(),
        moreMenuFilmsSlug = moreMenuFilmsSlug.orEmpty(),
        moreMenuSportsSlug = moreMenuSportsSlug.orEmpty(),
        resumePlayingSlug = resumePlayingSlug.orEmpty(),
        sponsorsTitle = sponsorsTitle.orEmpty(),
        storyUrl = storyUrl.orEmpty(),
        storyTestUrl = storyTestUrl.orEmpty(),
        resultsUrl = resultsUrl.orEmpty(),
        internalLinks = internalLinks ?: hashMapOf(),
        pageMarketingMusicSlug = pageMarketingMusicSlug.orEmpty(),
        contentRefDuration = contentRefDurationMs ?: 5 * 60 * 1000,
        contentRefreshDuration = contentRefreshDurationMs ?: 60 * 60 * 1000,
        imageCacheDurationInHour = imageCacheInvalidationDurationHour ?: 24,
        webAuth = webAuth ?: hashMapOf(),
        webTestAuth = webTestAuth ?: hashMapOf(),
        dbUpdate = dbUpdate ?: false,
        hideSources = hideSources ?: emptyList(),
        notificationTopics = notificationTopics ?: emptyList(),
        appProfileIdentifier = appProfileIdentifier.orEmpty(),
        tenant = tenant ?: ""
    )

/**
 * Both counts fall back to 0 when absent, and the feedback URL falls back to an empty string.
 */
fun AppReviewConfig.toAppReviewConfig() =
    AppReviewConfigDto(
        maxViewedCount = maxViewedCount ?: 0,
        minAppOpenedCount = minAppOpenedCount ?: 0,
        feedbackUrl = feedbackUrl.orEmpty(),
    )

/**
 * A missing schemesPackages map becomes a new empty HashMap, and a missing currentScheme becomes
 * an empty string.
 */
fun AppSchemesPackagesConfig.toAppSchemesPackagesConfig() =
    AppSchemesPackagesConfigDto(
        currentScheme = currentScheme.orEmpty(),
        schemesPackages = schemesPackages ?: hashMapOf(),
    )

/**
 * Unlike the other mappers, this one has non-zero and true fallbacks. The incentive connection is
 * enabled (true) when the flag is absent, its screen count defaults to 2, and its timing defaults
 * to 24 * 60 * 60 * 1000L = 86,400,000. The L suffix makes that product a Long.
 * offlineDisconnectionDelayDays falls back to 0, and all string fields fall back to an empty
 * string.
 */
fun ConnectConfig.toConnectConfig() =
    ConnectConfigDto(
        authEndpoint = authEndpoint.orEmpty(),
        callback = callback.orEmpty(),
        clientId = clientId.orEmpty(),
        clientSecret = clientSecret.orEmpty(),
        disconnectCallback = disconnectCallback.orEmpty(),
        disconnectEndpoint = disconnectEndpoint.orEmpty(),
        disconnectUrl = disconnectUrl.orEmpty(),
        deleteProfileEndpoint = deleteProfileEndpoint.orEmpty(),
        guestClientId = guestClientId.orEmpty(),
        guestClientSecret = guestClientSecret.orEmpty(),
        guestTokenUrl = guestTokenUrl.orEmpty(),
        tokenEndpoint = tokenEndpoint.orEmpty(),
        url = url.orEmpty(),
        urlAndroidTV = urlAndroidTV.orEmpty(),
        urlAmazonTV = urlAmazonTV.orEmpty(),
        registerEndpoint = registerEndpoint.orEmpty(),
        theme = theme.orEmpty(),
        host = host.orEmpty(),
        subscriptionForm = subscriptionForm.orEmpty(),
        nativeWebviewQueryParam = nativeWebviewQueryParam.orEmpty(),
        logoutQueryParam = logoutQueryParam.orEmpty(),
        offlineDisconnectionDelayDays = offlineDisconnectionDelayDays ?: 0,
        incentiveConnectionEnabled = incentiveConnectionEnabled ?: true,
        incentiveConnectionNumberOfScreens = incentiveConnectionNumberOfScreens ?: 2,
        incentiveConnectionTitle = incentiveConnectionTitle.orEmpty(),
        incentiveConnectionMessages = incentiveConnectionMessages ?: emptyList(),
        incentiveConnectionTimingMs = incentiveConnectionTimingMs ?: 24 * 60 * 60 * 1000L
    )

/**
 * The receiver map is handed straight to the DTO constructor with no per-entry defaults.
 * toEnvironmentConfig calls it only when the contentStyles section is non-null.
 */
fun Map<String, Map<String, String>>.toContentStyles() =
    ContentStylesConfigDto(this)

/**
 * For each section, ?. skips conversion when that section is null, and ?: then substitutes a DTO
 * built with its no-argument constructor. The values inside that substitute come from the DTO
 * class, not from the per-field fallbacks in the converters above. meta is never read from the
 * source object; it is always the configMetaDto argument. A new section needs both its own
 * converter and an entry here, otherwise it is never filled from the source.
 */
fun EnvironmentConfig.toEnvironmentConfig(configMetaDto: ConfigMetaDto) =
    EnvironmentConfigDto(
        analytics = analytics?.toAnalyticsConfig() ?: AnalyticsConfigDto(),
        app = app?.toAppConfigDto() ?: AppConfigDto(),
        connect = connect?.toConnectConfig() ?: ConnectConfigDto(),
        qobuz = qobuz?.toQobuzConfig() ?: QobuzConfigDto(),
        qubApi = qubApi?.toQubApiConfig() ?: QubApiConfigDto(),
        user = user?.toUserConfig() ?: UserConfigDto(),
        userPreferences = userPreferences?.toUserPreferencesConfig() ?: UserPreferencesConfigDto(),
        qubMobile = qubMobile?.toQubMobileConfig() ?: QubMobileConfigDto(),
        qubCDS = qubCDS?.toQubCdsConfig() ?: QubCdsConfigDto(),
        qubSearch = qubSearch?.toQubSearchConfig() ?: QubSearchConfigDto(),
        realEstate = realEstate?.toRealEstateConfig() ?: RealEstateConfigDto(),
        socket = socket?.toSocketConfig() ?: SocketConfigDto(),
        mediaPlayer = mediaPlayer?.toMediaPlayerConfig() ?: MediaPlayerConfigDto(),
        meta = configMetaDto,
        logos = logos?.toLogosConfig() ?: LogoConfigDto(),
        featureFlags = featureFlags?.toFeatureFlags() ?: FeatureFlagsConfigDto(),
        contentStyles = contentStyles?.toContentStyles() ?: ContentStylesConfigDto(),
        sourceStyles = sourceStyles?.toSourceStyles() ?: SourceStylesConfigDto(),
        styles = styles?.toStyles() ?: StylesConfigDto(),
        ad = ad?.toAdConfig() ?: AdConfigDto(),
        excludedMultiWatchPermissions = excludedMultiWatchPermissions?.toExcludedMultiWatchPermissionsConfig()
            ?: ExcludedMultiWatchPermissionsConfigDto(),
        slug = slug?.toSlugConfig() ?: SlugConfigDto(),
        appSchemesPackages = appSchemesPackages?.toAppSchemesPackagesConfig()
            ?: AppSchemesPackagesConfigDto(),
        hostsToDisplayInAppWebView = hostsToDisplayInAppWebView?.toHostsToDisplayInAppWebViewConfig()
            ?: HostsToDisplayInAppWebViewConfigDto(),
        appReview = appReview?.toAppReviewConfig() ?: AppReviewConfigDto(),
    )

/**
 * A null permissions list becomes an empty list, so the DTO always holds a list.
 */
fun ExcludedMultiWatchPermissionsConfig.toExcludedMultiWatchPermissionsConfig() =
    ExcludedMultiWatchPermissionsConfigDto(
        permissions = permissions ?: emptyList()
    )

/**
 * The nested flag map is wrapped as is. A flag missing from the map gets no default here.
 */
fun Map<String, Map<String, Boolean>>.toFeatureFlags() = FeatureFlagsConfigDto(this)

/**
 * A null host list becomes an empty list.
 */
fun HostsToDisplayInAppWebViewConfig.toHostsToDisplayInAppWebViewConfig() =
    HostsToDisplayInAppWebViewConfigDto(
        hosts = hosts ?: emptyList(),
    )

/**
 * The source type LogosConfig maps to LogoConfigDto. baseUrl falls back to an empty string when
 * absent.
 */
fun LogosConfig.toLogosConfig() =
    LogoConfigDto(
        baseUrl = baseUrl.orEmpty()
    )

/**
 * All string fields fall back to an empty string. shouldContinueDelayMs falls back to 0 when
 * absent.
 */
fun MediaPlayerConfig.toMediaPlayerConfig() =
    MediaPlayerConfigDto(
        brightcoveAccountId = brightcoveAccountId.orEmpty(),
        brightcoveKey = brightcoveKey.orEmpty(),
        jwpKey = jwpKey.orEmpty(),
        adsBaseUrl = adsBaseUrl.orEmpty(),
        castReceiverAppId = castReceiverAppId.orEmpty(),
        pauseAdsBaseUrl = pauseAdsBaseUrl.orEmpty(),
        shouldContinueDelayMs = shouldContinueDelayMs ?: 0
    )

/**
 * Both the secret and the URL fall back to an empty string when absent.
 */
fun QobuzConfig.toQobuzConfig() =
    QobuzConfigDto(
        appSecret = appSecret.orEmpty(),
        url = url.orEmpty(),
    )

/**
 * Both service URLs fall back to an empty string when absent.
 */
fun QubApiConfig.toQubApiConfig() =
    QubApiConfigDto(
        libraryServiceUrl = libraryServiceUrl.orEmpty(),
        progressServiceUrl = progressServiceUrl.orEmpty(),
    )

/**
 * The URL and API key each fall back to an empty string. The mobile and search converters below
 * follow the same pattern.
 */
fun QubCdsConfig.toQubCdsConfig() =
    QubCdsConfigDto(
        url = url.orEmpty(),
        apiKey = apiKey.orEmpty()
    )

/**
 * The URL and apiKey fields each fall back to an empty string when absent.
 */
fun QubMobileConfig.toQubMobileConfig() =
    QubMobileConfigDto(
        url = url.orEmpty(),
        apiKey = apiKey.orEmpty()
    )

/**
 * The URL and apiKey fields each fall back to an empty string when absent.
 */
fun QubSearchConfig.toQubSearchConfig() =
    QubSearchConfigDto(
        url = url.orEmpty(),
        apiKey = apiKey.orEmpty()
    )

/**
 * This section has only a URL, which falls back to an empty string.
 */
fun RealEstateConfig.toRealEstateConfig() =
    RealEstateConfigDto(url = url.orEmpty())

/**
 * This section has only a URL, which falls back to an empty string.
 */
fun SlugConfig.toSlugConfig() =
    SlugConfigDto(url = url.orEmpty())

/**
 * A missing appChannels map becomes a new empty HashMap. The URL and token path fall back to empty
 * strings.
 */
fun SocketConfig.toSocketConfig() =
    SocketConfigDto(
        url = url.orEmpty(),
        tokenPath = tokenPath.orEmpty(),
        appChannels = appChannels ?: hashMapOf()
    )

/**
 * The receiver map is passed unchanged to SourceStylesConfigDto. toEnvironmentConfig calls it only
 * when sourceStyles is non-null.
 */
fun Map<String, Map<String, String>>.toSourceStyles() = SourceStylesConfigDto(this)

/**
 * The receiver map is passed unchanged to StylesConfigDto. toEnvironmentConfig calls it only when
 * styles is non-null.
 */
fun Map<String, Map<String, String>>.toStyles() = StylesConfigDto(this)

/**
 * This section has only a URL, which falls back to an empty string.
 */
fun UserConfig.toUserConfig() =
    UserConfigDto(
        url = url.orEmpty()
    )

/**
 * This section has only a URL, which falls back to an empty string.
 */
fun UserPreferencesConfig.toUserPreferencesConfig() =
    UserPreferencesConfigDto(
        url = url.orEmpty()
    )
