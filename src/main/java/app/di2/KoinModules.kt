/*
 * Registers, in one Koin module, how each screen's ViewModel and the analytics trackers are built
 * from dependencies declared elsewhere. The viewModel blocks resolve their collaborators with get,
 * mostly by type alone. The authentication service, session store, search source and analytics
 * entries are also matched by a string qualifier. Resolved values are then passed to each
 * constructor by parameter name. The three single blocks build the Segment and Firebase event
 * trackers once, then gather them through getOrNull and listOfNotNull into the composite
 * registered as ANALYTICS_SERVICE. None of these lambdas run when the module is declared; Koin
 * runs one only when its type is first requested, so an unresolvable dependency fails at that
 * moment rather than at start-up.
 */
package app.di2

import app.auth.OttAuthenticationService
import app.browse.ContentPagingSource
import app.browse.home.HomePagePagingSource
import browse.BrowseViewModel
import app.carousel.ContentListUiStateFactory
import progression.GetCdsEntityDetailsUseCase
import app.config2.AppConfigSource
import app.content2.ProgressionLoader
import app.emptystate.EmptyStateViewModel
import app.exclusivecontent.ExclusiveContentDialogVm
import app.guide.GuideViewModel
import app.home.HomeViewModel
import app.library5.ContentLibrary
import app.livestream.LiveProgramResolver
import app.main.MainViewModel
import app.modal.ModalDialogViewModel
import app.movies.MoviesViewModel
import app.permission.PermissionGroupChecker
import app.schedule.ChannelScheduleLoader
import app.search.SearchVm
import app.search3.SearchSource
import app.seeall.SeeAllViewModel
import app.signin.SignInVm
import webauth.WebAuthUrlUseCase as TvAuthService
import app.specialpage.SpecialPageViewModel
import app.tracking.EventTracker
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.FirebaseUserProperties
import app.analytics.SegmentAnalyticsTracker
import app.auth.session.SessionStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.sydarix.tvaplus.R
import org.koin.android.ext.koin.androidContext
import uj.commands.Executable
import app.tracking.UserPropertyTracker
import app.typography.ThemeHost
import app.ui.context.ContextProvider
import app.update.AppVersionViewModel
import usecase.AddToLibraryUseCase
import usecase.AppUpdateSaveUserResponseUseCase
import usecase.DeleteFavoriteUseCase
import app.usecase.FetchLibraryContentUseCase
import usecase.GetEntityDetailsUseCase
import usecase.GetEntityDetailsWithProgressionUseCase
import usecase.GetStateFavoriteUseCase
import usecase.GetVersionStatusUseCase
import app.video.VideoParentPagingSource
import app.video.VideoParentPresenter
import app.videoparent.VideoParentViewModel
import app.browse.ContentPagingSource as VodSource
import vod.VodViewModel
import shows.ShowsViewModel
import app.welcomeback.WelcomeBackViewModel
import analytics.player.AnalyticsProviderComposite
import clicklisteners.ClickHandler
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import features.FeatureChecker
import library.LibraryVm
import lives.LivesViewModel
import channel.details.ChannelDetailsPagingSource
import channeldetails.ChannelDetailsViewModel
import mainmenu.MainViewModel as MainMenuViewModel
import ott.page.OttPageViewModel
import settings2.SettingsViewModel
import sports.SportsViewModel
import ui.epg.EpgViewModel
import content.LazyContentLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Held as a private top-level value, so the definition list is assembled once, when this file's
 * class is initialised. Each viewModel entry gives every ViewModelStoreOwner its own instance,
 * kept until that owner is cleared. A single entry yields one instance shared across the Koin
 * container.
 */
