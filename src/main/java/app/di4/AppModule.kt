/*
 * Declares the application's Koin dependency graph in one module: view models, paging sources,
 * more-menu factories and commands, player services, and analytics and configuration objects. Most
 * entries hand off to ...Definition functions that receive the resolving Scope and the caller's
 * parameters; the rest build objects inline from get() lookups. Several types are published only
 * under an interface or a string qualifier, so a caller must ask for that exact type or name. The
 * player pieces share state through singles: the shared player view model is also exposed as
 * PlayerStateSource and feeds PlayingStateService and the media-session callback. Definitions that
 * call androidContext() need Koin started with an Android context.
 */
package app.di4

import ads.AdManagerService
import ads.AdManagerServiceImpl
import uj.commands.Executable
import app.analytics.PropertiesProvider
import app.carousel.ContentListUiStateFactory
import app.carousel2.HeroCarouselViewModel
import app.carousel2.Type1CarouselViewModel
import app.carousel2.Type2CarouselViewModel
import app.carousel2.Type3CarouselViewModel
import app.config2.AppConfigSource
import app.moremenu2.ContentMoreMenuUiFactory
import app.player.PlayingStateService
import app.player.session.PlaybackSessionCallback
import android.support.v4.media.session.MediaSessionCompat
import app.player2.PlayerController
import app.player2.MediaPlayerControls
import app.player.BrightcoveVideoPlayer
import app.player.ExoAudioPlayer
import app.player.JWVideoPlayer
import com.sydarix.qub.common.media.PlayerMediaType
import app.socket.PlayerService
import app.region2.UserRegionUpdater
import app.search3.FamilyPageSource
import app.tracking.AnalyticsTracker
import app.auth.session.SessionStore
import browse.BrowseStateCache
import com.bumptech.glide.Glide
import content.LazyContentLoader
import cxense.CxenseViewModel
import usecase.DownloadStateSource
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import logging.Logger2
import navigation.QubNavigationService
import navigation.QubNavigationServiceImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import preferences.PreferencesStore
import reporting.CxenseTracker
import clock.Clock
import ads.AdContainer
import app.analytics.ImpressionBuffer
import app.analytics.StreamingAnalyticsFactory
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.widget.MediaController
import app.ui2.AnalyticsParams
import app.ui2.FragmentNavigator
import app.ui2.GuestRestrictionDialogService
import videoparentheader.DefaultVideoParentHeaderViewModel
import videoparentheader.VideoParentHeaderViewModel
import com.sydarix.qub.toolbox.library.seeAll.LibrarySeeAllViewModel
import toolbox.multicontent.base.MultiContentBase
import search.SearchViewModel
import appconfig.ConfigSource
import audioshow.AudioShowPagingSource
import audioshow.AudioShowViewModel
import app.auth3.AuthCheck
import app.imagecache.CacheInvalidator
import app.browse.ContentPagingSource
import app.browse.PageViewModel
import channel.details.ChannelDetailsPagingSource
import channel.details.ChannelDetailsViewModel
import ul.channels.ChannelPermissionManager
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import app.moremenu.command.AddLastInQueueCommand
import app.moremenu.command.AddSourceToLibraryCommand
import app.moremenu.command.AddToLibraryCommand
import app.moremenu.command.AddTracksToQueueCommand
import app.moremenu.command.CancelDownloadCommand
import app.moremenu.command.CommandProvider
import app.moremenu.command.DownloadCommand
import app.moremenu.command.RemoveDownloadCommand
import app.moremenu.command.RemoveFromLibraryCommand
import app.moremenu.command.RemoveSourceFromLibraryCommand
import app.moremenu.command.ShareContentCommand
import app.comscore.StreamingTracker
import app.config.ConfigViewModel
import content2.ContentCallback
import app.dialogs.ContentDialogDelegate
import coordinator.Coordinator
import cxense.CxenseSource
import app.deeplink.DeepLinkViewModel
import app.deeplink.EmbedLinkHandler
import download.DownloadStateStore
import app.download.state2.DownloadButtonViewModel
import exclusivecontent.ExclusiveContentDialogHost
import dialog.ExclusiveContentDialogService
import features.FeatureChecker
import feed.paging.FeedPagingSource
import feed.paging.FeedViewModel
import app.feed.FeedRegionResolver
import app.browse.home.FamilyBrowseViewModel
import app.browse.home.HomeDataProvider
import app.browse.home.HomePagePagingSource
import app.browse.home.HomeSectionViewModel
import home.HomeServices
import app.home.HomePageViewModel
import app.incentive.IncentiveConnectionService
import app.incentive.IncentiveViewModel
import instantstory.InstantStoryTutorialDialog
import instantstory.InstantStoryViewModel
import ad.interstitial.AdLoader
import ad.interstitial.InterstitialAdViewModel
import app.library.LibraryButtonViewModel
import app.library.LibraryPagingSource
import app.log.CrashlyticsLogger
import app.multicontent2.CompleteInfoService
import app.moremenu.MoreMenuViewModel
import app.moremenu2.AudioMoreMenuUiFactory
import app.moremenu2.AudioShowMoreMenuUiFactory
import app.moremenu2.CustomPageMoreMenuUiFactory
import app.moremenu2.MoreMenuUiFactory
import app.moremenu2.StoryMoreMenuUiFactory
import app.moremenu2.VideoMoreMenuUiFactory
import app.moremenu2.VideoParentMoreMenuUiFactory
import network.ConnectionChecker
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import outline.PositionLabeler
import app.player2.ContentPlaybackController
import app.player.PlayerEventsViewModel
import app.player.PlayerSharedViewModel
import playerstate.PlayerStateSource
import media.player.RefreshController
import app.properties.PropertiesState
import radio.RadioBlockViewModel
import recycler.RecyclerAdapter
import state.RefreshStateObserver
import app.region.UserRegionAdapterViewModel
import remoteconfig.RemoteConfigHolder
import remoteconfig.RemoteConfigInitializer
import app.schedule2.ScheduleViewModel
import search2.SearchStateHolder
import seeall.MultiContentSeeAllPagingSource
import seeall.MultiContentSeeAllViewModel
import settings.SettingsProvider
import speakermenu.SpeakerMenuViewModel
import app.splash.SplashActivityViewModel
import app.sponsors.SponsorsViewModel
import ui.style.StyleProvider
import app.search2.SearchSuggestionPagingSource
import app.search2.SearchSuggestionsViewModel
import app.toolbox.ConfiguredToolbox
import tracking.TrackingService
import app.util3.PropertiesHolder
import app.video.VideoParentPagingSource
import app.video.VideoParentPresenter
import app.video.VideoParentViewModel
import app.videoads.VideoAdUrlBuilder
import app.video4.VideoDetailsPagingSource
import app.video4.VideoDetailsViewModel
import app.video4.PlaybackPositionProvider
import live.stream.VideoStreamPagingSource
import live.stream.VideoStreamViewModel

