/*
 * Checks LibraryStateProvider over a Retrofit QubService that points at a MockWebServer. Adding
 * posts the content as JSON, and removing sends two DELETEs, one by externalId and then one by id.
 * Reading states maps the server's answer, which is keyed by externalId, back onto the content
 * objects. Every HTTP failure shown becomes an ERROR status. Responses are queued before each call
 * and taken in order.
 */
package library2

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qubapi.QubService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Adding to and removing from the library (the favorites of the QUB service), and reading each content's library state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryStateProviderTest {
    private val server = MockWebServer()
    /**
     * addLast puts the reflective Kotlin adapter factory behind any built-in adapters; it
     * serializes the posted body.
     */
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val provider = LibraryStateProvider(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(QubService::class.java)
    )
    /**
     * A minimal ContentDto whose externalId, q-9, differs from its id, 42, so each request shows
     * which of the two it used.
     */
    private val video = object : ContentDto() {
        override val mediaType = MediaTypeEnum.VIDEO
        override val externalId = "q-9"
    }.apply { id = "42"; owner = ContentOwnerEnum.TVAPLUS }

    @After
    fun stop() = server.shutdown()

    @Test
    fun addPostsTheContentRemoveDeletesBothIdsAndStatesReadEither() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(201))
        assertEquals(Status.SUCCESS, provider.addFavorite(video).status)
        val added = server.takeRequest()
        assertEquals("POST", added.method)
        val body = added.body.readUtf8()
        // The body carries the id rather than the externalId, plus the media type and owner as
        // enum names; the body is passed as the failure message.
        assertTrue(body, body.contains("\"id\":\"42\"") && body.contains("\"mediaType\":\"VIDEO\"") && body.contains("\"owner\":\"TVAPLUS\""))

        // Two responses are queued because removal makes two requests.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(204))
        assertEquals(Status.SUCCESS, provider.removeFavorite(video).status)
        // The externalId is deleted first and then the id, both under /v1/library/.
        assertEquals(listOf("DELETE /v1/library/q-9", "DELETE /v1/library/42"), List(2) { server.takeRequest().let { "${it.method} ${it.path}" } })

        server.enqueue(MockResponse().setBody("{\"q-9\":true}"))
        // The server's "q-9" key is matched back to the content object itself, so the map is keyed
        // by the DTO.
        assertEquals(mapOf<ContentDto, Boolean>(video to true), provider.getFavoriteStates(listOf(video)).data)
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 on the states request yields ERROR.
        assertEquals(Status.ERROR, provider.getFavoriteStates(listOf(video)).status)

        server.enqueue(MockResponse().setResponseCode(500))
        // A failed add is also reported as ERROR.
        assertEquals(Status.ERROR, provider.addFavorite(video).status)
    }
}
