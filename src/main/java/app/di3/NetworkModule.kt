package app.di3

import account.AccountUseCase
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import auth.LoginUseCase
import auth.LogoutUseCase
import cast.CastSessionManager
import uj.commands.Executable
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
import json.CoMoshi
import network.MoshiBuilder
import app.library4.LibraryApi
import library.LibraryCache
import library.LibraryEntryMapper
import library.LibraryRepository
import library.LibraryStore
import lifecycle.AppLifecycleObserver
import app.livestream.LiveProgramResolver
import mainthread.MainHandler
import app.messaging.MessageSender
import mobileapi.MobileRetrofitV1Api
import music.MusicCatalogSource
import music.MusicPlayerState
import music.MusicPlaylistSource
import music.MusicRepository
import music.MusicTokenProvider
import network.NetworkClient
import network.NetworkStatus
import app.network.WidgetApi
import notifications.NotificationBuilder
import notifications.NotificationChannelManager
import offline.library.OfflineLibrary
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.schedule3.ChannelScheduleFetcher
import app.search3.FamilyPageSource
import app.permission.PermissionGroupChecker
import app.pfu.PfuMobileApi
import playback.PlaybackSessionManager
import app.player2.PlaybackQueue
import player.PlayerController
import app.prefs2.KeyValueStore
import progression.ProgressionApi
import qub.progression.ProgressionBodyApi
import progressapi.ProgressServiceApi
import qub.QubService
import queue.DownloadQueue
import realestate.RealEstateApi
import app.region2.UserRegionUpdater
import app.region2.UserRegionSaver
import app.remote.EntityApi
import app.remote.ScheduleApi
import uk.melvotor.ChannelScheduleLoader
import uk.melvotor.VideoStreamRefresher
import search3.ContentSearch
import search3.PageFetcher
import app.search.api.SearchApi
import searchusecase.SearchFilterUseCase
import app.search3.SearchResultMarker
import app.search3.SearchSource
import searchusecase.SearchUseCase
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
import un.speaker.ActiveSpeakerItemUseCase
import un.speaker.AvailableSpeakerItemsUseCase
import speakerusecase.SpeakerRouteUseCase
import speakerusecase.SpeakerSelectionUseCase
import stream.StreamUrlResolver
import time.Clock
import app.tracking.AnalyticsTracker
import app.tracking.PlaybackTracker
import app.transactions.TransactionsApi
import app.ui.context.ContextProvider
import usecase.AddToLibraryUseCase
import usecase.AppUpdateSaveUserResponseUseCase
import app.media.api.CarrierChecker
import app.callback2.ContentCallback
import app.media.api.ContentFavoriteService
import app.library2.ContentLibraryActions
import app.media.api.ContentListSource
import usecase.CurrentEntityUseCase
import usecase.DeepLinkRepository
import usecase.DeleteFavoriteUseCase
import usecase.DownloadStateSource
import app.media.api.EntityDetailsSource
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import usecase.GetVersionStatusUseCase
import usecase.RemoveDownloadUseCase
import usecase.UserService
import usecase.UserUseCase
import app.api.user.MobileNetworkApi
import app.api.user.RegionApi
import version.VersionStatusService
import widget.WidgetUpdater

/**
 * Called with a Koin Module to register every definition below. Definitions resolve lazily, so
 * their order here does not matter. A type plus qualifier pair must stay unique, because a second
 * registration either replaces the first or is rejected, depending on Koin's override setting. A
 * single is one shared instance per container; a factory builds a new instance on every get.
 */
