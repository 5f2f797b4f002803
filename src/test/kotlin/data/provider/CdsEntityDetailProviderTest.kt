/*
 * Checks how the content-delivery entity provider turns entity API answers into DTOs. The first
 * test uses a hand-written EntityApi whose answer the test swaps between calls. That checks
 * mapping by entity type, the key each request is made with and the handling of error responses,
 * all without HTTP. The other tests serve JSON from a MockWebServer through Retrofit and the app's
 * Moshi adapters. They cover fields the service leaves out and a container whose entities become a
 * content list.
 */
package data.provider

import android.app.Application
import app.moshi.MoshiAdapterFactory
import app.remote.EntityApi
import app.socket.TimberLogger
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedSubTypology
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum as ListFormat
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CdsEntityDetailProviderTest {
    /**
     * Records, for each call, the slug passed to the API, or the id when the slug is null.
     */
    private val asked = mutableListOf<String?>()
    /**
     * Starts as a 404, so a call made before a test sets an answer reads as a failure.
     */
    private var answer: Response<ReferenceEntity> = Response.error(404, "".toResponseBody())
    /**
     * Returns whatever answer holds at call time, so each assignment in a test decides the next
     * result.
     */
    private val provider = CdsEntityDetailProvider(object : EntityApi {
        override suspend fun getEntities(slug: String?, id: String?, schema: String?, isAuthenticatedUser: Boolean) =
            answer.also { asked += slug ?: id }
    }, TimberLogger())

    /**
     * Only slug and id vary; the provider's other arguments are always null or false. Note that id
     * comes before slug in the call.
     */
    private fun details(slug: String?, id: String? = null) =
        runBlocking { provider.getEntityDetails<ContentDto>(null, id, slug, null, null, null, false) }

    @Test
    fun entitiesBecomeTheirOwnDtosByTypeAndFailuresBecomeErrors() {
        // A feed entity's numeric id 7 comes out as the string "7", SOURCE as the matching enum,
        // and hasStickyStory as hasStickyContent.
        answer = Response.success(FeedEntity().apply {
            setSlug("a-la-une"); setId(7L); headerTitle = "Nouvelles"; subTypology = FeedSubTypology.SOURCE; hasStickyStory = true
        })
        val feed = details("a-la-une").data as FeedDto
        assertEquals("a-la-une", feed.slug)
        assertEquals("7", feed.id)
        assertEquals("Nouvelles", feed.headerTitle)
        assertEquals(FeedSubTypologyEnum.SOURCE, feed.subTypologyEnum)
        assertEquals(true, feed.hasStickyContent)

        answer = Response.success(PageEntity().apply { setSlug("accueil"); headerTitle = "En vedette" })
        // An empty slug with id 42 records "42", so the API was called with a null slug, and the
        // page's header title is mapped.
        assertEquals("En vedette", (details("", id = "42").data as PageDto).headerTitle)

        answer = Response.success(ReferenceEntity().setSlug("autre"))
        // A reference entity, neither feed nor page, comes back as a ReferenceDto.
        assertTrue(details("autre").data is ReferenceDto)
        // Three calls in order, each recorded once: two by slug and the middle one by id.
        assertEquals(listOf("a-la-une", "42", "autre"), asked)

        // A 500 answer gives a result with ERROR status rather than a thrown exception.
        answer = Response.error(500, "".toResponseBody())
        assertEquals(Status.ERROR, details("a-la-une").status)
    }

    /** A slug or title the service leaves out reads as "" rather than failing the whole load. */
    @Test
    fun entitiesServedWithoutSlugOrTitleReadThemAsEmpty() {
        // Two responses are queued in call order: the page fetched by id, then the container
        // fetched by slug.
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody("""{"discriminator":"PageEntity","id":1,"header":{"menuItems":[{"style":{}}]}}"""))
        server.enqueue(MockResponse().setBody("""{"discriminator":"ContainerEntity","id":2,"slug":"a-voir","associatedEntities":[{"discriminator":"VideoEntity","id":3}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(MoshiAdapterFactory.build()))
            .build().create(EntityApi::class.java)
        val cds = CdsEntityDetailProvider(api, TimberLogger())
        val page = runBlocking { cds.getEntityDetails<PageDto>(null, "1", null, null, null, null, false) }.data!!
        val list = runBlocking { cds.getEntityDetails<ContentListDto>(null, null, "a-voir", null, null, null, false) }.data!!
        server.shutdown()

        // The page's missing slug, its menu item's missing label and the contained video's missing
        // slug all read as empty strings.
        assertEquals(listOf("", "", ""), listOf(page.slug, page.header!!.menuItems.single().label, list.contents.single().slug))
    }

    /** A list (the library's resume list) comes as a container: read by the app's content-delivery JSON, its entities become their own dtos, each knowing the list that holds it. */
    @Test
    fun aContainerBecomesTheListOfItsEntities() {
        val server = MockWebServer().apply { start() }
        // The container's PROGRESSION configuration type reads as isProgress, and its 16x9 format
        // as the matching list format enum.
        server.enqueue(MockResponse().setBody("""{"discriminator":"ContainerEntity","id":1,"slug":"reprendre","name":"À reprendre",
            "presentationFormat":"16x9","mainConfigurationType":"PROGRESSION","associatedEntities":[
              {"discriminator":"AudioEntity","id":3,"slug":"episode-3","fileUrl":"https://audio/3.mp3","durationMillis":1800000,
               "subTypology":"PODCAST_EPISODE","description":"Le troisième","knownEntities":{"telraFen":{"name":"La balado"}}},
              {"discriminator":"StoryEntity","slug":"titre","typology":"STORY","headline":"Titre",
               "authors":[{"firstName":"Ana","lastName":"Roy"},{"lastName":"Côté"}]},
              {"discriminator":"VideoEntity","slug":"autre"}]}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(MoshiAdapterFactory.build()))
            .build().create(EntityApi::class.java)
        val list = runBlocking { CdsEntityDetailProvider(api, TimberLogger()).getEntityDetails<ContentListDto>(null, null, "reprendre", null, null, null, false) }.data!!
        server.shutdown()

        assertEquals("À reprendre", list.label)
        assertTrue(list.isProgress)
        assertEquals(ListFormat._16X9, list.presentationFormatEnum)
        // The audio's show name comes from its telraFen known entity, and its id 3 comes out as
        // the string "3".
        val audio = list.contents[0] as AudioDto
        assertEquals(listOf("3", "La balado", "https://audio/3.mp3", "PODCAST_EPISODE", "Le troisième"),
            listOf(audio.id, audio.showName, audio.fileUrl, audio.subTypology, audio.description))
        // The duration stays in milliseconds: 1800000 ms, that is 30 minutes.
        assertEquals(1_800_000L, audio.duration)
        // An author with both names reads as first and last name joined by a space; one without a
        // first name reads as the last name alone.
        assertEquals(listOf("Ana Roy", "Côté"), (list.contents[1] as StoryDto).authors)
        // The video entity, which carries only a slug, comes back as a ReferenceDto.
        assertTrue(list.contents[2] is ReferenceDto)
        // Every entity's parentAlias is the container's slug, and no other value appears.
        assertEquals(listOf("reprendre"), list.contents.map { it.parentAlias }.distinct())
    }
}
