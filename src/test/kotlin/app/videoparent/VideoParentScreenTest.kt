package app.videoparent

import android.os.Looper
import android.util.Base64
import ade.tv.main.ui.MainActivity
import androidx.navigation.fragment.NavHostFragment
import app.browse.servedConfig
import app.browse.stopApp
import app.auth.OttAuthenticationService
import com.github.scribejava.core.model.OAuth2AccessToken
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
import org.koin.core.qualifier.named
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
    private val favourites = mutableListOf<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/configurations/") -> servedConfig(request)
                request.method == "POST" && request.path == "/library/v1/library" ->
                    MockResponse().setResponseCode(201).also { favourites += request.body.readUtf8() }
                request.requestUrl!!.queryParameter("slug") == "la-serie" -> MockResponse().setBody(show)
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @After
    fun stop() = stopApp(server)

    /**
     * The show's screen in the started app; with [signedIn], a user signed in as the sign-in screen leaves one, and the
     * window left invisible: koin-compose keeps the first Koin's scope for every later composition in the JVM, so only
     * one test here composes the show's sponsors.
     */
    private fun openShow(signedIn: Boolean = false): BaseVideoParentFragment {
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().apply { if (!signedIn) visible() }.get()
        if (signedIn) {
            val idToken = listOf("""{"alg":"none"}""", """{"custom:idQUB":"u1"}""").joinToString(".", postfix = ".sig") {
                Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            }
            GlobalContext.get().get<OttAuthenticationService>(named("QUB_CONNECT_AUTH_SERVICE"))
                .updateLocalToken(OAuth2AccessToken("A", "bearer", 3600, "R1", null, JSONObject(mapOf("id_token" to idToken)).toString()))
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        host.navController.navigate(MainNavDirections.videoParent("la-serie"))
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
}
