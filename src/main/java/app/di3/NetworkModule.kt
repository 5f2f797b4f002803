/*
 * Registers the app's API clients, serializers, use cases, repositories and device services with
 * Koin, as one function that adds definitions to a Module the caller passes in. Koin stores each
 * definition as a lambda and runs it only when its type, and its qualifier if it has one, is first
 * asked for, so the order of registrations here does not matter. A `single` gives every consumer
 * in the container the same instance, and a `factory` builds a new one on each lookup. Definitions
 * reach one another through get(), by type or by name: the two named interceptors feed the API
 * clients, and named clients such as USER_RETROFIT feed the use cases registered further down.
 */
package app.di3

import account.AccountUseCase
import android.app.DownloadManager
import android.content.Context
import auth.LoginUseCase
import auth.LogoutUseCase
import cast.CastSessionManager
import uj.commands.Executable
import identity.AnonymousIdUseCase
import connectivity.ConnectivityMonitor
import app.entitydetails.DeepLinkFilter
import app.download.storage.ContentDownloader
import app.download.storage.DownloadCompletionReceiver
import app.download.storage.DownloadManagerService
import app.download.storage.FileEncryptionManager
import app.download.storage.FileEncryptionService
import app.download.storage.LocalFileResolver
import favorites.AddFavoriteUseCase
import favorites.FavoriteRepository
import favorites.RemoveFavoriteUseCase
import history.HistoryRepository
import network.MoshiBuilder
import serialization.DefaultMoshiBuilder
import app.library4.LibraryApi
import library.LibraryCache
import library.LibraryEntryMapper
import library.LibraryRepository
import store.LibraryStore
import lifecycle.AppLifecycleObserver
import app.livestream.LiveProgramResolver
import threading.MainHandler
import app.messaging.MessageSender
import mobileapi.MobileRetrofitV1Api
import music.MusicCatalogSource
import music.MusicPlayerState
import music.MusicPlaylistSource
import music.MusicRepository
import music.MusicTokenProvider
import network.NetworkClient
import network.NetworkStatus
import app.network4.ConnectivityService
import app.network2.ApiKeyInterceptor
import app.network.WidgetApi
import notifications.NotificationBuilder
import notifications.NotificationChannelManager
import offline.library.OfflineLibrary
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import usecase.VideoPlaylistService
import app.home.usecase.HomePageProvider
import content.LazyContentLoader
import browse.BrowseStateCache
import app.home.usecase.HomePageContentUseCase
import app.api.media.ContentApi
import app.slug.SlugServiceProvider
import app.realestate.GetRealEstateTransactionsUseCase
import dialog.MessageDialogHelper
import app.di4.DialogPresenterDefinition
import download.DownloadManager2
import timer.RadioScheduleTimer
import timer.TimerWrapper
import nexttracks.GetNextTracksUseCase
import usecase.GetTrackListWithDetailsUseCase
import domain.LoadRecommendationsService
import domain.RecommendationsByTypeProvider
import domain.RecommendationsProviderSource
import recommendation.LoadRecommendationsServiceUseCase
import com.sydarix.qub.common.configuration.ConfigPlatformName
import io.UserPreferencesProvider
import app.schedule3.ChannelScheduleFetcher
import app.search3.FamilyPageSource
import app.permission.PermissionGroupChecker
import app.pfu.PfuMobileApi
import playback.PlaybackSessionManager
import app.player2.PlaybackQueue
import player.DefaultPlaybackQueue
import app.player2.PlayerController
import app.prefs2.KeyValueStore
import qub.progression.ProgressionApi
import app.content2.ProgressionLoader
import progression2.GetProgressionUseCase
import qub.progression.ProgressionBodyApi
import progressapi.ProgressServiceApi
import qubapi.QubService
import queue.DownloadQueue
import realestateapi.RealEstateApi
import app.region2.UserRegionUpdater
import app.region2.UserRegionSaver
import app.remote.EntityApi
import app.remote.ScheduleApi
import app.schedule.ChannelScheduleLoader
import app.schedule.VideoStreamRefresher
import search3.ContentSearch
import search3.PageFetcher
import app.search.api.SearchApi
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.search3.SearchResultMarker
import app.search3.SearchSource
import search.SearchRepository
import domain.AudioSource
import usecase.ExtraPairUseCase
import usecase.ExtraPairWrapper
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import app.content.model.ContentInfo
import app.library5.FetchOfflineSectionsUseCase
import app.auth.session.SessionStore
import settings.SettingsRepository
import settingsusecase.GetSettingsUseCase
import share.ShareUseCase
import app.slug.SlugApi
import socket.SocketClient
import app.speaker.AvailableSpeakerItemProvider
import app.speaker.RouteSpeakerItemProvider
import app.speaker.SpeakerItemFactory
import app.speaker.SpeakerItemProvider
import bluetooth.BluetoothA2dpWrapper
import bluetooth.BluetoothProvider
import un.speaker.SpeakerRouter
import usecase.ChangeSpeakerUseCase
import usecase.ShouldDismissSpeakerMenuUseCase
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase
import speakerusecase.SpeakerRouteUseCase
import speakerusecase.SpeakerSelectionUseCase
import stream.StreamUrlResolver
import clock.Clock
import clock.SystemClock
import app.tracking.AnalyticsTracker
import app.tracking.PlaybackTracker
import app.transactions.TransactionsApi
import app.realestate.RealEstateProvider
import app.ui.context.ContextProvider
import app.ui.context.AppContextProvider
import usecase.AddToLibraryUseCase
import usecase.AppUpdateSaveUserResponseUseCase
import app.media.api.CarrierChecker
import app.callback2.ContentCallback
import app.media.api.ContentFavoriteService
import app.library2.ContentLibraryActions
import app.download.usecase.DownloadContentUseCase
import app.media.api.ContentListSource
import usecase.CurrentEntityUseCase
import progression2.CurrentEntityAdapter
import app.domain.DeepLinkRepository
import usecase.DeleteFavoriteUseCase
import usecase.DownloadStateSource
import app.media.api.EntityDetailsSource
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import usecase.GetVersionStatusUseCase
import usecase.RemoveDownloadUseCase
import usecase.UserService
import app.user.UserUseCase
import app.api.user.MobileNetworkApi
import app.api.user.RegionApi
import version.VersionStatusService
import widget.WidgetUpdater

