package ade.tv.main.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ade.tv.main.ui.MainActivity
import androidx.navigation.fragment.NavHostFragment
import app.browse.exactly
import app.browse.stopApp
import app.core.MainNavDirections
import app.config2.AppConfigSource
import app.ui.RecyclerFragment
import com.sydarix.pfu.tvessentials.widget.menu.MenuItemView
import com.sydarix.tvaplus.R
import home.HomeFragment
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sports.SportsFragment

/**
 * The main menu, with the app's Koin modules and its configuration served from this machine, opens
 * on the home screen, which lists and lays out the rows of the configured section page; selecting the sports
 * item shows the sports screen with the rows of the configured sports page.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuScreensTest {
    private val slugs = mutableListOf<String?>()
    private var servePages = true
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (url.encodedPath.startsWith("/configurations/")) return MockResponse().setBody(
                    javaClass.getResource("/config/online-config.json")!!.readText()
                        .replace("http://127.0.0.1/", url.resolve("/")!!.toString())
                        .replace("\"appId\": \"tvaplus\",", "\"appId\": \"tvaplus\", \"sectionSlug\": \"accueil\", \"sportSlug\": \"sports\",")
                )
                val slug = url.queryParameter("slug")?.takeIf { servePages } ?: return MockResponse().setResponseCode(404)
                slugs += slug
                return MockResponse().setBody(page(slug))
            }
        }
        start()
    }

    /** A page of two rows (ids n1 and n2, n = 1 for the section page, 2 for the sports page), one video parent each. */
    private fun page(slug: String) = (if (slug == "accueil") 1 else 2).let { n ->
        """{"discriminator":"PageEntity","id":$n,"slug":"$slug","typology":"PAGE","name":"$slug","associatedEntities":[
          {"discriminator":"ContainerEntity","id":${n}1,"name":"A","associatedEntities":[{"discriminator":"VideoParentPresentationEntity","id":${n}11,"slug":"a","typology":"VIDEO_PARENT","name":"A"}]},
          {"discriminator":"ContainerEntity","id":${n}2,"name":"B","associatedEntities":[{"discriminator":"VideoParentPresentationEntity","id":${n}21,"slug":"b","typology":"VIDEO_PARENT","name":"B"}]}]}"""
    }

    @After
    fun stop() = stopApp(server)

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun RecyclerFragment<*, *>.rows() = (0 until adapter.itemCount).map { adapter.getItemAt(it)?.id }

    @Test
    fun homeOpensFirstAndTheSportsItemShowsTheSportsRows() {
        System.setProperty("config.baseUrl", server.url("/").toString())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        // Where the splash leads once the configuration is in.
        host.navController.navigate(MainNavDirections.mainFragment())
        shadowOf(Looper.getMainLooper()).idle()
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment

        val home = main.childFragmentManager.findFragmentByTag("child_at_${R.id.menuItemHome}") as HomeFragment
        idleUntil("the home rows") { home.adapter.itemCount > 0 }
        assertEquals(listOf("11", "12"), home.rows())
        // Laid out, each row binds its carousel, whose adapter takes its view model from Koin.
        home.recyclerView.apply { measure(exactly(1920), exactly(1080)); layout(0, 0, 1920, 1080) }
        assertEquals(2, home.recyclerView.childCount)

        main.requireBinding().mainMenu.requireViewById<View>(R.id.menuItemSports).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sports = main.childFragmentManager.findFragmentByTag("child_at_${R.id.menuItemSports}") as SportsFragment
        idleUntil("the sports rows") { sports.adapter.itemCount > 0 }
        assertEquals(listOf("21", "22"), sports.rows())
        assertEquals(listOf("accueil", "sports"), slugs)
        assertSame(main.requireView().findViewById<View>(R.id.container), sports.requireView().parent)
    }

    private fun openMain(): MainFragment {
        servePages = false
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(MainNavDirections.mainFragment())
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    /** The selected screen takes the window's width beside the menu (here with no page to list). */
    @Test
    fun theScreenFillsTheWidthBesideTheMenu() {
        val main = openMain()
        val menu = main.requireBinding().mainMenu
        val container = main.requireView().requireViewById<View>(R.id.container)
        assertEquals(menu.right, container.left)
        assertEquals(main.requireView().width, container.right)
    }

    /** A menu item shows the icon and the label that the layout gives it, the label once the menu is expanded. */
    @Test
    fun aMenuItemShowsItsIconAndItsLabelOnceExpanded() {
        val menu = openMain().requireBinding().mainMenu
        val home = menu.requireViewById<MenuItemView>(R.id.menuItemHome)
        val label = home.requireViewById<TextView>(R.id.text)
        assertEquals(R.drawable.ic_menu_home, shadowOf(home.requireViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        assertEquals(View.GONE, label.visibility)
        menu.isActivated = true
        assertEquals("Accueil", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
    }

    /** A selected screen replaces the last one in the container, and selecting the last one again brings it back. */
    @Test
    fun aSelectedScreenReplacesTheLast() {
        val main = openMain()
        val menu = main.requireBinding().mainMenu
        val container = main.requireView().requireViewById<ViewGroup>(R.id.container)
        for (item in listOf(R.id.menuItemLive, R.id.menuItemHome)) {
            menu.requireViewById<View>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("child_at_$item"), main.childFragmentManager.fragments.map { it.tag })
            assertEquals(1, container.childCount)
        }
    }
}
