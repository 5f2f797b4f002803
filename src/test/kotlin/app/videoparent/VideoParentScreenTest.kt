package app.videoparent

import android.os.Looper
import ade.tv.main.ui.MainActivity
import androidx.navigation.fragment.NavHostFragment
import app.browse.servedConfig
import app.browse.signIn
import app.exclusivecontent.BaseExclusiveContentDialog
import androidx.fragment.app.Fragment
import app.browse.stopApp
import app.config2.AppConfigSource
import app.core.MainNavDirections
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ottvod.idleUntil

/**
 * The show screen, in the started app with its configuration and the mobile service served from
 * this machine: the show is read as the service sends it, its seasons with episodes fill the
 * season picker, and the current season's episodes and the show's own lists are its rows; signed in,
 * its library button adds the show to the user's favourites.
 */
@RunWith(RobolectricTestRunner::class)
class VideoParentScreenTest {
    private val show = """{"discriminator":"VideoShowEntity","id":9,"slug":"la-serie","typology":"VIDEO_SHOW","name":"La série","description":"Une série",
        "subTypology":"VIDEO_PARENT_SHOW",
        "seasons":{"id":10,"slug":"saisons","name":"Saisons","associatedEntities":[
          {"discriminator":"VideoSeasonEntity","id":11,"slug":"saison-1","typology":"VIDEO_SEASON","name":"Saison 1","seasonNumber":1,
           "relatedVideos":{"id":12,"slug":"saison-1-videos","associatedEntities":[
             {"discriminator":"ContainerEntity","id":13,"slug":"episodes","typology":"CAROUSEL","name":"Épisodes","associatedEntities":[
               {"discriminator":"VideoEntity","id":3,"slug":"episode-3","typology":"VIDEO","name":"Épisode 3","longDescription":"Le troisième"}]}]}}]},
        "associatedEntities":[{"discriminator":"ContainerEntity","id":14,"slug":"bonus","typology":"CAROUSEL","name":"Bonus","associatedEntities":[
          {"discriminator":"VideoEntity","id":4,"slug":"coulisses","typology":"VIDEO","name":"Coulisses","longDescription":"Les coulisses"}]}]}"""
    private val film = """{"discriminator":"VideoParentEntity","id":30,"slug":"le-film","typology":"VIDEO_PARENT","name":"Le film",
        "permission":{"groups":["premium"],"id":"premium"},"permissionsInformation":{"premium":{"tvAndroid":{"lockTitle":"Film exclusif"}}}}"""
    private val favourites = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/configurations/") -> servedConfig(request)
                request.method == "POST" && request.path == "/library/v1/library" ->
                    MockResponse().setResponseCode(201).also { favourites += request.body.readUtf8() }
                request.requestUrl!!.queryParameter("slug") == "la-serie" -> MockResponse().setBody(show)
                request.requestUrl!!.queryParameter("slug") == "le-film" -> MockResponse().setBody(film)
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @After
    fun stop() = stopApp(server)

    /**
     * The screen of the show (or film) [slug] in the started app; with [signedIn], a user signed in as the sign-in screen
     * leaves one; the window is [visible]: koin-compose keeps the first Koin's scope for every later composition in the
     * JVM, so only one test here composes the show's sponsors.
     */
    private fun openShow(signedIn: Boolean = false, slug: String = "la-serie", visible: Boolean = !signedIn): BaseVideoParentFragment {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().apply { if (visible) visible() }.get()
        if (signedIn) signIn()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(MainNavDirections.videoParent(slug))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as BaseVideoParentFragment
        idleUntil("the show") { screen.viewModel.videoParentLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun aServedShowsSeasonsFillTheSeasonPickerAndItsListsTheRows() {
        val screen = openShow()

        assertEquals(listOf("11"), screen.viewModel.castMembersList.value!!.map { it.id })
        assertEquals(1, screen.requireBinding().horizontalList.adapter!!.itemCount)
        // The current season's episodes come first, then the show's own lists.
        assertEquals(listOf("13", "14"), screen.adapter.snapshot().items.map { it.id })
    }

    @Test
    fun theLibraryButtonAddsTheShowToTheSignedInUsersFavourites() {
        val screen = openShow(signedIn = true)
        screen.requireBinding().actionButton.performClick()
        idleUntil("the show added to the library") { favourites.isNotEmpty() }
        val added = JSONObject(favourites.single())
        assertEquals("9", added.getString("id"))
        assertEquals("VIDEO_PARENT_SHOW", added.getString("mediaType"))
    }

    /** A film that asks for premium: a guest meets the exclusive-content dialog with its sign-in action and the film's lock texts; a subscriber opens it. */
    @Test
    fun aPremiumFilmIsLockedForAGuestAndOpensForASubscriber() {
        val asGuest = openShow(slug = "le-film", visible = false).parentFragmentManager.findFragmentByTag("ExclusiveContentWithActionDialog")
        assertEquals("Film exclusif", (asGuest as BaseExclusiveContentDialog<*, *>).permissionDetails?.lockTitle)

        val signedIn = openShow(signedIn = true, slug = "le-film").parentFragmentManager
        assertEquals(listOf<Fragment>(), signedIn.fragments.filterIsInstance<BaseExclusiveContentDialog<*, *>>())
    }
}