/**
 * Each get() is resolved by the type of the constructor parameter it fills, so the order of lines
 * here does not matter. Two unqualified definitions of one type could not be told apart. A factory
 * builds a new object on every request. A single is built on first request and then shared for the
 * container's lifetime. Dependencies are looked up only when a definition is first resolved, so a
 * missing binding fails at that point and not when this module is loaded.
 */
val appModule = module {
    // In these Definition calls, this is the Koin Scope doing the resolution and it is the
    // ParametersHolder the caller passed to get or inject, so any parameters reach the builder
    // unchanged.
    factory { SplashActivityViewModelDefinition(this, it) }
    // A factory, so each request gets a new Handler, but all of them post to the main looper and
    // their work runs on the UI thread.
    factory { Handler(Looper.getMainLooper()) }
    // As a single, the parameters in it matter only on the first request that creates the
    // instance; later requests get that same object whatever parameters they pass.
    single { FamilyBrowseViewModelDefinition(this, it) }
    // Gets only the caller's parameters and not the scope, so the Coordinator it builds cannot
    // look up further dependencies through this module.
    factory { CoordinatorDefinition(it) }
    factory { RefreshStateObserverDefinition(this, it) }
    // The viewModel DSL ties the instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes; params is received but not used, and every constructor argument comes
    // from the container.
    viewModel { params ->
        HomePageViewModel(
            pagingSource = get<HomePagePagingSource>(),
            getCompleteInfoService = get<CompleteInfoService>(),
            lazyLoadContentUseCase = get<LazyContentLoader>(),
            shareCommand = get<ShareContentCommand>(),
            clock = get<Clock>(),
            configService = get<AppConfigSource>(),
            advertisementPositionResolver = get<PositionLabeler>(),
        )
    }
    // The home sections share one view-model type and are told apart by qualifier.
    factory(named("HOME_INFO_VIEW_MODEL")) { InfoFamilyViewModelDefinition(this, it) }
    factory(named("HOME_MUSIC_VIEW_MODEL")) { MusicLibraryViewModelDefinition(this, it) }
    factory(named("HOME_TELE_VIEW_MODEL")) { TvaPlusFamilyViewModelDefinition(this, it) }
    factory(named("HOME_RADIO_VIEW_MODEL")) { RadioFamilyViewModelDefinition(this, it) }
    factory(named("HOME_VIDEO_VIEW_MODEL")) { VideoLibraryViewModelDefinition(this, it) }
    factory(named("HOME_LIVRE_VIEW_MODEL")) { BookLibraryViewModelDefinition(this, it) }
    factory(named("HOME_VRAI_VIEW_MODEL")) { FilmLibraryViewModelDefinition(this, it) }
    // Five positional get() calls, each resolved by the type of the matching HomeServices
    // constructor parameter; being a single, all five are fetched once and kept.
    single { HomeServices(get(), get(), get(), get(), get()) }
    factory { VideoDetailsViewModelDefinition(this, it) }
    // The named lookup is required because the player controls are registered only under
    // PLAYER_SERVICE; an unqualified get() would not match that definition.
    factory { PlaybackPositionProvider(get(named("PLAYER_SERVICE"))) }
    factory { VideoStreamViewModelDefinition(this, it) }
    factory { VideoParentViewModelDefinition(this, it) }
    factory { AnalyticsViewModelDefinition2(this, it) }
    // Built without any dependencies and created again on every request, unlike the
    // CxenseDefinition single that follows.
    factory { CxenseSource() }
    single { CxenseDefinition(this, it) }
    // The type arguments on get make the two lookups explicit rather than relying on inference
    // from the constructor.
    viewModel { params ->
        MultiContentSeeAllViewModel(get<MultiContentSeeAllPagingSource>(), get<QubNavigationService>())
    }
    // The SessionStore is the one registered under the QUB_CONNECT_AUTH_SERVICE qualifier; an
    // unqualified SessionStore lookup would not return it.
    viewModel { params ->
        CxenseViewModel(
            configSource = get<AppConfigSource>(),
            cxenseTracker = get<CxenseTracker>(),
            exclusiveContentDialogService = get<ExclusiveContentDialogService>(),
            sessionStore = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
    // Only needs the configuration source; a new instance is created per owner that does not
    // already hold one.
    viewModel { params ->
        ConfigViewModel(configService = get<AppConfigSource>())
    }
    // The analytics tracker is fetched by the ANALYTICS_EVENT_SERVICE qualifier, the same name
    // ChannelDetailsViewModel and SearchViewModel use, so these screens resolve one tracker
    // definition.
    viewModel { params ->
        ScheduleViewModel(
            analyticsEventService = get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            configService = get<AppConfigSource>(),
        )
    }
    // Shares most of its dependencies with HomePageViewModel, plus the analytics tracker and the
    // exclusive-content dialog service.
    viewModel { params ->
        ChannelDetailsViewModel(
            analyticsEventService = get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            channelDetailsPagingSource = get<ChannelDetailsPagingSource>(),
            getCompleteInfoService = get<CompleteInfoService>(),
            lazyLoadContentUseCase = get<LazyContentLoader>(),
            exclusiveContentDialogService = get<ExclusiveContentDialogService>(),
            shareCommand = get<ShareContentCommand>(),
            clock = get<Clock>(),
            configService = get<AppConfigSource>(),
            advertisementPositionResolver = get<PositionLabeler>(),
        )
    }
    factory { PageViewModelDefinition(it) }
    factory { InterstitialAdViewModelDefinition(it) }
    // A single, so the first request's parameters create the AdLoader and every later request
    // receives that instance.
    single { AdLoaderDefinition(it) }
    // Registered as a single rather than through viewModel, so one instance is shared by every
    // requester instead of one per ViewModelStoreOwner.
    single { SearchSuggestionsViewModelDefinition(it) }
    factory { SearchStateHolderDefinition(it) }
    // Built once and then shared, so every class that injects ContentCallback talks to the same
    // object.
    single { ContentCallbackDefinition(this, it) }
    factory { InstantStoryViewModelDefinition(this, it) }
    factory { InstantStoryTutorialDialogDefinition(this, it) }
    factory { LibraryButtonViewModelDefinition(this, it) }
    factory { DownloadButtonViewModelDefinition(this, it) }
    factory { SponsorsViewModelDefinition(this, it) }
    factory { PlayerEventsViewModelDefinition(this, it) }
    factory { RadioBlockViewModelDefinition(this, it) }
    factory { VideoAdUrlBuilderDefinition(this, it) }
    factory { MultiContentSeeAllPagingSourceDefinition(this, it) }
    factory { LibraryPagingSourceDefinition(this, it) }
    factory { HomePagePagingSourceDefinition(this, it) }
    factory { HomeDataProviderDefinition(this, it) }
    factory { ChannelDetailsPagingSourceDefinition(this, it) }
    factory { ContentPagingSourceDefinition(this, it) }
    // The paging sources below are factories, so each request gets a new source with no state
    // carried over from a previous one.
    factory { params ->
        SearchSuggestionPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            fetchSearchSuggestionsUseCase = get<FamilyPageSource>(),
            multiContentStateMapper = get<ContentListUiStateFactory>(),
        )
    }
    // Like the search source, but also receives the feature checker, which the other paging
    // sources here do not get.
    factory { params ->
        VideoParentPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            featureFlagService = get<FeatureChecker>(),
            multiContentStateMapper = get<ContentListUiStateFactory>(),
        )
    }
    factory { params ->
        AudioShowPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            multiContentStateMapper = get<ContentListUiStateFactory>(),
        )
    }
    // Also receives BrowseStateCache, which none of the other inline paging sources take.
    factory { params ->
        FeedPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            browseStateService = get<BrowseStateCache>(),
            multiContentStateMapper = get<ContentListUiStateFactory>(),
        )
    }
    factory { VideoDetailsPagingSourceDefinition(it) }
    factory { VideoStreamPagingSourceDefinition(it) }
    factory { FeedViewModelDefinition(it) }
    // A single, so every feature check across the app goes through one instance built from the
    // first request's parameters.
    single { FeatureCheckerDefinition(it) }
    single { StyleProviderDefinition(this, it) }
    factory { ImpressionBufferDefinition(this, it) }
    factory { DeepLinkViewModelDefinition(this, it) }
    single { EmbedLinkHandlerDefinition(this, it) }
    factory { ConfiguredToolboxDefinition(this, it) }
    factory { PermissionVisitorDefinition(this, it) }
    // Both arguments are inferred from the AdContainer constructor parameter types, so changing
    // those types changes which bindings are looked up.
    factory { AdContainer(get(), get()) }
    single { ConnectionCheckerDefinition(this, it) }
    // Looked up once from the application context and cast to AudioManager; the single keeps that
    // reference for the container's lifetime.
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Created with the application context rather than an activity context, and shared as one
    // instance.
    single { MediaController(androidContext()) }
    factory { VideoAdsPlayerDefinition(this, it) }
    single { CastTrackingDefinition(this, it) }
    single { ChannelPermissionManagerDefinition(this, it) }
    // binds makes the one singleton answer requests for both PlayerSharedViewModel and
    // PlayerStateSource, so readers of player state and callers driving the player see the same
    // object.
    single { PlayerSharedViewModelDefinition(this, it) } binds
        arrayOf(PlayerSharedViewModel::class, PlayerStateSource::class)
    factory { ExclusiveContentDialogServiceDefinition(this, it) }
    factory { ExclusiveContentDialogHost(get()) }
    factory { ContentDialogDelegateDefinition(this, it) }
    // Registered only under MoreMenuUiFactory, so asking for ContentMoreMenuUiFactory by its own
    // type would not resolve; it combines six content-specific factories, each built afresh per
    // request.
    factory<MoreMenuUiFactory> { params ->
        ContentMoreMenuUiFactory(
            audioMoreMenuUiFactory = get<AudioMoreMenuUiFactory>(),
            audioShowMoreMenuUiFactory = get<AudioShowMoreMenuUiFactory>(),
            videoMoreMenuUiFactory = get<VideoMoreMenuUiFactory>(),
            videoParentMoreMenuUiFactory = get<VideoParentMoreMenuUiFactory>(),
            storyMoreMenuUiFactory = get<StoryMoreMenuUiFactory>(),
            customPageMoreMenuUiFactory = get<CustomPageMoreMenuUiFactory>(),
            loggerService = get<Logger2>(),
        )
    }
    // Takes the shared PlayerSharedViewModel singleton, so the menu it builds reads the same
    // player state as the rest of the app.
    factory { params ->
        AudioMoreMenuUiFactory(
            authenticationService = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
            featureFlagService = get<FeatureChecker>(),
            getStateFavoriteUseCase = get<GetStateFavoriteUseCase>(),
            playerSharedViewModel = get<PlayerSharedViewModel>(),
            moreMenuCommandFactory = get<CommandProvider>(),
            getFileDownloadStateUseCase = get<DownloadStateSource>(),
        )
    }
    factory { params ->
        AudioShowMoreMenuUiFactory(
            featureFlagService = get<FeatureChecker>(),
            getStateFavoriteUseCase = get<GetStateFavoriteUseCase>(),
            moreMenuCommandFactory = get<CommandProvider>(),
        )
    }
    factory { VideoMoreMenuUiFactoryDefinition(it) }
    factory { VideoParentMoreMenuUiFactoryDefinition(it) }
    factory { StoryMoreMenuUiFactoryDefinition(it) }
    factory { CustomPageMoreMenuUiFactoryDefinition(it) }
    factory { MoreMenuViewModelDefinition(it) }
    // A factory, so each more-menu builder receives its own CommandProvider; the command
    // definitions below are factories too and are rebuilt on every request.
    factory { CommandProviderDefinition(this, it) }
    factory { AddTracksToQueueCommandDefinition(this, it) }
    factory { AddLastInQueueCommandDefinition(this, it) }
    // Exposed only as FragmentNavigator; asking for GuestRestrictionDialogService by its own type
    // would not find this single.
    single<FragmentNavigator> { GuestRestrictionDialogService() }
    // Typed to the interface, so callers request VideoParentHeaderViewModel and receive the
    // default implementation.
    viewModel<VideoParentHeaderViewModel> { DefaultVideoParentHeaderViewModel() }
    // Registered under MultiContentBase, so this is the instance any caller requesting that type
    // receives from this definition.
    viewModel<MultiContentBase> { LibrarySeeAllViewModel(get()) }
    // The first argument is inferred from the constructor's parameter type, and the second is the
    // tracker under the ANALYTICS_EVENT_SERVICE qualifier.
    viewModel { SearchViewModel(get(), get(named("ANALYTICS_EVENT_SERVICE"))) }
    factory { AddToLibraryCommandDefinition(this, it) }
    factory { AddSourceToLibraryCommandDefinition(this, it) }
    factory { CancelDownloadCommandDefinition(this, it) }
    factory { DownloadCommandDefinition(this, it) }
    factory { RemoveDownloadCommandDefinition(this, it) }
    factory { RemoveFromLibraryCommandDefinition(this, it) }
    factory { RemoveSourceFromLibraryCommandDefinition(this, it) }
    factory { ShareContentCommandDefinition(this, it) }
    factory { RefreshControllerDefinition(this, it) }
    factory { DownloadStateStoreDefinition(this, it) }
    // A single, so every streaming analytics object made by the factory below can share one
    // tracker.
    single { StreamingTrackerDefinition(this, it) }
    factory { StreamingAnalyticsFactoryDefinition(this, it) }
    // Pairs the region updater with the qualified auth session store; params is ignored.
    factory { params ->
        UserRegionAdapterViewModel(
            updateAndSaveUserRegionUseCase = get<UserRegionUpdater>(),
            authenticationService = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
    // The carousel view models are plain factories, not viewModel definitions, so each request
    // builds a new one that is not kept by any ViewModelStoreOwner.
    factory { Type1CarouselViewModel(get(), get(), get()) }
    factory { Type2CarouselViewModel(get(), get(), get()) }
    factory { Type3CarouselViewModel(get(), get(), get()) }
    factory { HeroCarouselViewModel(get(), get(), get()) }
    // Receives only the qualified session store, the same one the user-region view model uses.
    factory { params ->
        FeedRegionResolver(authenticationService = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")))
    }
    // Published only as ContentPlaybackController; it joins the shared player view model with the
    // queue-driving PlayerController.
    single<ContentPlaybackController> {
        PlayingStateService(
            playerSharedViewModel = get<PlayerSharedViewModel>(),
            queuePlayerService = get<PlayerController>(),
        )
    }
    // The player controls the play queue drives (DefaultPlayerController asks for them by this
    // name), switching between the players by media type.
    single<MediaPlayerControls>(named("PLAYER_SERVICE")) {
        // Built once, so all four players are created when PLAYER_SERVICE is first requested; the
        // two ExoAudioPlayer instances differ only by media type, one for podcasts and one for
        // live radio, and the four trailing get() calls are resolved by PlayerService's
        // constructor parameter types.
        PlayerService(
            listOf(
                JWVideoPlayer(get()),
                BrightcoveVideoPlayer(get()),
                ExoAudioPlayer(androidContext(), PlayerMediaType.PODCAST),
                ExoAudioPlayer(androidContext(), PlayerMediaType.RADIO_LIVE),
            ),
            get(), get(), get(), get(),
        )
    }
    // Bound under MediaSessionCompat.Callback, so anything that asks for it receives a
    // PlaybackSessionCallback. Being a factory, each lookup gets a fresh callback built around the
    // shared player view model.
    factory<MediaSessionCompat.Callback> { params ->
        PlaybackSessionCallback(
            playerController = get<PlayerSharedViewModel>(),
            configService = get<AppConfigSource>(),
        )
    }
    // Remote config holder and initializer are singles, so they receive parameters only from their
    // first requests.
    single { RemoteConfigHolderDefinition(it) }
    single { RemoteConfigInitializerDefinition(it) }
    factory { SpeakerMenuViewModelDefinition(it) }
    single { IncentiveConnectionServiceDefinition(it) }
    factory { IncentiveViewModelDefinition(this, it) }
    // Registered under the AdManagerService interface; the implementation type cannot be requested
    // directly.
    single<AdManagerService> {
        // getOrNull returns null instead of throwing when no PropertiesProvider is bound; in this
        // module the PropertiesHolder single further down binds that type, so it resolves whenever
        // that definition is loaded.
        AdManagerServiceImpl(
            executable = get<Executable>(),
            // the properties provider is optional and may not be registered
            propertyProvider = getOrNull<PropertiesProvider>(),
        )
    }
    // Built with no dependencies and rebuilt on every request.
    factory { TrackingService() }
    factory { params ->
        AnalyticsParams(configService = get<AppConfigSource>())
    }
    single<QubNavigationService> { QubNavigationServiceImpl() }
    // Bound as AuthCheck; Glide.get returns the process-wide Glide instance, initializing it on
    // first use, so every CacheInvalidator works on the same Glide object.
    factory<AuthCheck> {
        CacheInvalidator(
            glideInstance = Glide.get(androidContext()),
            propertiesService = get<PreferencesStore>(),
            configService = get<AppConfigSource>(),
            clock = get<Clock>(),
        )
    }
    factory { CompleteInfoServiceDefinition(it) }
    // The single ConfigSource takes one dependency, inferred from its constructor parameter type.
    single { ConfigSource(get()) }
    factory { CrashlyticsLoggerDefinition(it) }
    factory { PositionLabelerDefinition(it) }
    // One RecyclerAdapter instance is returned to every requester for the container's lifetime.
    single { RecyclerAdapter() }
    // The same singleton answers requests for its own declared type and for PropertiesProvider,
    // which is how getOrNull in the ad manager definition finds it.
    single { PropertiesHolderDefinition(this, it) } binds arrayOf(PropertiesProvider::class)
    single { PropertiesStateDefinition(this, it) }
    single { SettingsProviderDefinition(this, it) }
    factory { VideoParentPresenterDefinition(this, it) }
    // Each request builds a new focus request for AUDIOFOCUS_GAIN with the builder's default
    // attributes and no listener; AudioFocusRequest is available only from Android API 26.
    factory { AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build() }
}
