/*
 * Registers Koin bindings for authentication, request interception, cast, ads, theming and the
 * mappers that turn content into UI state. `single` definitions are built once on first request
 * and then shared, while `factory` definitions build a new instance on every `get()`. The auth
 * service is a singleton looked up by the `QUB_CONNECT_AUTH_SERVICE` qualifier, so the interceptor
 * and the carousel factory receive the same instance. Dependencies such as `configService`,
 * `permissionService` and `featureFlagService` are resolved from other loaded modules when each
 * object is created.
 */
package app.di2

import app.auth.OttAuthenticationService
import app.auth.session.SessionStore
import app.ads.ima.AdsRequestFactory
import app.ads.ima.AdsRequestSource
import app.carousel.CarouselUiStateFactory
import app.carousel.ContentListUiMapper
import app.carousel.HeroItemUiStateFactory
import app.carousel.ItemUiStateFactory
import app.carousel.ContentDtoUiStateFactory
import app.carousel.MosaicItemUiStateFactory
import app.carousel.StandardItemUiStateFactory
import app.carousel.StickyCardUiStateFactory
import app.carousel.ContentListUiStateFactory
import app.content.StepDataFactory
import app.content.list.DefaultCarouselStateFactory
import app.content.list.ContentItemMapper
import app.content.list.PresentationContentItemMapper
import app.content.list.ContentCardMapper
import app.content.list.ContentItemMapper2
import app.content.ContentListStateHolder
import app.navigation2.ContentStepFactory
import network.ConnectionChecker
import app.network.ConnectionCheckerImpl
import player.CastSessionManager
import app.player.CastSessionManagerImpl
import cast.CastService
import app.cast.CastServiceImpl
import app.typography.ThemeHost
import p.TvThemeProvider
import app.network2.QubIdTokenInterceptor
import uistate.CustomPageUiStateBuilder
import uistate.CustomPageUiStateBuilderImpl
import uistate.VideoStreamUiStateBuilder
import uistate.VideoStreamUiStateBuilderImpl
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.sydarix.qub.common.media.dto.SourceImageFormat
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

val connectModule: Module = module {
    // The authentication service is registered under a qualifier and also bound to its concrete type
    single<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")) {
        OttAuthenticationService(
            authenticationApi = get(),
            propertiesService = get(),
            moshi = get(),
            loggerService = get(),
            guestModeEnabled = get<Boolean>(named("QUB_CONNECT_GUEST_MODE_ENABLED")),
        )
    } binds arrayOf(OttAuthenticationService::class)

    // Each resolution yields a new interceptor, but every one wraps the single qualified auth
    // service, so token state is not duplicated.
    factory<Interceptor> {
        QubIdTokenInterceptor(
            qubAuthService = get(named("QUB_CONNECT_AUTH_SERVICE")),
            loggerService = get()
        )
    }

    // These three have no constructor arguments and are created lazily on first request, then
    // shared.
    single<ConnectionChecker> {
        ConnectionCheckerImpl()
    }

    single<CastSessionManager> {
        CastSessionManagerImpl()
    }

    single<CastService> {
        CastServiceImpl()
    }

    // Bound only under `AD_PROVIDER_BRIGHTCOVE` and with `isMobile` fixed to false, so consumers
    // must ask by that qualifier.
    single<AdsRequestSource<List<AdsRequest>>>(named("AD_PROVIDER_BRIGHTCOVE")) {
        AdsRequestFactory(imaSdkFactory = ImaSdkFactory.getInstance(), isMobile = false)
    }

    // Being a factory, each injection site gets its own holder; anything shared between holders
    // can only come through `contentListStateCache`.
    factory {
        ContentListStateHolder(
            appConfig = get(),
            contentListStateCache = get(),
            contentListUiStateFactory = get()
        )
    }

    factory {
        ContentListUiStateFactory(
            standaloneItemUiStateFactory = get(),
            comboItemUiStateFactory = get(),
            containerUiStateFactory = get()
        )
    }

    // Consumers must request the interface type; asking for `ContentCardMapper` directly is not
    // registered here.
    factory<StickyCardUiStateFactory> {
        ContentCardMapper(
            permissionService = get(),
            featureFlagService = get(),
            stepDataFactory = get()
        )
    }

    factory<ContentListUiMapper> {
        DefaultCarouselStateFactory()
    }

    // `androidContext()` throws unless the Android context was supplied when Koin was started; the
    // image format is fixed to COLOR for every instance.
    factory {
        CarouselUiStateFactory(
            context = androidContext(),
            configService = get(),
            defaultSourceImageFormat = SourceImageFormat.COLOR,
            cardItemUiStateFactory = get(),
            featureFlagService = get(),
            stepDataFactory = get(),
            authenticationService = get(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }

    // Koin matches each `get()` by the parameter's declared type, not its name, so changing an
    // interface binding below changes what is injected here.
    factory {
        ItemUiStateFactory(
            heroItemUiStateFactory = get(),
            listItemUiStateFactory = get(),
            mosaicItemUiStateFactory = get(),
            standardItemUiStateFactory = get()
        )
    }

    factory<HeroItemUiStateFactory> {
        ContentItemMapper(
            configService = get(),
            permissionService = get(),
            stepDataFactory = get()
        )
    }

    factory {
        ContentDtoUiStateFactory(
            context = androidContext(),
            configService = get(),
            permissionService = get(),
            featureFlagService = get(),
            stepDataFactory = get()
        )
    }

    factory<MosaicItemUiStateFactory> {
        PresentationContentItemMapper(
            configService = get(),
            permissionService = get(),
            stepDataFactory = get()
        )
    }

    factory<StandardItemUiStateFactory> {
        ContentItemMapper2(
            configService = get(),
            permissionService = get(),
            stepDataFactory = get()
        )
    }

    factory<CustomPageUiStateBuilder> {
        CustomPageUiStateBuilderImpl(stepDataFactory = get())
    }

    factory<VideoStreamUiStateBuilder> {
        VideoStreamUiStateBuilderImpl(
            configService = get(),
            permissionService = get(),
            stepDataFactory = get()
        )
    }

    // A new `ContentStepFactory` is built for every mapper and builder above that asks for a
    // `StepDataFactory`.
    factory<StepDataFactory> {
        ContentStepFactory()
    }

    // One theme provider is shared app-wide.
    single<ThemeHost> {
        TvThemeProvider()
    }
}
