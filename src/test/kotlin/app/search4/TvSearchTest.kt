/*
 * Checks that the channel, video, show and story search sends one batched request over a Retrofit
 * client aimed at a local MockWebServer. The test queues a reply, runs the search through
 * QubSearchProvider, then reads back the recorded request to check its method, path and body. Each
 * test instance builds its own server, Moshi and client, and the After hook shuts the server down.
 */
package app.search4

import android.app.Application
import app.AppHelper
import app.search.api.SearchApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qub.search.QubSearchProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The TV search (the search screen's QUB_TV_SEARCH_USECASE) asks the search service for channels, videos, shows and stories of every owner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvSearchTest {
    private val server = MockWebServer()
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val searchApi = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
        .build().create(SearchApi::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun oneBatchOfFourTypologiesFiveEachWithoutOwner() = runBlocking {
        // A single empty-array reply answers the one batch call this test expects, and the search
        // must still report success on it.
        server.enqueue(MockResponse().setBody("[]"))
        val result = ChannelVideoShowSearch(QubSearchProvider(searchApi), AppHelper()).search("hockey")

        assertEquals(Status.SUCCESS, result.status)
        val request = server.takeRequest()
        assertEquals("POST /v3/contents/batch", "${request.method} ${request.path}")
        val body = request.body.readUtf8()
        val typologies = listOf(TypologyEnum.CHANNEL, TypologyEnum.VIDEO, TypologyEnum.VIDEO_SHOW, TypologyEnum.STORY)
        // The regex captures each typology array in body order, e.g. the CHANNEL query appears as
        // its value in a one-element JSON array. The list must match the four typologies in
        // exactly this order.
        assertEquals(typologies.map { "[\"${it.value}\"]" }, Regex("\"typology\":(\\[[^]]*])").findAll(body).map { it.groupValues[1] }.toList())
        assertEquals(4, Regex("\"limit\":5").findAll(body).count())
        // The body is passed as the failure message, so a stray owner filter shows the whole
        // request.
        assertFalse(body, body.contains("owner"))
    }
}