private val module: Module = module {

    // MainViewModel
    viewModel {
        // No constructor arguments, so this entry resolves nothing and cannot fail on a missing
        // dependency. It is app.main.MainViewModel, a different class from the mainmenu
        // MainViewModel imported under the MainMenuViewModel alias.
        MainViewModel()
    }

    // WelcomeBackViewModel
    viewModel {
        // Koin keys a definition by type plus qualifier, so this lookup only finds an
        // OttAuthenticationService registered under exactly this name. An unnamed definition of
        // the same type does not match, and a misspelt name throws when the ViewModel is created.
        // The string is repeated in every block that needs the service, so renaming it means
        // editing each occurrence.
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))

        WelcomeBackViewModel(
            authService = authService,
        )
    }

    // SignInVm
    viewModel {
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        // TvAuthService is the import alias for webauth.WebAuthUrlUseCase, so this resolves that
        // use-case type without a qualifier, not a second OttAuthenticationService.
        val tvAuthService = get<TvAuthService>()

        SignInVm(
            tvAuthService = authService,
            getWebAuthUrlUseCase = tvAuthService,
        )
    }

    // MainMenuViewModel
    viewModel {
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()

        // MainMenuViewModel aliases mainmenu.MainViewModel, so Koin holds two distinct ViewModel
        // definitions, and a screen gets whichever of the two classes it asks for.
        MainMenuViewModel(
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
        )
    }

    // BrowseViewModel
    viewModel {
        // Browse pages from HomePagePagingSource, whereas the Movies, Home, Sports, Guide, Lives,
        // Shows and SpecialPage blocks resolve ContentPagingSource. It is also the only ViewModel
        // here that takes GetCdsEntityDetailsUseCase together with LazyContentLoader.
        val contentPagingSource = get<HomePagePagingSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val getCdsEntityDetailsUseCase = get<GetCdsEntityDetailsUseCase>()
        val lazyContentLoader = get<LazyContentLoader>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        BrowseViewModel(
            contentPagingSource = contentPagingSource,
            authService = authService,
            permissionGroupChecker = permissionGroupChecker,
            getCdsEntityDetailsUseCase = getCdsEntityDetailsUseCase,
            lazyContentLoader = lazyContentLoader,
            appConfigSource = appConfigSource,
            featureChecker = featureChecker,
            liveProgramResolver = liveProgramResolver,
        )
    }

    // SettingsViewModel
    viewModel {
        // Settings takes only the four services most screens here share: configuration,
        // authentication, permission groups and feature flags. It needs no paging or content
        // definitions.
        val appConfigSource = get<AppConfigSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val featureChecker = get<FeatureChecker>()

        SettingsViewModel(
            configService = appConfigSource,
            authService = authService,
            permissionService = permissionGroupChecker,
            featureFlagService = featureChecker,
        )
    }

    // SearchVm
    viewModel {
        // Koin matches definitions by class, and the List<ContentDto> type argument is erased at
        // runtime, so the qualifier is what selects this SearchSource. A wrong name fails when
        // SearchVm is created.
        val searchUseCase = get<SearchSource<List<ContentDto>>>(named("QUB_TV_SEARCH_USECASE"))
        val progressionLoader = get<ProgressionLoader>()
        val contextProvider = get<ContextProvider>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val contentListUiStateFactory = get<ContentListUiStateFactory>()

        SearchVm(
            searchUseCase = searchUseCase,
            progressionLoader = progressionLoader,
            resourceService = contextProvider,
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            multiContentStateMapper = contentListUiStateFactory
        )
    }

    // EpgViewModel
    viewModel {
        // The guide resolves no authentication, permission, config or feature-flag service. Its
        // only collaborators are the schedule loader, the progression-aware entity details use
        // case and the live program resolver, so those three definitions must exist before the
        // screen opens.
        val channelScheduleLoader: ChannelScheduleLoader = get<ChannelScheduleLoader>()
        val getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>()
        val liveProgramResolver = get<LiveProgramResolver>()

        EpgViewModel(
            getChannelScheduleUseCase = channelScheduleLoader,
            getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
            liveProgramResolverService = liveProgramResolver,
        )
    }

    // LibraryVm
    viewModel {
        // LibraryVm needs ten dependencies. The first get that cannot be resolved throws, and no
        // LibraryVm is built.
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val contentLibrary = get<ContentLibrary>()
        val fetchLibraryContentUseCase = get<FetchLibraryContentUseCase>()
        val progressionLoader = get<ProgressionLoader>()
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val getCdsEntityDetailsUseCase = get<GetCdsEntityDetailsUseCase>()
        val contextProvider = get<ContextProvider>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val contentListUiStateFactory = get<ContentListUiStateFactory>()

        LibraryVm(
            authService = authService,
            fetchLibraryContentUseCase = contentLibrary,
            appHelper = fetchLibraryContentUseCase,
            progressionLoader = progressionLoader,
            permissionService = permissionGroupChecker,
            getCdsEntityDetailsUseCase = getCdsEntityDetailsUseCase,
            resourceService = contextProvider,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            multiContentStateMapper = contentListUiStateFactory,
        )
    }

    // ModalDialogViewModel
    viewModel {
        // Has no injected dependencies, so its definition takes nothing from the container.
        ModalDialogViewModel()
    }

    // MoviesViewModel
    viewModel {
        // ContentPagingSource is requested without a qualifier here and in the Home, Sports,
        // Guide, Lives, Shows and SpecialPage blocks, and VodSource aliases the same class, so all
        // eight resolve one definition. Whether they share an instance depends on whether that
        // definition is a single or a factory.
        val contentPagingSource = get<ContentPagingSource>()
        val lazyContentLoader = get<LazyContentLoader>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        MoviesViewModel(
            pagePagingSource = contentPagingSource,
            lazyLoadContentUseCase = lazyContentLoader,
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            liveProgramResolverService = liveProgramResolver,
        )
    }

    // HomeViewModel
    viewModel {
        // Home, Sports, Guide and Shows receive these seven services under the same parameter
        // names. Movies, Lives and SpecialPage receive the same services as pagePagingSource,
        // lazyLoadContentUseCase and the Service-suffixed names. Arguments are passed by name, so
        // each name must match its own constructor.
        val lazyContentLoader = get<LazyContentLoader>()
        val contentPagingSource = get<ContentPagingSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        HomeViewModel(
            lazyContentLoader = lazyContentLoader,
            contentPagingSource = contentPagingSource,
            authService = authService,
            permissionGroupChecker = permissionGroupChecker,
            appConfigSource = appConfigSource,
            featureChecker = featureChecker,
            liveProgramResolver = liveProgramResolver,
        )
    }

    // SportsViewModel
    viewModel {
        val contentPagingSource = get<ContentPagingSource>()
        val lazyContentLoader = get<LazyContentLoader>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        SportsViewModel(
            contentPagingSource = contentPagingSource,
            lazyContentLoader = lazyContentLoader,
            authService = authService,
            permissionGroupChecker = permissionGroupChecker,
            appConfigSource = appConfigSource,
            featureChecker = featureChecker,
            liveProgramResolver = liveProgramResolver,
        )
    }

    // GuideViewModel
    viewModel {
        val contentPagingSource = get<ContentPagingSource>()
        val lazyContentLoader = get<LazyContentLoader>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        GuideViewModel(
            contentPagingSource = contentPagingSource,
            lazyContentLoader = lazyContentLoader,
            authService = authService,
            permissionGroupChecker = permissionGroupChecker,
            appConfigSource = appConfigSource,
            featureChecker = featureChecker,
            liveProgramResolver = liveProgramResolver,
        )
    }

    // LivesViewModel
    viewModel {
        val lazyContentLoader = get<LazyContentLoader>()
        val contentPagingSource = get<ContentPagingSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        LivesViewModel(
            pagePagingSource = contentPagingSource,
            lazyLoadContentUseCase = lazyContentLoader,
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            liveProgramResolverService = liveProgramResolver,
        )
    }

    // ChannelDetailsViewModel (the channel details screen's, paging the channel's slug)
    viewModel {
        // Dependencies are resolved inline in the argument list instead of into locals, with the
        // same result. The paging source here is ChannelDetailsPagingSource, not the shared
        // ContentPagingSource.
        ChannelDetailsViewModel(
            channelDetailsPagingSource = get<ChannelDetailsPagingSource>(),
            lazyLoadContentUseCase = get<LazyContentLoader>(),
            authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE")),
            permissionService = get<PermissionGroupChecker>(),
            configService = get<AppConfigSource>(),
            featureFlagService = get<FeatureChecker>(),
            liveProgramResolverService = get<LiveProgramResolver>(),
        )
    }

    // VodViewModel
    viewModel {
        val lazyContentLoader = get<LazyContentLoader>()
        // VodSource is the import alias of app.browse.ContentPagingSource, so this is the same
        // unqualified definition the other page ViewModels resolve, not a separate type.
        val vodSource = get<VodSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        VodViewModel(
            vodSource = vodSource,
            lazyContentLoader = lazyContentLoader,
            authService = authService,
            permissionGroupChecker = permissionGroupChecker,
            appConfigSource = appConfigSource,
            featureChecker = featureChecker,
            liveProgramResolver = liveProgramResolver,
        )
    }

    // ShowsViewModel
    viewModel {
        ShowsViewModel(
            contentPagingSource = get<ContentPagingSource>(),
            lazyContentLoader = get<LazyContentLoader>(),
            authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE")),
            permissionGroupChecker = get<PermissionGroupChecker>(),
            appConfigSource = get<AppConfigSource>(),
            featureChecker = get<FeatureChecker>(),
            liveProgramResolver = get<LiveProgramResolver>(),
        )
    }

    // SpecialPageViewModel
    viewModel {
        val lazyContentLoader = get<LazyContentLoader>()
        val contentPagingSource = get<ContentPagingSource>()
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val liveProgramResolver = get<LiveProgramResolver>()

        SpecialPageViewModel(
            pagePagingSource = contentPagingSource,
            lazyLoadContentUseCase = lazyContentLoader,
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            liveProgramResolverService = liveProgramResolver,
        )
    }

    // VideoParentViewModel
    viewModel {
        // VideoParentViewModel has the widest set here, fourteen dependencies. They include the
        // add, delete and favourite-state use cases, the VideoParentPresenter passed as
        // videoParentResumeUiManager, and the ThemeHost passed as themeProvider. Every one must
        // resolve, or the screen cannot obtain its ViewModel.
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val addToLibraryUseCase = get<AddToLibraryUseCase>()
        val deleteFavoriteUseCase = get<DeleteFavoriteUseCase>()
        val getStateFavoriteUseCase = get<GetStateFavoriteUseCase>()
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val featureChecker = get<FeatureChecker>()
        val contextProvider = get<ContextProvider>()
        val appConfigSource = get<AppConfigSource>()
        val liveProgramResolver = get<LiveProgramResolver>()
        val lazyContentLoader = get<LazyContentLoader>()
        val videoParentPagingSource = get<VideoParentPagingSource>()
        val contentListUiStateFactory = get<ContentListUiStateFactory>()
        val videoParentPresenter = get<VideoParentPresenter>()
        val themeHost = get<ThemeHost>()

        VideoParentViewModel(
            videoParentPagingSource = videoParentPagingSource,
            lazyLoadContentUseCase = lazyContentLoader,
            authService = authService,
            addToLibraryUseCase = addToLibraryUseCase,
            deleteFavoriteUseCase = deleteFavoriteUseCase,
            getStateFavoriteUseCase = getStateFavoriteUseCase,
            permissionService = permissionGroupChecker,
            featureFlagService = featureChecker,
            resourceService = contextProvider,
            configService = appConfigSource,
            liveProgramResolverService = liveProgramResolver,
            multiContentStateMapper = contentListUiStateFactory,
            videoParentResumeUiManager = videoParentPresenter,
            themeProvider = themeHost,
        )
    }

    // SeeAllViewModel
    viewModel {
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        // GetEntityDetailsUseCase and GetEntityDetailsWithProgressionUseCase are distinct types
        // with separate definitions, so neither can satisfy the other's lookup. OttPageViewModel
        // below resolves both as well.
        val getEntityDetailsUseCase = get<GetEntityDetailsUseCase>()
        val getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>()
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val contentListUiStateFactory = get<ContentListUiStateFactory>()

        SeeAllViewModel(
            authService = authService,
            getEntityDetailsUseCase = getEntityDetailsUseCase,
            getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            multiContentStateMapper = contentListUiStateFactory,
        )
    }

    // OttPageViewModel
    viewModel {
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val getEntityDetailsWithProgressionUseCase = get<GetEntityDetailsWithProgressionUseCase>()
        val getEntityDetailsUseCase = get<GetEntityDetailsUseCase>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()
        val contentListUiStateFactory = get<ContentListUiStateFactory>()

        // Takes the same seven services as SeeAllViewModel, but its constructor names the two
        // entity details parameters without the get prefix.
        OttPageViewModel(
            authService = authService,
            entityDetailsUseCase = getEntityDetailsUseCase,
            entityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
            multiContentStateMapper = contentListUiStateFactory,
        )
    }

    // ExclusiveContentDialogVm
    viewModel {
        val authService = get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
        val permissionGroupChecker = get<PermissionGroupChecker>()
        val appConfigSource = get<AppConfigSource>()
        val featureChecker = get<FeatureChecker>()

        // Like SettingsViewModel it needs only the four shared services, so showing the dialog
        // depends on no content or paging definitions.
        ExclusiveContentDialogVm(
            authService = authService,
            permissionService = permissionGroupChecker,
            configService = appConfigSource,
            featureFlagService = featureChecker,
        )
    }

    // ClickHandler
    viewModel {
        // Koin's viewModel DSL only accepts ViewModel subclasses, so ClickHandler is owner-scoped
        // like the entries above. Its single dependency is the configuration source.
        ClickHandler(
            appConfigSource = get<AppConfigSource>(),
        )
    }

    // EmptyStateViewModel
    viewModel {
        EmptyStateViewModel()
    }

    // AppVersionViewModel
    viewModel {
        val getVersionStatusUseCase = get<GetVersionStatusUseCase>()
        val appUpdateSaveUserResponseUseCase = get<AppUpdateSaveUserResponseUseCase>()
        val appConfigSource = get<AppConfigSource>()

        // The family type and version are literals, not values from the container or the package
        // info, so they do not follow the installed build. Changing the reported version means
        // editing this string.
        AppVersionViewModel(
            getVersionStatusUseCase = getVersionStatusUseCase,
            appUpdateSaveUserResponseUseCase = appUpdateSaveUserResponseUseCase,
            appConfigSource = appConfigSource,
            familyType = FamilyTypeEnum.TVAPLUS,
            version = "1.15.0",
        )
    }

    // The analytics trackers the composite below gathers (comScore has no EventTracker).
    single<EventTracker>(named("ANALYTICS_SEGMENT")) {
        // One Segment tracker is built on first request and reused. androidContext() requires that
        // an Android context was supplied when Koin started, and the type of the second argument
        // is inferred from the tracker's constructor.
        SegmentAnalyticsTracker(androidContext(), get())
    }

    // As a single, its constructor arguments are evaluated once, when it is first built. If
    // loadUserSession() returns null at that moment, ?.uuid makes the userId handed over null, and
    // a later sign-in does not re-run that expression. The unqualified Executable is likewise
    // executed once, and its result becomes anonymousId. The SessionStore lookup reuses the
    // authentication qualifier but is its own SessionStore definition.
    single<EventTracker>(named("ANALYTICS_FIREBASE")) {
        // One context serves the Firebase instance, the app name resource and the package lookup
        // below.
        val context = androidContext()
        // propertiesService is resolved by the constructor's parameter type. appVersion comes from
        // this app's own package info with flags 0. versionName may be null, and orEmpty turns
        // that into a String so a non-null value is passed.
        FirebaseAnalyticsTracker(
            analytics = FirebaseAnalytics.getInstance(context),
            propertiesService = get(),
            firebaseUserProperties = FirebaseUserProperties(
                userId = get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")).loadUserSession()?.uuid,
                anonymousId = get<Executable>().execute(),
            ),
            appName = context.getString(R.string.app_name),
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
        )
    }

    // UserPropertyTracker: combines whichever analytics trackers are registered
    single<UserPropertyTracker>(named("ANALYTICS_SERVICE")) {
        // getOrNull yields null instead of throwing when a name has no definition, and
        // listOfNotNull drops those nulls. With Segment and Firebase declared in this module and
        // no ANALYTICS_COMSCORE entry here, the list holds two trackers: Segment first, then
        // Firebase. Building the composite also builds both tracker singles if they do not exist
        // yet. platformName is resolved by qualifier, with its type inferred from the parameter,
        // and throws if absent.
        AnalyticsProviderComposite(
            analyticsProviderList = listOfNotNull(
                getOrNull<EventTracker>(named("ANALYTICS_SEGMENT")),
                getOrNull<EventTracker>(named("ANALYTICS_FIREBASE")),
                getOrNull<EventTracker>(named("ANALYTICS_COMSCORE"))
            ),
            platformName = get(named("PLATFORM_NAME"))
        )
    }
}

/**
 * Every call returns the same Module instance held in the private value above.
 */
fun getModule(): Module {
    return module
}