internal object NetworkModule : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        // Qualifier strings are matched exactly. A mismatch between a definition name and a
        // get(named(...)) shows up only as a runtime resolution failure, not at compile time.
        module.single<Interceptor>(named("TOKEN_INTERCEPTOR")) {
            TokenInterceptor(get())
        }

        module.single<Interceptor>(named("APIKEY_INTERCEPTOR")) {
            ApiKeyInterceptor()
        }

        module.single<QubService>(named("QUB_RETROFIT")) {
            QubService.build(
                timeoutInSeconds = 10L,
                mobileApiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        module.single<RealEstateApi>(named("REAL_ESTATE_RETROFIT")) {
            RealEstateApi.build(
                timeoutInSeconds = 5L,
                mobileApiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // The search client explicitly passes null for the token interceptor, so its requests
        // carry the API key interceptor but not the token one. Every other client built in this
        // module with explicit interceptors gets both.
        module.single<SearchApi>(named("QUB_SEARCH_RETROFIT")) {
            SearchApi.build(
                timeoutInSeconds = 5L,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = null
            )
        }

        module.single<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT")) {
            ProgressServiceApi.build(
                timeoutInSeconds = 10L,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // This is a second, separate singleton with the same interceptors, differing only by its
        // 2-second timeout against 10 seconds above. Callers pick it by name, so renaming either
        // qualifier must be mirrored in the progression wrappers below.
        module.single<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT")) {
            ProgressServiceApi.build(
                timeoutInSeconds = 2L,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        module.single<MobileNetworkApi>(named("USER_RETROFIT")) {
            MobileNetworkApi.build(
                timeoutInSeconds = 5L,
                mobileApiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        module.single<RegionApi>(named("USER_PREFERENCES_RETROFIT")) {
            RegionApi.build(
                timeoutInSeconds = 5,
                apiKeyInterceptor = get(named("APIKEY_INTERCEPTOR")),
                authTokenInterceptor = get(named("TOKEN_INTERCEPTOR"))
            )
        }

        // Each of these CoMoshi factories builds a fresh instance per request, so adapter state is
        // never shared between consumers.
        module.factory<CoMoshi>(named("SIMPLE_MOSHI")) {
            CoMoshi()
        }

        module.factory<CoMoshi>(named("QUB_NETWORK_MOSHI")) {
            CoMoshi.build(addSerializerAdapters = false, addDeserializerAdapters = false)
        }

        // Only this variant enables deserializer adapters. The other three qualified builds are
        // configured identically but kept under separate names, so changing one leaves the rest
        // untouched.
        module.factory<CoMoshi>(named("QUB_CDS_NETWORK_MOSHI")) {
            CoMoshi.build(addSerializerAdapters = false, addDeserializerAdapters = true)
        }

        module.factory<CoMoshi>(named("QUB_SEARCH_MOSHI")) {
            CoMoshi.build(addSerializerAdapters = false, addDeserializerAdapters = false)
        }

        module.factory<CoMoshi>(named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI")) {
            CoMoshi.build(addSerializerAdapters = false, addDeserializerAdapters = false)
        }

        module.single<MobileRetrofitV1Api>(named("QUB_MOBILE_RETROFIT_V1")) {
            MobileRetrofitV1Api.build()
        }

        // This is a separate singleton from the default build above. Both can be alive at once,
        // each with its own timeout.
        module.single<MobileRetrofitV1Api>(named("QUB_MOBILE_RETROFIT_V1_10SEC_TIMEOUT")) {
            MobileRetrofitV1Api.build(timeoutInSeconds = 10L)
        }

        module.single<PfuMobileApi>(named("QUB_MOBILE_RETROFIT_V2")) {
            PfuMobileApi.build()
        }

        module.single<EntityApi>(named("QUB_CDS_RETROFIT")) {
            // okHttpClient is resolved without a qualifier, so it binds to whichever unnamed
            // definition of that type the container holds.
            EntityApi.build(okHttpClient = get())
        }

        module.single<SlugApi>(named("SLUG_SERVICE_RETROFIT")) {
            SlugApi.build(okHttpClient = get())
        }

        module.factory<ContentSearch> {
            ContentSearch(get())
        }

        module.single<ContextProvider> {
            ContextProvider(get())
        }

        module.single<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE")) {
            // The explicit type argument and qualifier are needed because two ProgressServiceApi
            // singletons are registered. This one wraps the 10-second client; the next definition
            // wraps the 2-second one. Swapping the names silently swaps the timeouts.
            ProgressionBodyApi(get<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT")))
        }

        module.single<ProgressionBodyApi>(named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT")) {
            // This wrapper goes with the 2-second client, for calls that must give up quickly.
            ProgressionBodyApi(get<ProgressServiceApi>(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT")))
        }

        module.single<PermissionGroupChecker> {
            // The constructor is given the Application rather than an Activity, so this long-lived
            // singleton does not keep a screen alive.
            PermissionGroupChecker.build(applicationContext = get<Application>())
        }

        module.factory<UserService> {
            // USER_RETROFIT resolves to the MobileNetworkApi singleton, with a 5-second timeout
            // and both interceptors. Being a factory, each UserService is new but shares that one
            // client.
            UserService.build(networkService = get(named("USER_RETROFIT")))
        }

        module.factory<ContentListSource> {
            ContentListSource(get())
        }

        module.factory<ContentLibraryActions> {
            ContentLibraryActions(get())
        }

        // The four filters are built the same way and differ only by qualifier. Each get returns a
        // new instance, so nothing set on one filter reaches another.
        module.factory<DeepLinkFilter>(named("QUB_DEEP_LINK_FILTER")) {
            DeepLinkFilter(get())
        }

        module.factory<DeepLinkFilter>(named("NEWSLETTER_DEEP_LINK_FILTER")) {
            DeepLinkFilter(get())
        }

        module.factory<DeepLinkFilter>(named("WEB_DEEP_LINK_FILTER")) {
            DeepLinkFilter(get())
        }

        module.factory<DeepLinkFilter>(named("RELATIVE_DEEP_LINK_FILTER")) {
            DeepLinkFilter(get())
        }

        module.factory<DeepLinkRepository> {
            DeepLinkRepository(get())
        }

        module.factory<GetEntityDetailsUseCase> {
            GetEntityDetailsUseCase(get())
        }

        module.factory<GetEntityDetailsWithProgressionUseCase> {
            GetEntityDetailsWithProgressionUseCase(get())
        }

        module.factory<GetStateFavoriteUseCase> {
            GetStateFavoriteUseCase(get())
        }

        // The five search use cases are constructed identically. The qualifier is the only thing
        // that tells them apart for callers.
        module.factory<SearchUseCase>(named("QUB_TV_SEARCH_USECASE")) {
            SearchUseCase(get())
        }

        module.factory<SearchUseCase>(named("QUB_UNIVERSAL_SEARCH_USECASE")) {
            SearchUseCase(get())
        }

        module.factory<SearchUseCase>(named("JDX_SEARCH_USECASE")) {
            SearchUseCase(get())
        }

        module.factory<SearchUseCase>(named("TVAN_SEARCH_USECASE")) {
            SearchUseCase(get())
        }

        module.factory<SearchUseCase>(named("TVAS_SEARCH_USECASE")) {
            SearchUseCase(get())
        }

        module.factory<SearchSource> {
            SearchSource(get())
        }

        // The search and library filter use cases are built the same way and are distinct only by
        // name.
        module.factory<SearchFilterUseCase>(named("UNIVERSAL_SEARCH_FILTER_USECASE")) {
            SearchFilterUseCase(get())
        }

        module.factory<SearchFilterUseCase>(named("UNIVERSAL_LIBRARY_FILTER_USECASE")) {
            SearchFilterUseCase(get())
        }

        module.factory<FamilyPageSource> {
            FamilyPageSource(get())
        }

        module.factory<ChannelScheduleFetcher> {
            ChannelScheduleFetcher(get())
        }

        module.factory<AddToLibraryUseCase> {
            AddToLibraryUseCase(get())
        }

        module.factory<DeleteFavoriteUseCase> {
            DeleteFavoriteUseCase(get())
        }

        module.factory<CurrentEntityUseCase> {
            CurrentEntityUseCase(get())
        }

        module.factory<GetVersionStatusUseCase> {
            PlatformNameProviderFactory(it)
        }

        module.factory<AppUpdateSaveUserResponseUseCase> {
            ProfileProviderFactory(it)
        }

        module.factory<MessageSender> {
            MessageSender(get())
        }

        module.factory<ProgressionApi> {
            ProgressionApi(get())
        }

        module.factory<RemoveDownloadUseCase> {
            RemoveDownloadUseCase(get())
        }

        module.single<SessionStore> {
            SessionStore(get())
        }

        module.single<DownloadManagerService> {
            DownloadManagerService(get())
        }

        module.single<DownloadManager> {
            // androidContext() only works if an Android context was given when Koin was started.
            // If getSystemService returns null, the non-null cast throws on first resolution
            // instead of handing out a null manager.
            androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

        module.single<FileEncryptionManager> {
            FileEncryptionManager(get())
        }

        module.single<FileEncryptionService> {
            FileEncryptionService(get())
        }

        module.single<ContentDownloader> {
            ContentDownloader(get())
        }

        module.factory<LocalFileResolver> {
            LocalFileResolver(get())
        }

        module.single<KeyValueStore> {
            KeyValueStore(get())
        }

        module.single<PlayerController> {
            PlayerController(get())
        }

        // The three trackers are separate singletons, one per qualifier. Events recorded through
        // one are not seen by the others even though construction is identical.
        module.single<PlaybackTracker>(named("AUDIO_PLAYER_ANALYTICS")) {
            PlaybackTracker(get())
        }

        module.single<PlaybackTracker>(named("VIDEO_PLAYER_ANALYTICS")) {
            PlaybackTracker(get())
        }

        module.single<PlaybackTracker>(named("PLAYER_ANALYTICS")) {
            PlaybackTracker(get())
        }

        module.single<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")) {
            AnalyticsTracker(get())
        }

        module.factory<UserRegionUpdater> {
            UserRegionUpdater(get())
        }

        module.factory<UserRegionSaver> {
            UserRegionSaver(get())
        }

        module.single<SocketClient> {
            SocketClient(get())
        }

        module.factory<UserUseCase> {
            UserUseCase(get())
        }

        module.factory<DownloadStateSource> {
            DownloadStateSource(get())
        }

        module.factory<MusicCatalogSource> {
            MusicCatalogSource(get())
        }

        module.factory<MusicTokenProvider> {
            MusicTokenProvider(get())
        }

        // Registered only under this qualifier. An unqualified get<Clock>() does not match a named
        // definition, so consumers must ask for this exact name.
        module.single<Clock>(named("QUB_MUSIC_AUTH_SERVICE")) {
            Clock(get())
        }

        module.single<TransactionsApi> {
            TransactionsApi(get())
        }

        module.single<DownloadCompletionReceiver> {
            DownloadCompletionReceiver()
        }

        module.single<VersionStatusService> {
            VersionStatusService(get())
        }

        module.single<MoshiBuilder> {
            MoshiBuilder(get())
        }

        module.factory<OfflineLibrary> {
            OfflineLibrary(get())
        }

        module.factory<PageFetcher> {
            PageFetcher(get())
        }

        module.factory<SearchResultMarker> {
            SearchResultMarker(get())
        }

        module.factory<LibraryApi> {
            LibraryApi(get())
        }

        module.factory<LibraryRepository> {
            LibraryRepository(get())
        }

        module.factory<LibraryStore> {
            LibraryStore(get())
        }

        module.factory<LibraryEntryMapper> {
            LibraryEntryMapper(get())
        }

        module.factory<MusicPlaylistSource> {
            MusicPlaylistSource(get())
        }

        module.factory<NetworkStatus> {
            NetworkStatus(get())
        }

        module.factory<EntityDetailsSource> {
            EntityDetailsSource(get())
        }

        module.single<LiveProgramResolver> {
            LiveProgramResolver(get())
        }

        module.single<ScheduleApi> {
            ScheduleApi(get())
        }

        module.factory<StreamUrlResolver> {
            StreamUrlResolver(get())
        }

        module.single<DownloadQueue> {
            DownloadQueue(get())
        }

        module.factory<ChannelScheduleLoader> {
            ChannelScheduleLoader(get())
        }

        module.factory<VideoStreamRefresher> {
            VideoStreamRefresher(get())
        }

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

        module.single<PlaybackQueue> {
            PlaybackQueue(get())
        }

        module.factory<LoginUseCase> {
            LoginUseCase(get())
        }

        module.factory<LogoutUseCase> {
            LogoutUseCase(get())
        }

        module.factory<ContentFavoriteService> {
            ContentFavoriteService(get())
        }

        module.factory<NetworkClient> {
            NetworkClient(get())
        }

        module.factory<WidgetApi> {
            WidgetApi(get())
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
            CarrierChecker(get())
        }

        module.factory<RemoveFavoriteUseCase> {
            RemoveFavoriteUseCase(get())
        }

        module.factory<ContentCallback> {
            ContentCallback(get())
        }

        module.factory<AccountUseCase> {
            AccountUseCase(get())
        }

        module.single<SpeakerItemProvider> {
            SpeakerItemProvider(get())
        }

        module.single<SpeakerItemFactory> {
            SpeakerItemFactory(get())
        }

        module.factory<AvailableSpeakerItemProvider> {
            AvailableSpeakerItemProvider(get())
        }

        module.factory<ActiveSpeakerItemUseCase> {
            ActiveSpeakerItemUseCase(get())
        }

        module.factory<AvailableSpeakerItemsUseCase> {
            AvailableSpeakerItemsUseCase(get())
        }

        module.factory<SpeakerRouteUseCase> {
            SpeakerRouteUseCase(get())
        }

        module.factory<SpeakerSelectionUseCase> {
            SpeakerSelectionUseCase(get())
        }

        module.factory<MainHandler> {
            // This takes no dependencies and is recreated on every request.
            MainHandler()
        }

        module.factory<RouteSpeakerItemProvider> {
            RouteSpeakerItemProvider(get())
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

        module.single<SettingsRepository> {
            SettingsRepository(get())
        }

        module.factory<GetSettingsUseCase> {
            GetSettingsUseCase(get())
        }

        module.factory<Executable> {
            Executable(get())
        }

        module.factory<HistoryRepository> {
            HistoryRepository(get())
        }

        module.factory<WidgetUpdater> {
            WidgetUpdater(get())
        }
    }
}
