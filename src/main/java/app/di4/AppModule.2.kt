package app.di4

import android.support.v4.media.session.x_2
import ads.AdManagerService
import ads.AdManagerServiceImpl
import app.analytics.PropertiesProvider
import app.browse.home.HomePagePagingSource
import app.carousel.ContentListUiStateFactory
import app.config.ConfigViewModel
import app.config2.AppConfigSource
import app.feed.FeedRegionResolver
import app.home.HomePageViewModel
import app.imagecache.CacheInvalidator
import app.moremenu.command.CommandProvider
import app.moremenu.command.ShareContentCommand
import app.moremenu2.AudioMoreMenuUiFactory
import app.moremenu2.TelraFenMoreMenuUiFactory
import app.moremenu2.ContentMoreMenuUiFactory
import app.moremenu2.CustomPageMoreMenuUiFactory
import app.moremenu2.MoreMenuUiFactory
import app.moremenu2.StoryMoreMenuUiFactory
import app.moremenu2.VideoMoreMenuUiFactory
import app.moremenu2.VideoParentMoreMenuUiFactory
import app.multicontent2.CompleteInfoService
import app.player.PlayerSharedViewModel
import app.player.PlayingStateService
import app.player.session.PlaybackSessionCallback
import app.player2.PlayerController
import app.player2.PlayingStateProvider
import app.region.UserRegionAdapterViewModel
import app.region2.UserRegionUpdater
import app.schedule2.ScheduleViewModel
import app.search2.SearchSuggestionPagingSource
import app.search3.FamilyPageSource
import app.tracking.AnalyticsTracker
import app.ui2.AnalyticsParams
import app.video.VideoParentPagingSource
import telrafen.TelraFenPagingSource
import app.auth.session.SessionStore
import browse.BrowseStateCache
import cache.CacheCleaner
import channel.details.ChannelDetailsPagingSource
import channel.details.ChannelDetailsViewModel
import com.bumptech.glide.Glide
import uj.commands.Executable
import content.LazyContentLoader
import cxense.CxenseViewModel
import dialog.ExclusiveContentDialogService
import domain.DownloadStateSource
import domain.GetEntityDetailsWithProgressionUseCase
import domain.GetStateFavoriteUseCase
import features.FeatureChecker
import feed.paging.FeedPagingSource
import logging.Logger
import seeall.MultiContentSeeAllPagingSource
import seeall.MultiContentSeeAllViewModel
import navigation.QubNavigationService
import navigation.QubNavigationServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import outline.PositionLabeler
import preferences.PreferencesStore
import reporting.CxenseTracker
import time.Clock

/**
 * Dependencies are looked up only when a definition is first resolved, so a missing binding fails
 * at that point and not when this module is loaded.
 */
