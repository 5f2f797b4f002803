/*
 * Registers Koin definitions for the Brightcove catalog, player services, ad requests, ad tracking
 * and analytics, and exposes them through AdsModule.adsModule. Singles are built once on first
 * resolution, factories on every request, and viewModel entries follow the Android ViewModel
 * lifecycle. Every get() resolves lazily when its definition is first used, so order inside the
 * block does not matter; AdRepository is declared before AdApi. Two ad request sources share a
 * generic type and are told apart only by the named qualifiers AD_PROVIDER_BRIGHTCOVE and
 * AD_PROVIDER_JWP.
 */
package ads.di

import app.ads.AdBreak
import app.ads.api.AdApi
import app.ads.api.AdRepository
import app.ads.api.AdRepositoryImpl
import app.ads.events.AdEvents
import app.ads.events.AdEventsImpl
import app.ads.ima.AdsRequestFactory
import app.ads.ima.AdsRequestSource
import app.ads.ima.JwpAdSource
import app.ads.request.AdConfig
import app.ads.request.AdRequest
import app.ads.request.AdRequestImpl
import app.ads.request.DefaultAdConfig
import app.ads.tracking.AdTracker
import app.ads.tracking.AdTrackerImpl
import cast.CastService
import app.dispatch.BrightcoveVideoTracker
import app.dispatch.JwPlayerController
import app.dispatch.VideoPlayerController
import app.network.RetrofitBuilder
import json.factory.FlexboxMoshiFactory
import json.factory.MoshiFactory
import app.player.PlayerCastHandler
import app.player.PlayerCastHandlerImpl
import app.player.PlayerService
import app.player.PlayerServiceImpl
import app.player.brightcove.BrightcoveAdsManager
import app.player.brightcove.BrightcoveAdsManagerImpl
import app.player.brightcove.BrightcoveCatalogViewModel
import app.player.brightcove.BrightcovePlayerService
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.EventEmitterImpl
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ads.CustomAdsParameters
import outline.SettingsSource
import player.PlayerFragmentFactory
import analytics.BrightcoveAnalytics
import analytics.BrightcoveAnalyticsCollector
import buildinfo.BuildVersionProvider
import org.koin.android.ext.koin.androidContext
import timer.PausableTimer
import timer.RepeatingTimer
import player.VideoPlayerFragmentFactory

abstract class AdsModule {
    companion object {
        /**
         * module() applies the stored lambda to a fresh Module, so the private definitions are
         * reachable only through this property.
         */
        val adsModule: Module = module(moduleDeclaration = AdsModuleDefinitions.instance)
    }
}


private object AdsModuleDefinitions {
    val instance: Module.() -> Unit = {
        single<Catalog> {
            // Account id and policy key come from the Application when it implements
            // AppConfigProvider; otherwise empty strings are passed instead.
            Catalog
                .Builder(EventEmitterImpl(), (androidApplication() as? AppConfigProvider)?.accountId ?: "")
                .setPolicy((androidApplication() as? AppConfigProvider)?.policyKey ?: "")
                .build()
        }

        factory<MoshiFactory> {
            // Although declared as a factory, each request returns the same FlexboxMoshiFactory
            // object.
            FlexboxMoshiFactory
        }

        single<SettingsSource> {
            CustomAdsParameters()
        }

        single<AdTracker> {
            AdTrackerImpl()
        }

        single<AdEvents> {
            AdEventsImpl()
        }

        single<PlayerCastHandler> {
            PlayerCastHandlerImpl(get<CastService>())
        }

        factory<AdRequest> {
            // Both AdRequest and AdConfig are factories, so each AdRequest gets its own new
            // DefaultAdConfig.
            AdRequestImpl(get<AdConfig>())
        }

        factory<AdConfig> {
            DefaultAdConfig()
        }

        viewModel<BrightcoveVideoTracker> {
            // The JWP qualifier resolves the AdsRequestSource<AdBreak> single; clock and the other
            // unnamed arguments resolve by parameter type.
            BrightcoveVideoTracker(
                get<Catalog>(),
                key = (androidApplication() as? AppConfigProvider)?.playerId ?: "",
                adProvider = get(named("AD_PROVIDER_JWP")),
                brightcoveAnalytics = get(), buildVersionProvider = get(), clock = get(), pausableTimer = get()
            )
        }

        single<BrightcoveAnalytics> {
            BrightcoveAnalyticsCollector()
        }

        single<BuildVersionProvider> {
            object : BuildVersionProvider {
                /**
                 * Reads versionName of this app's own package with flags 0; orEmpty turns a null
                 * versionName into an empty string.
                 */
                override fun getVersion() = androidContext().packageManager.getPackageInfo(androidContext().packageName, 0).versionName.orEmpty()
            }
        }

        factory<PausableTimer> {
            // A factory, so each consumer gets its own RepeatingTimer and none share timer state.
            RepeatingTimer()
        }

        viewModel<BrightcoveCatalogViewModel> {
            BrightcoveCatalogViewModel(get<Catalog>())
        }

        single<ImaSdkSettings> {
            ImaSdkFactory.getInstance()
                .createImaSdkSettings().apply {
                    // Created once, so every IMA consumer of this settings object requests ads in
                    // French.
                    language = "fr"
                }
        }

        single<VideoPlayerController> {
            JwPlayerController()
        }

        single<BrightcovePlayerService> {
            // The fully qualified name is needed because the imported VideoPlayerController is the
            // app.dispatch type bound just above.
            app.player.brightcove.VideoPlayerController(get(named("AD_PROVIDER_BRIGHTCOVE")), get<CastService>())
        }

        single<PlayerService> {
            PlayerServiceImpl()
        }

        single<PlayerFragmentFactory> {
            VideoPlayerFragmentFactory()
        }

        single<BrightcoveAdsManager> {
            // Receives the same single AdsRequestFactory instance as the Brightcove player
            // service.
            BrightcoveAdsManagerImpl(get(named("AD_PROVIDER_BRIGHTCOVE")), get<CastService>())
        }

        single<AdRepository> {
            AdRepositoryImpl(get<AdApi>())
        }

        single<AdApi> {
            // Retrofit is built once here, using the Moshi factory resolved above.
            RetrofitBuilder(get<MoshiFactory>()).build().create(AdApi::class.java)
        }

        single<AdsRequestSource<List<AdsRequest>>>(named("AD_PROVIDER_BRIGHTCOVE")) {
            // The qualifier strings must match those passed to get(named(...)) exactly, or
            // resolution fails at injection time.
            AdsRequestFactory(ImaSdkFactory.getInstance())
        }

        single<AdsRequestSource<AdBreak>>(named("AD_PROVIDER_JWP")) {
            JwpAdSource()
        }
    }
}
