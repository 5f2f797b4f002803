/*
 * Each test either puts in Koin a fake GetEntityDetailsUseCase that returns a given
 * ChannelDetailsDto, or loads no fake so the mock server's JSON is parsed. It then hosts a
 * NavHostFragment in a bare FragmentActivity, with the graph's start moved to the channel details
 * destination and given the slug channel-42. Once the screen's recycler has carousel rows, the
 * tests check list ids, the title, row titles and item counts, and how a HERO list is drawn. The
 * server and app are shut down after each test.
 */
package com.sydarix.qub.toolbox.channel

import app.browse.servedConfig
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.browse.stopApp
import app.config2.AppConfigSource
import app.home.feed.MultiContentScreenViewHolder
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.tvaplus.R
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import ottvod.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.GetEntityDetailsUseCase

/**
 * The channel details screen (a BaseMultiContentFragment), in the started app with its
 * configuration served from this machine, loads its slug's channel and shows each of the channel's
 * lists as a carousel row of the home feed's screen adapter.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelDetailsScreenTest {
    /** The mobile service's answer for any slug (none: not found). */
    private var served: String? = null
    /**
     * Every path other than configurations gets the same body, whatever slug or endpoint it names.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.path!!.startsWith("/configurations/") -> servedConfig(request)
                else -> served?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        // Started in the initializer so open can read its URL.
        start()
    }

    @After
    fun stop() = stopApp(server)

    /** Opens the screen on the slug "channel-42" of [channel], as its content service hands it over, or else as the mobile service serves it. */
    private fun open(channel: ChannelDetailsDto?, asked: MutableList<String?>): ChannelDetailsFragment {
        // The base URL is set before fetchConfig so the app's configuration comes from this
        // server.
        System.setProperty("config.baseUrl", server.url("/").toString())
        runBlocking { GlobalContext.get().get<AppConfigSource>().fetchConfig() }
        // With a null channel no fake is loaded, so the screen uses the use case Koin already
        // provides and the served JSON answers it.
        if (channel != null) loadKoinModules(module {
            factory<GetEntityDetailsUseCase> {
                object : GetEntityDetailsUseCase {
                    @Suppress("UNCHECKED_CAST")
                    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T>? {
                        asked += params.slug
                        // Every slug gets the same channel; the unchecked cast hands it back as
                        // whatever T the screen asks for.
                        return CommonResult.success(channel as T)
                    }
                }
            }
        })
        // The theme is set right after create, before start, so the screen's views are inflated
        // with the app theme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.Theme) }.start().resume().visible().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Moving the inflated main graph's start destination opens the channel details screen
        // directly instead of the app's usual start.
        val graph = host.navController.navInflater.inflate(R.navigation.main).apply { setStartDestination(R.id.toolboxChannelDetailsFragment) }
        // The bundle becomes the start destination's arguments, which give the screen its slug.
        host.navController.setGraph(graph, bundleOf("slug" to "channel-42"))
        // Idling the main looper runs the navigation, so the screen is the primary navigation
        // fragment when it is read next.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as ChannelDetailsFragment
        // The channel's lists page in off the main thread.
        idleUntil("the channel's rows") { screen.rows().isNotEmpty() }
        return screen
    }

    /**
     * Counts only attached view holders of the row type, and throws if the screen has no recycler
     * view.
     */
    private fun ChannelDetailsFragment.rows() =
        recyclerView!!.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }.filterIsInstance<MultiContentScreenViewHolder>()

    @Test
    fun theChannelsListsBecomeItsCarouselRows() {
        val asked = mutableListOf<String?>()
        val channel = ChannelDetailsDto(videoStream = null).apply {
            label = "Canal"
            associatedEntities = listOf(
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "films"; label = "Films" },
                ContentListDto(contents = listOf(VideoParentDto())).apply { id = "series"; label = "Séries" },
            )
        }
        val screen = open(channel, asked)

        // Without distinct(), this requires exactly one request, carrying the slug from the
        // navigation arguments.
        assertEquals(listOf<String?>("channel-42"), asked)
        assertEquals(listOf("films", "series"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        // The screen's title comes from the channel's label.
        assertEquals("Canal", screen.title)
        val rows = screen.rows()
        assertEquals(2, rows.size)
        // The first row of a screen shows no title; the others show their list's.
        assertEquals("Séries", rows[1].itemView.findViewById<TextView>(R.id.multiContentHeaderTitleTextView)!!.text.toString())
        // The second row's inner carousel adapter holds that list's single VideoParentDto.
        assertEquals(1, (rows[1].itemView.findViewById<RecyclerView>(R.id.carouselRecyclerView)!!.adapter!!.itemCount))
    }

    @Test
    fun aHeroListIsDrawnInComposeInsteadOfTheCardList() {
        val channel = ChannelDetailsDto(videoStream = null).apply {
            // One list marked HERO and holding one video.
            associatedEntities = listOf(ContentListDto(contents = listOf(VideoDto().apply { label = "Film" }), contentListType = ContentListTypeEnum.HERO).apply { id = "une" })
        }
        val row = open(channel, mutableListOf()).rows().single()

        val compose = row.itemView.findViewById<ComposeView>(R.id.carouselComposeView)!!
        assertEquals(View.VISIBLE, compose.visibility)
        // One child shows that content was set on the ComposeView.
        assertEquals(1, compose.childCount)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.carouselAndroidViewGroup)!!.visibility)
    }

    @Test
    fun aServedChannelIsReadAsItsDetailsWithItsListsAsRows() {
        // The served channel has two containers with ids 1 and 2; read through the use case Koin
        // provides, those ids become the lists' string ids.
        served = """{"discriminator":"ChannelEntity","id":42,"slug":"channel-42","typology":"CHANNEL","name":"Canal","source":"12","associatedEntities":[
          {"discriminator":"ContainerEntity","id":1,"name":"Films","associatedEntities":[{"discriminator":"VideoParentPresentationEntity","id":11,"slug":"a","typology":"VIDEO_PARENT","name":"A"}]},
          {"discriminator":"ContainerEntity","id":2,"name":"Séries","associatedEntities":[{"discriminator":"VideoParentPresentationEntity","id":21,"slug":"b","typology":"VIDEO_PARENT","name":"B"}]}]}"""
        // Passing null loads no fake, so the channel is read from the served JSON.
        val screen = open(null, mutableListOf())

        assertEquals(listOf("1", "2"), screen.multiContentScreenAdapter.snapshot().items.map { it.id })
        assertEquals("Canal", screen.title)
    }
}
