/*
 * Checks that HomeFeedProvider turns a served FeedEntity JSON payload into a feed DTO with a
 * SUCCESS status, and turns an HTTP 500 into an ERROR status. It talks through a Retrofit
 * PfuMobileApi aimed at a local MockWebServer. Each test instance starts its own server and builds
 * its own Moshi and Retrofit stack, and the server is shut down after the test. Responses are
 * queued in order, so each fetch consumes the next queued response.
 */
package go

import android.app.Application
import app.pfu.PfuMobileApi
import com.squareup.moshi.Moshi
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.mobile.api2.moshi.adapters.EntityTopologyAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedProviderTest {
    /**
     * Started at construction so that server.url can be read when the Retrofit client below is
     * built; each test instance listens on a fresh port.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * EntityTopologyAdapter is registered for EntityTypology, which is the type the payload's
     * typology and discriminator fields decode through.
     */
    private val moshi = Moshi.Builder().add(EntityTypology::class.java, EntityTopologyAdapter()).build()
    private val provider = HomeFeedProvider(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(PfuMobileApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * The true argument is the authenticated-user flag, which the request check below reads back
     * as a header.
     */
    private fun fetch() = runBlocking { provider.fetchHomeFeedContent(true, FamilyTypeEnum.TVAPLUS) }

    @Test
    fun homeFeedBecomesTheFeedDtoWithItsSourceAndFailuresBecomeErrors() {
        server.enqueue(MockResponse().setBody("""{"discriminator":"FeedEntity","id":7,"slug":"a-la-une",
            "typology":"FEED","name":"À la une","headerTitle":"Nouvelles","feedSource":"tva-nouvelles",
            "subTypology":"SOURCE","regionalized":true,"hasStickyStory":true,
            "image":{"url":"https://img.test/une.jpg"},"next":"/v1/home?page=2"}"""))
        val result = fetch()
        // takeRequest returns the request this fetch sent: only familyType goes in the query, and
        // the boolean travels as the string "true" in the authenticated-user header.
        assertEquals("/v1/home?familyType=TVAPLUS", server.takeRequest().let {
            assertEquals("true", it.getHeader("x-pfu-is-authenticated-user")); it.path })
        assertEquals(Status.SUCCESS, result.status)
        val feed = result.data!!
        // The numeric JSON id 7 reaches the DTO as the string "7".
        assertEquals("7", feed.id)
        assertEquals("a-la-une", feed.slug)
        assertEquals(TypologyEnum.FEED, feed.typology)
        // The payload's name field becomes the DTO's label.
        assertEquals("À la une", feed.label)
        assertEquals("Nouvelles", feed.headerTitle)
        assertEquals(FeedSubTypologyEnum.SOURCE, feed.subTypologyEnum)
        assertEquals(true, feed.isRegionalized)
        assertEquals(true, feed.hasStickyContent)
        assertEquals("https://img.test/une.jpg", feed.mainImages!!.single().url)
        // extraData pairs the feedSource value with the feed's own slug, so pageSlug equals the
        // slug checked above.
        assertEquals("tva-nouvelles", feed.extraData!!.pageSource)
        assertEquals("a-la-une", feed.extraData!!.pageSlug)
        assertEquals("/v1/home?page=2", feed.next)

        // A bodiless 500 comes back as an ERROR result rather than a thrown exception.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(Status.ERROR, fetch().status)
    }
}