/**
 * Implementing (Module) -> Unit lets this object be called like a function, NetworkModule(module),
 * to add its definitions to that module. It holds no state, so calling it on another module
 * registers the same keys there too.
 */
internal object NetworkModule : (Module) -> Unit {
    /**
     * Nothing is built while this runs. Each lambda is only stored, and on lookup it runs with
     * `this` as the resolving Scope and `it` as the ParametersHolder the caller passed to get().
     * Lambdas that pass only `it` on hand their factory no scope.
     */
    override operator fun invoke(module: Module) {
        // Both interceptors are singles, so every client below that fetches them by these two
        // names shares one token interceptor instance and one API key interceptor instance.
        module.single<Interceptor>(named("TOKEN_INTERCEPTOR")) {
            ConnectAuthInterceptorProvider(this, it)
        }

        module.single<Interceptor>(named("APIKEY_INTERCEPTOR")) {
            ApiKeyInterceptor()
        }

        // Like every named definition here, QubService is found only with its qualifier. An
        // unqualified get<QubService>() does not reach this definition.
        module.single<QubService>(named("QUB_RETROFIT")) {
            ApiServiceDefinition(this, it)
        }

        // The timeouts differ by client: 5 seconds here, 10 and 2 for the two progress clients,
        // and 10 for the second mobile v1 client. The first mobile v1 client keeps whatever
        // build() uses by default.
        module.single<RealEstateApi>(named("REAL_ESTATE_RETROFIT")) {
            RealEstateApi.build(
                timeoutInSeconds = 5L,
                mobileApiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // The search client passes the token interceptor and leaves the API key interceptor at
        // RetrofitProvider's default.
        module.single<SearchApi>(named("QUB_SEARCH_RETROFIT")) {
            SearchApiDefinition(it)
        }

        // This uses the same builder and interceptors as the 2-second variant below. Only the
        // timeout and the name differ, so a caller chooses the time limit by choosing the
        // qualifier.
        module.single<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT")) {
            ProgressServiceApi.build(
                timeoutInSeconds = 10L,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // This is a separate singleton built with timeoutInSeconds = 2 instead of 10, so the two
        // progress names each hold their own client object.
        module.single<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT")) {
            ProgressServiceApi.build(
                timeoutInSeconds = 2L,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // UserService below fetches this client by the USER_RETROFIT name, so a change to this
        // qualifier has to be made there as well.
        module.single<MobileNetworkApi>(named("USER_RETROFIT")) {
            MobileNetworkApiProvider(this, it)
        }

        module.single<RegionApi>(named("USER_PREFERENCES_RETROFIT")) {
            RegionApiDefinition(this, it)
        }

        // Each of these MoshiBuilder factories builds a fresh instance per request, so adapter state is
        // never shared between consumers.
        module.factory<MoshiBuilder>(named("SIMPLE_MOSHI")) {
            EmptyDefinitionAlt(this, it)
        }

        module.factory<MoshiBuilder>(named("QUB_NETWORK_MOSHI")) {
            DefaultAdapterFactory(it)
        }

        module.factory<MoshiBuilder>(named("QUB_CDS_NETWORK_MOSHI")) {
            DefaultSerializerFactory(it)
        }

        module.factory<MoshiBuilder>(named("QUB_SEARCH_MOSHI")) {
            EmptyDefinition(this, it)
        }

        module.factory<MoshiBuilder>(named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI")) {
            MoshiBuilderFactory.INSTANCE(this, it)
        }

        // This and the next definition are both MobileRetrofitV1Api singles. This one calls
        // build() with no arguments and the next passes 10 seconds, and each name keeps its own
        // instance.
        module.single<MobileRetrofitV1Api>(named("QUB_MOBILE_RETROFIT_V1")) {
            MobileRetrofitV1Api.build()
        }

        module.single<MobileRetrofitV1Api>(named("QUB_MOBILE_RETROFIT_V1_10SEC_TIMEOUT")) {
            MobileRetrofitV1Api.build(timeoutInSeconds = 10L)
        }

        module.single<PfuMobileApi>(named("QUB_MOBILE_RETROFIT_V2")) {
            MobileApiDefinition(this, it)
        }

        module.single<EntityApi>(named("QUB_CDS_RETROFIT")) {
            EntityApiProvider(this, it)
        }

        module.single<SlugApi>(named("SLUG_SERVICE_RETROFIT")) {
            SlugApiProvider(this, it)
        }

        // This is an unnamed factory, so every get<ContentSearch>() runs SearchRetrofitFactory
        // again and returns a new object.
        module.factory<ContentSearch> {
            SearchRetrofitFactory(this, it)
        }

        // androidContext() works only when the Koin container was started with an Android context;
        // otherwise resolving ContextProvider throws. Because this is a single, the context is
        // wrapped once.
        module.single<ContextProvider> {
            AppContextProvider(androidContext())
        }

        // These two are ProgressionBodyApi, a different type from the ProgressServiceApi
        // registered under the similar QUB_PROGRESS_RETROFIT names. A lookup needs both the right
        // type and the right name.
        module.single<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE")) {
            ProgressRetrofitFactory(this, it)
        }

        module.single<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT")) {
            ProgressRetrofitTimeoutFactory(this, it)
        }

        module.single<PermissionGroupChecker> {
            PermissionCheckerFactory(this, it)
        }

        module.factory<ExtraPairUseCase> {
            ExtraPairFactory(this, it)
        }

        module.factory<ExtraPairWrapper> {
            ExtraPairWrapperFactory(this, it)
        }

        // USER_RETROFIT is a singleton, but UserService is a factory, so each lookup wraps the
        // same network client in a new service.
        module.factory<UserService> {
            UserService.build(networkService = get(named("USER_RETROFIT")))
        }

        module.factory<ContentListSource> {
            ContentListSourceFactory.INSTANCE(this, it)
        }

        // The third argument is resolved by the ANALYTICS_EVENT_SERVICE name, which the
        // AnalyticsTracker single further down carries. The first two are resolved by type alone,
        // so the constructor's parameter types decide which unnamed definitions fill them.
        module.factory<ContentLibraryActions> {
            DownloadContentUseCase(get(), get(), get(named("ANALYTICS_EVENT_SERVICE")))
        }

        // All four deep link filters run ContentClientFactory with only the caller's parameters.
        // The registration passes nothing that depends on the name, so the qualifier does nothing
        // more than select the definition at lookup.
        module.factory<DeepLinkFilter>(named("QUB_DEEP_LINK_FILTER")) {
            ContentClientFactory(it)
        }

        module.factory<DeepLinkFilter>(named("NEWSLETTER_DEEP_LINK_FILTER")) {
            ContentClientFactory(it)
        }

        module.factory<DeepLinkFilter>(named("WEB_DEEP_LINK_FILTER")) {
            ContentClientFactory(it)
        }

        module.factory<DeepLinkFilter>(named("RELATIVE_DEEP_LINK_FILTER")) {
            ContentClientFactory(it)
        }

        module.factory<DeepLinkRepository> {
            DeepLinkRepositoryFactory.INSTANCE(this, it)
        }

        module.factory<GetEntityDetailsUseCase> {
            GetEntityDetailsUseCaseFactory.INSTANCE(this, it)
        }

        // Both arguments are unnamed lookups, resolved from the types of the constructor's
        // parameters.
        module.factory<GetEntityDetailsWithProgressionUseCase> {
            GetEntityDetailsWithProgressionUseCase(get(), get())
        }

        module.factory<ProgressionLoader> {
            ProgressionLoader(get())
        }

        module.factory<GetStateFavoriteUseCase> {
            FavoriteStateFactory(this, it)
        }

        // The five search sources are told apart for callers by the qualifier alone.
        module.factory<SearchSource<List<ContentDto>>>(named("QUB_TV_SEARCH_USECASE")) {
            ChannelVideoShowSearchDefinition(it)
        }

        // Koin keys definitions by class without type arguments, so these are keyed on
        // SearchSource plus the qualifier. The unnamed definition below is the one an unqualified
        // get returns, whatever type argument the caller writes.
        module.factory<SearchSource<UniversalSearchResponse>>(named("QUB_UNIVERSAL_SEARCH_USECASE")) {
            SearchResultDefinition(it)
        }

        module.factory<SearchSource<List<ContentDto>>>(named("JDX_SEARCH_USECASE")) {
            StoryVideoSearchDefinition(this, it)
        }

        module.factory<SearchSource<List<ContentDto>>>(named("TVAN_SEARCH_USECASE")) {
            CustomPageStorySearchFactory(this, it)
        }

        module.factory<SearchSource<List<ContentDto>>>(named("TVAS_SEARCH_USECASE")) {
            CustomPageStoryVideoSearchFactory(this, it)
        }

        // This builds the same SearchResultDefinition as QUB_UNIVERSAL_SEARCH_USECASE, but without
        // a name. Being a factory, each lookup through either key builds its own object.
        module.factory<SearchSource<UniversalSearchResponse>> {
            SearchResultDefinition(it)
        }

        module.factory<SearchRepository> {
            SearchProvider(this, it)
        }

        // The search and library filters are distinct only by name.
        module.factory<SearchResultMarker<UniversalSearchResponse>>(named("UNIVERSAL_SEARCH_FILTER_USECASE")) {
            UniversalSearchProvider(this, it)
        }

        module.factory<SearchResultMarker<List<ContentInfo>>>(named("UNIVERSAL_LIBRARY_FILTER_USECASE")) {
            OfflineSectionsLoaderProvider(this, it)
        }

        // The offline sections source that OfflineSectionsLoaderProvider resolves.
        module.factory<FetchOfflineSectionsUseCase> {
            OfflineSectionsProviderFactory(this, it)
        }

        // These three home and family factories receive only the parameters, so the scope gives
        // them nothing through this call.
        module.factory<FamilyPageSource> {
            FamilyPageSourceFactory(it)
        }

        module.factory<HomePageProvider> {
            HomePageProviderFactory(it)
        }

        module.factory<HomePageContentUseCase> {
            HomePageUseCaseFactory(it)
        }

        module.factory<ChannelScheduleFetcher> {
            ChannelScheduleFetcherFactory(this, it)
        }

        module.factory<AddToLibraryUseCase> {
            AddToLibraryFactory(this, it)
        }

        module.factory<DeleteFavoriteUseCase> {
            DeleteFavoriteFactory(this, it)
        }

        // The use case type is filled by an adapter class from progression2. Callers asking for
        // CurrentEntityUseCase get a new CurrentEntityAdapter each time.
        module.factory<CurrentEntityUseCase> {
            CurrentEntityAdapter(get())
        }

        module.factory<GetVersionStatusUseCase> {
            GetVersionStatusUseCaseFactory(it)
        }

        // The platform the app reports to the version check, the analytics and the services'
        // platform header, as it names itself to the configuration server.
        module.single(named("PLATFORM_NAME")) {
            // An enum's name property returns the constant's declared identifier as a String. The
            // type of this single is therefore String, and lookups must be
            // get<String>(named("PLATFORM_NAME")).
            ConfigPlatformName.ANDROIDTVAPP.name
        }

        // This holds the same value as PLATFORM_NAME under a second name. Changing one lambda
        // changes only the consumers of that name.
        module.single(named("PLATFORM_HEADER_NAME")) {
            ConfigPlatformName.ANDROIDTVAPP.name
        }

        // The recommendations the player queues next, of a type, from the mobile service.
        module.factory<LoadRecommendationsService> {
            // `binds` also answers get<LoadRecommendationsServiceUseCase>() with this same
            // definition. Because it is a factory, a lookup through either type builds a new
            // object, and the two types never share one.
            RecommendationsUseCaseFactory.INSTANCE(this, it)
        } binds arrayOf(LoadRecommendationsServiceUseCase::class)

        module.factory<RecommendationsByTypeProvider> {
            ServiceFactoryDefinition(it)
        }

        module.factory<RecommendationsProviderSource> {
            ConnectionStateFactory(it)
        }

        // The player's queue: a track list with its details, the episodes that follow one.
        module.factory<GetTrackListWithDetailsUseCase> {
            // Unlike most registrations here, these three are built with their constructors
            // directly. GetNextTracksUseCase takes no dependencies, so each lookup simply creates
            // a new instance.
            GetTrackListWithDetailsUseCase(get())
        }

        module.factory<GetNextTracksUseCase> {
            GetNextTracksUseCase()
        }

        module.factory<VideoPlaylistService> {
            VideoPlaylistService(get())
        }

        // The progressions the entity details are read with, from the progress service.
        module.factory<app.progression.api.ProgressionApi> {
            // The type is written out in full because ProgressionApi from qub.progression is
            // imported and registered separately further down. They are two distinct keys.
            ProgressServiceProvider(this, it)
        }

        // The timers of the radio schedule's refresh and of the pages' refresh state.
        module.factory<RadioScheduleTimer> {
            // Both timers are factories, so each consumer gets its own timer object rather than a
            // shared one.
            RadioScheduleTimer()
        }

        module.factory<TimerWrapper> {
            TimerWrapper()
        }

        // What the browse, home and page screens, the commands and the deep links read, built by
        // the factories here that nothing registered.
        module.single<BrowseStateCache> {
            // This is the only single in this group. Every consumer that resolves BrowseStateCache
            // sees the same instance and its state, while the loader, content API and slug
            // provider next to it are rebuilt on each lookup.
            BrowseStateCacheFactory.INSTANCE(this, it)
        }

        module.factory<LazyContentLoader> {
            LazyContentLoaderProvider(this, it)
        }

        module.factory<ContentApi> {
            AudioContentApiFactory.INSTANCE(this, it)
        }

        module.factory<SlugServiceProvider> {
            SlugServiceFactory(it)
        }

        module.factory<GetRealEstateTransactionsUseCase> {
            GetRealEstateTransactionsUseCase(get())
        }

        module.factory<MessageDialogHelper> {
            DialogPresenterDefinition(this, it)
        }

        // `binds` makes this same ProfileProviderFactory definition resolvable as
        // UserPreferencesProvider too, with a new object per lookup through either type.
        module.factory<AppUpdateSaveUserResponseUseCase> {
            ProfileProviderFactory(it)
        } binds arrayOf(UserPreferencesProvider::class)

        module.factory<MessageSender> {
            // MessageSenderFactory() makes a new factory object on every lookup and then calls it
            // with the scope and parameters. Elsewhere here a shared INSTANCE is reused or a
            // function is called directly.
            MessageSenderFactory()(this, it)
        }

        // This ProgressionApi is the qub.progression type, implemented by GetProgressionUseCase.
        // It shares no key with app.progression.api.ProgressionApi above.
        module.factory<ProgressionApi> {
            GetProgressionUseCase(get())
        }

        module.factory<RemoveDownloadUseCase> {
            RemoveDownloadUseCaseFactory.INSTANCE(this, it)
        }

        module.factory<AudioSource> {
            AudioSourceFactory.INSTANCE(this, it)
        }

        // Because it is named QUB_MUSIC_AUTH_SERVICE, this SessionStore does not answer an
        // unqualified get<SessionStore>().
        module.single<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")) {
            SessionStoreFactory.INSTANCE(this, it)
        }

        // The download manager service, the two encryption types and ContentDownloader are all
        // singles, so one instance of each is shared across the container.
        module.single<DownloadManagerService> {
            DownloadManagerServiceDefinition(it)
        }

        module.single<DownloadManager> {
            // getSystemService returns a platform type, and the cast throws instead of storing
            // null if no service comes back. As a single, the lookup happens once per container.
            androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

        module.single<FileEncryptionManager> {
            FileEncryptionManagerFactory(it)
        }

        module.single<FileEncryptionService> {
            FileEncryptionServiceDefinition(it)
        }

        module.single<ContentDownloader> {
            ContentDownloaderDefinition(it)
        }

        // The download queue the download state and removal use cases read.
        module.single<DownloadManager2> {
            DownloadServiceDefinition(this, it)
        }

        module.factory<LocalFileResolver> {
            LocalFileResolverDefinition(this, it)
        }

        // KeyValueStore is a single, so every consumer that resolves it by type works on one store
        // instance.
        module.single<KeyValueStore> {
            KeyValueStoreFactory.INSTANCE(this, it)
        }

        // app.player2.PlayerController (imported) and player.PlayerController (written in full
        // below) are different classes. Each single has its own key, and neither replaces the
        // other.
        module.single<PlayerController> {
            PlayerServiceDefinition(this, it)
        }

        // The reference-entity resolver that the feed and multi-content screens take.
        module.single<player.PlayerController> {
            PlayerControllerProvider(this, it)
        }

        // There are three PlaybackTracker singles, told apart by name and each built by a
        // different provider. An unqualified get<PlaybackTracker>() finds none of them.
        module.single<PlaybackTracker>(named("AUDIO_PLAYER_ANALYTICS")) {
            AnalyticsDefinition(this, it)
        }

        module.single<PlaybackTracker>(named("VIDEO_PLAYER_ANALYTICS")) {
            EventAnalyticsProvider(this, it)
        }

        module.single<PlaybackTracker>(named("PLAYER_ANALYTICS")) {
            PlayerAnalyticsProvider(this, it)
        }

        // This is the tracker that the DownloadContentUseCase registration above takes by name.
        module.single<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")) {
            AnalyticsServiceProvider(this, it)
        }

        module.factory<UserRegionUpdater> {
            UserRegionUpdaterFactory(it)
        }

        module.factory<UserRegionSaver> {
            UserRegionSaverDefinition(this, it)
        }

        // The middle argument is looked up by the QUB_SOCKET_SERVICE_AUTH_SERVICE name, and the
        // first and third by type only. As a single, the container keeps one SocketClient.
        module.single<SocketClient> {
            SocketClient(get(), get(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")), get())
        }

        module.factory<UserUseCase> {
            CarrierEligibilityCheckerProvider(this, it)
        }

        module.factory<DownloadStateSource> {
            DownloadStateSourceFactory.INSTANCE(this, it)
        }

        module.factory<MusicCatalogSource> {
            MusicCatalogSource(get())
        }

        module.factory<MusicTokenProvider> {
            MusicTokenProvider(get())
        }

        // One SystemClock serves every consumer that asks for Clock by type.
        module.single<Clock> {
            SystemClock()
        }

        // The one argument is resolved by type alone, not by the REAL_ESTATE_RETROFIT name used
        // above.
        module.single<TransactionsApi> {
            RealEstateProvider(get())
        }

        module.single<DownloadCompletionReceiver> {
            DownloadCompletionReceiver()
        }

        module.single<VersionStatusService> {
            VersionStatusServiceFactory(this, it)
        }

        // DefaultMoshiBuilder is referenced without a constructor call. This unnamed single is
        // what an unqualified get<MoshiBuilder>() returns, not any of the five named factories
        // above.
        module.single<MoshiBuilder> {
            DefaultMoshiBuilder
        }

        module.factory<OfflineLibrary> {
            createOfflineLibraryFactory(this, it)
        }

        module.factory<PageFetcher> {
            PageFetcherFactory(it)
        }

        // This is UniversalSearchProvider again, without a name. An unqualified lookup of
        // SearchResultMarker lands here, while UNIVERSAL_SEARCH_FILTER_USECASE builds the same
        // class under its own key.
        module.factory<SearchResultMarker<UniversalSearchResponse>> {
            UniversalSearchProvider(this, it)
        }

        module.factory<LibraryApi> {
            ApiFactoryDefinition(it)
        }

        // The repository, the entry mapper and the playlist source here are each built per lookup
        // from one dependency resolved by type.
        module.factory<LibraryRepository> {
            LibraryRepository(get())
        }

        module.factory<LibraryStore> {
            libraryStoreFactory(this, it)
        }

        module.factory<LibraryEntryMapper> {
            LibraryEntryMapper(get())
        }

        module.factory<MusicPlaylistSource> {
            MusicPlaylistSource(get())
        }

        // ConnectivityService fills the NetworkStatus type with three by-type lookups. Because it
        // is a factory, each consumer gets its own instance.
        module.factory<NetworkStatus> {
            ConnectivityService(get(), get(), get())
        }

        module.factory<EntityDetailsSource> {
            EntityDetailsSourceDefinition(it)
        }

        module.single<LiveProgramResolver> {
            LiveProgramResolverFactory(this, it)
        }

        module.single<ScheduleApi> {
            ChannelScheduleServiceProvider(this, it)
        }

        module.factory<StreamUrlResolver> {
            StreamUrlResolver(get())
        }

        // DownloadQueue is a single, so the container holds one queue object.
        module.single<DownloadQueue> {
            DownloadQueue(get())
        }

        module.factory<ChannelScheduleLoader> {
            ChannelScheduleLoaderFactory(this, it)
        }

        module.factory<VideoStreamRefresher> {
            VideoStreamRefresherFactory(this, it)
        }

        // LibraryCache, AppLifecycleObserver, FavoriteRepository, ConnectivityMonitor and
        // CastSessionManager are singles. Each is built on its first lookup and shared after that.
        module.single<LibraryCache> {
            LibraryCache(get())
        }

        module.single<AppLifecycleObserver> {
            AppLifecycleObserver(get())
        }

        module.single<FavoriteRepository> {
            FavoriteRepository(get())
        }

        module.single<ConnectivityMonitor> {
            ConnectivityMonitor(get())
        }

        module.single<CastSessionManager> {
            CastSessionManager(get())
        }

        // DefaultPlaybackQueue takes no dependencies. As a single, it is the one queue every
        // PlaybackQueue consumer shares.
        module.single<PlaybackQueue> {
            DefaultPlaybackQueue()
        }

        module.factory<LoginUseCase> {
            LoginUseCase(get())
        }

        module.factory<LogoutUseCase> {
            LogoutUseCase(get())
        }

        module.factory<ContentFavoriteService> {
            ContentFavoriteServiceFactory.INSTANCE(this, it)
        }

        module.factory<NetworkClient> {
            NetworkClient(get())
        }

        module.factory<WidgetApi> {
            WidgetApiFactory.INSTANCE(this, it)
        }

        module.single<MusicRepository> {
            MusicRepository(get())
        }

        module.single<MusicPlayerState> {
            MusicPlayerState(get())
        }

        module.factory<AddFavoriteUseCase> {
            AddFavoriteUseCase(get())
        }

        module.factory<CarrierChecker> {
            CarrierCheckerDefinition(this, it)
        }

        module.factory<RemoveFavoriteUseCase> {
            RemoveFavoriteUseCase(get())
        }

        module.factory<ContentCallback> {
            ContentCallbackFactory.INSTANCE(this, it)
        }

        module.factory<AccountUseCase> {
            AccountUseCase(get())
        }

        // The speaker item provider, the two Bluetooth types and the item factory are singles. The
        // later providers and use cases are factories, with SpeakerRouter as the exception.
        module.single<SpeakerItemProvider> {
            SpeakerItemProviderFactory(this, it)
        }

        module.single<BluetoothProvider> {
            BluetoothProviderFactory.INSTANCE(this, it)
        }

        module.single<BluetoothA2dpWrapper> {
            BluetoothA2dpWrapperFactory.INSTANCE(this, it)
        }

        module.single<SpeakerItemFactory> {
            SpeakerItemFactoryProvider(this, it)
        }

        module.factory<AvailableSpeakerItemProvider> {
            AvailableSpeakerItemProviderFactory.INSTANCE(this, it)
        }

        module.factory<ActiveSpeakerItemUseCase> {
            activeSpeakerItemUseCaseFactory(this, it)
        }

        module.factory<AvailableSpeakerItemsUseCase> {
            AvailableSpeakerItemsFactory(this, it)
        }

        // One definition answers lookups of both SpeakerRouteUseCase and
        // ShouldDismissSpeakerMenuUseCase, and each lookup builds a new SpeakerRouteUseCase.
        module.factory<SpeakerRouteUseCase> {
            SpeakerRouteUseCase(get())
        } binds arrayOf(ShouldDismissSpeakerMenuUseCase::class)

        // This works the same way for ChangeSpeakerUseCase: a lookup of either type runs this
        // lambda and gets a new SpeakerSelectionUseCase.
        module.factory<SpeakerSelectionUseCase> {
            SpeakerSelectionUseCase(get())
        } binds arrayOf(ChangeSpeakerUseCase::class)

        module.single<SpeakerRouter> {
            createSpeakerRepositoryFactory(this, it)
        }

        // MainHandler is a factory reached through a shared INSTANCE, so the factory runs again on
        // every lookup.
        module.factory<MainHandler> {
            MainLooperHandlerFactory.INSTANCE(this, it)
        }

        module.factory<RouteSpeakerItemProvider> {
            RouteSpeakerItemProviderFactory(this, it)
        }

        module.factory<NotificationBuilder> {
            NotificationBuilder(get())
        }

        module.single<NotificationChannelManager> {
            NotificationChannelManager(get())
        }

        module.factory<ShareUseCase> {
            ShareUseCase(get())
        }

        module.single<PlaybackSessionManager> {
            PlaybackSessionManager(get())
        }

        // SettingsRepository is a single and GetSettingsUseCase is a factory, so a new use case
        // object comes back per lookup while the repository instance stays the same.
        module.single<SettingsRepository> {
            SettingsRepository(get())
        }

        module.factory<GetSettingsUseCase> {
            GetSettingsUseCase(get())
        }

        // Any unqualified get<Executable>() returns an AnonymousIdUseCase from this definition.
        module.factory<Executable> {
            AnonymousIdUseCase(get())
        }

        module.factory<HistoryRepository> {
            HistoryRepository(get())
        }

        // Like every factory here, this lambda runs again on each lookup and builds WidgetUpdater
        // from one dependency resolved by type.
        module.factory<WidgetUpdater> {
            WidgetUpdater(get())
        }
    }
}