val appModule = module {
    single<AdManagerService> {
        AdManagerServiceImpl(
            executable = get<Executable>(),
            // the properties provider is optional and may not be registered
            propertyProvider = getOrNull<PropertiesProvider>(),
        )
    }
    viewModel { params ->
        MultiContentSeeAllViewModel(get<MultiContentSeeAllPagingSource>(), get<QubNavigationService>())
    }
    factory { params ->
        SearchSuggestionPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            familyPageSource = get<FamilyPageSource>(),
            contentListUiStateFactory = get<ContentListUiStateFactory>(),
        )
    }
    // Only the MoreMenuUiFactory type is exposed here. The per-content factories it delegates to
    // are looked up by their concrete classes, so each must be registered under that exact type.
    factory<MoreMenuUiFactory> { params ->
        ContentMoreMenuUiFactory(
            audioMoreMenuUiFactory = get<AudioMoreMenuUiFactory>(),
            telraFenMoreMenuUiFactory = get<TelraFenMoreMenuUiFactory>(),
            videoMoreMenuUiFactory = get<VideoMoreMenuUiFactory>(),
            videoParentMoreMenuUiFactory = get<VideoParentMoreMenuUiFactory>(),
            storyMoreMenuUiFactory = get<StoryMoreMenuUiFactory>(),
            customPageMoreMenuUiFactory = get<CustomPageMoreMenuUiFactory>(),
            logger = get<Logger>(),
        )
    }
    // Declared with factory rather than viewModel, so every lookup creates a new instance that is
    // not kept in a ViewModelStore.
    factory { params ->
        UserRegionAdapterViewModel(
            userRegionUpdater = get<UserRegionUpdater>(),
            sessionStore = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
    viewModel { params ->
        CxenseViewModel(
            configSource = get<AppConfigSource>(),
            cxenseTracker = get<CxenseTracker>(),
            exclusiveContentDialogService = get<ExclusiveContentDialogService>(),
            sessionStore = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
    viewModel { params ->
        ConfigViewModel(configSource = get<AppConfigSource>())
    }
    factory { params ->
        VideoParentPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            featureChecker = get<FeatureChecker>(),
            contentListUiStateFactory = get<ContentListUiStateFactory>(),
        )
    }
    factory { params ->
        AudioMoreMenuUiFactory(
            sessionStore = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")),
            featureChecker = get<FeatureChecker>(),
            getStateFavoriteUseCase = get<GetStateFavoriteUseCase>(),
            playerViewModel = get<PlayerSharedViewModel>(),
            commandProvider = get<CommandProvider>(),
            downloadStateSource = get<DownloadStateSource>(),
        )
    }
    factory { params ->
        FeedRegionResolver(sessionStore = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")))
    }
    factory { params ->
        AnalyticsParams(configSource = get<AppConfigSource>())
    }
    viewModel { params ->
        ScheduleViewModel(
            analyticsTracker = get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            configSource = get<AppConfigSource>(),
        )
    }
    factory { params ->
        TelraFenPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            contentListUiStateFactory = get<ContentListUiStateFactory>(),
        )
    }
    viewModel { params ->
        HomePageViewModel(
            homePagePagingSource = get<HomePagePagingSource>(),
            completeInfoService = get<CompleteInfoService>(),
            lazyContentLoader = get<LazyContentLoader>(),
            shareContentCommand = get<ShareContentCommand>(),
            clock = get<Clock>(),
            configSource = get<AppConfigSource>(),
            positionLabeler = get<PositionLabeler>(),
        )
    }
    // A single, so the whole process shares one PlayingStateService, which holds on to the
    // PlayerSharedViewModel and PlayerController it was first built with.
    single<PlayingStateProvider> {
        PlayingStateService(
            playerViewModel = get<PlayerSharedViewModel>(),
            playerController = get<PlayerController>(),
        )
    }
    // A single, so every view model that injects QubNavigationService, such as the see-all screen,
    // shares this one instance.
    single<QubNavigationService> { QubNavigationServiceImpl() }
    viewModel { params ->
        ChannelDetailsViewModel(
            analyticsTracker = get<AnalyticsTracker>(named("ANALYTICS_EVENT_SERVICE")),
            pagingSource = get<ChannelDetailsPagingSource>(),
            completeInfoService = get<CompleteInfoService>(),
            lazyContentLoader = get<LazyContentLoader>(),
            exclusiveContentDialogService = get<ExclusiveContentDialogService>(),
            shareContentCommand = get<ShareContentCommand>(),
            clock = get<Clock>(),
            configSource = get<AppConfigSource>(),
            positionLabeler = get<PositionLabeler>(),
        )
    }
    factory { params ->
        FeedPagingSource(
            getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>(),
            browseStateCache = get<BrowseStateCache>(),
            contentListUiStateFactory = get<ContentListUiStateFactory>(),
        )
    }
    factory { params ->
        TelraFenMoreMenuUiFactory(
            featureChecker = get<FeatureChecker>(),
            getStateFavoriteUseCase = get<GetStateFavoriteUseCase>(),
            commandProvider = get<CommandProvider>(),
        )
    }
    // Bound under x_2, so anything that asks for x_2 receives a PlaybackSessionCallback. Being a
    // factory, each lookup gets a fresh callback built around the shared player view model.
    factory<x_2> { params ->
        PlaybackSessionCallback(
            playerViewModel = get<PlayerSharedViewModel>(),
            configSource = get<AppConfigSource>(),
        )
    }
    // Bound as a factory, so each lookup builds a new CacheInvalidator. Glide.get returns Glide's
    // process-wide instance, and androidContext() throws unless the Android context was given when
    // Koin was started.
    factory<CacheCleaner> {
        CacheInvalidator(
            glide = Glide.get(androidContext()),
            preferencesStore = get<PreferencesStore>(),
            configSource = get<AppConfigSource>(),
            clock = get<Clock>(),
        )
    }
}
