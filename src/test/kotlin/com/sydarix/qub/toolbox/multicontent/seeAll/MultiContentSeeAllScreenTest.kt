/*
 * Supplies the scaffolding that the see-all screen tests share, then uses it on the slug-driven
 * screen. Interface fakes come from a dynamic proxy that answers by method name, and those fakes
 * feed a single player view model and the other objects a screen resolves from Koin. A navigation
 * controller over the app's main graph is attached to the fragment before it is added, so taps
 * land on recorded destinations instead of built screens. The list is laid out by hand to read its
 * rows. The test starts Koin, adds the screen, idles the main looper, then reads the rows and taps
 * one.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppHelper
import app.browse.SlugScreenFixture
import app.permission.PermissionGroupChecker
import app.player.PlayerEventsViewModel
import app.player.PlayerSharedViewModel
import app.typography.ThemeHost
import p.TvThemeProvider
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.tvaplus.R
import features.FeatureChecker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import nexttracks.GetNextTracksUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.DefaultPlayerController
import recommendation.LoadRecommendationsServiceUseCase
import seeall.MultiContentSeeAllPagingSource
import seeall.MultiContentSeeAllViewModel
import usecase.GetTrackListWithDetailsUseCase
import java.lang.reflect.Proxy

/** An interface answering by method name, and with false or null otherwise. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Any> answering(vararg answers: Pair<String, () -> Any?>): T {
    // If two pairs share a name, the later one wins, since toMap keeps the last value for a key.
    val byName = answers.toMap()
    // One proxy implements only T, and every call goes through this handler. A named answer that
    // returns null falls through to the defaults below. Example:
    // answering<PermissionGroupChecker>("hasPermissionGroups" to { true }) answers true there,
    // false for any other boolean method, and null for the rest.
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        byName[method.name]?.invoke() ?: when {
            // Identity comparison, so a fake equals only itself.
            method.name == "equals" -> proxy === args?.get(0)
            // Primitive boolean results get false, since a proxy may not return null for a
            // primitive return type.
            method.returnType == java.lang.Boolean.TYPE -> false
            else -> null
        }
    } as T
}

/** The app's graph, whose screens and dialogs are reached without being built. */
internal class RecordingNavigators : NavigatorProvider() {
    /**
     * Overrides only createDestination, so navigating through it leaves Navigator's default
     * handling: the destination goes on the back stack and nothing is built.
     */
    private class Recording(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    init {
        // Registering these names lets setGraph load the main graph, whose destinations use the
        // fragment and dialog navigators; an unregistered name would stop the graph from loading.
        addNavigator(NavGraphNavigator(this))
        addNavigator("fragment", Recording("fragment"))
        addNavigator("dialog", Recording("dialog"))
    }
}

/** What a see-all screen over BaseMediaFragment resolves: the player, checkers, theme and download events. */
internal fun seeAllScreenModule(fixture: SlugScreenFixture) = module {
    // One controller instance is shared by the player view model and its recommendation use case.
    val controller = DefaultPlayerController(answering(), answering(), answering())
    // Built once, outside the single definition, so every resolution gets this same instance.
    // Fakes given no answers return false for boolean methods and null for everything else.
    val player = PlayerSharedViewModel(
        AppHelper(), Handler(Looper.getMainLooper()), controller, null, answering(), answering(), null, answering(),
        LoadRecommendationsServiceUseCase(controller, answering(), answering(), answering()),
        answering("getLoggedIn" to { MutableSharedFlow<Boolean>() }),
        answering("hasPermissionGroups" to { true }), answering(), answering(),
        GetTrackListWithDetailsUseCase(fixture.entities),
        answering("getRefreshState" to { MutableSharedFlow<Any>() }),
        answering(), answering(), GetNextTracksUseCase(), fixture.entities,
    )
    single { player }
    single<FeatureChecker> { fixture.noFeatures }
    single<PermissionGroupChecker> { answering("hasPermissionGroups" to { true }) }
    single<ThemeHost> { TvThemeProvider() }
    // None of the three flows delivers an event: emptyFlow completes at once, and nothing ever
    // emits to the shared flow.
    single {
        PlayerEventsViewModel(
            answering("observeLibrary" to { emptyFlow<Any>() }),
            answering("getDownloadStates" to { emptyFlow<Any>() }),
            answering("observePlayable" to { MutableSharedFlow<Boolean>() }),
        )
    }
}

/** A screen's navigation controller over the app's graph, set on the screen's view once it is made. */
internal fun Fragment.navigatingThrough(activity: FragmentActivity): NavHostController {
    // The navigators are set before setGraph, so the graph is loaded against them.
    val navController = NavHostController(activity).apply {
        navigatorProvider = RecordingNavigators()
        setGraph(R.navigation.main)
    }
    // observeForever keeps watching across view recreations. Each time a view owner appears, the
    // controller is put on the fresh view so that Navigation.findNavController on it finds this
    // controller; the null sent when the view is destroyed is skipped.
    viewLifecycleOwnerLiveData.observeForever { if (it != null) Navigation.setViewNavController(requireView(), navController) }
    return navController
}

/** The rows a see-all screen's list lays out. */
internal fun FragmentActivity.seeAllRows(): List<View> = findViewById<RecyclerView>(R.id.seeAllRecyclerView)!!.let { view ->
    view.measure(0, 0); view.layout(0, 0, 1000, 2000)
    (0 until view.childCount).map { view.getChildAt(it) }
}

/** The see-all screen lists the contents of its slug's list, and a tapped video opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiContentSeeAllScreenTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theSlugsContentsAreListedAndATappedVideoOpensItsDetails() {
        // Two videos in the same container; their labels are the titles expected on the cards.
        val list = ContentListDto(contents = listOf(
            VideoDto().apply { containerSlug = "show"; slug = "v1"; label = "Premier" },
            VideoDto().apply { containerSlug = "show"; slug = "v2"; label = "Second" },
        ))
        val fixture = SlugScreenFixture(list)
        startKoin {
            modules(seeAllScreenModule(fixture), module {
                // The paging source reads from the same fixture entities that the player module is
                // given.
                viewModel { MultiContentSeeAllViewModel(MultiContentSeeAllPagingSource(fixture.entities), null) }
            })
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = MultiContentSeeAllFragment().apply {
            arguments = Bundle().apply {
                // The slug picks the list that the fixture serves, and fixture.asked later shows
                // it was requested.
                putString("slug", "films"); putString("title", "Films"); putString("mediaType", "VIDEO"); putString("owner", "TVA")
            }
        }
        val navController = screen.navigatingThrough(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.seeAllRows()
        // films was the first slug the fixture was asked for, matching the slug argument.
        assertEquals("films", fixture.asked.first())
        assertEquals(listOf("Premier", "Second"), rows.map { it.findViewById<TextView>(R.id.cardTwoTitleTextView)!!.text.toString() })

        // The second row's tap lands on video details with v2, that row's slug.
        rows[1].performClick()
        assertEquals(R.id.videoDetailsFragment, navController.currentDestination?.id)
        assertEquals("v2", navController.currentBackStackEntry?.arguments?.getString("slug"))
    }
}
