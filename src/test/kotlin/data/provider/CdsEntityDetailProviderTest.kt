package data.provider

import android.app.Application
import app.remote.EntityApi
import app.socket.TimberLogger
import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonKnownEntities
import com.sydarix.pfu.content_delivery_service.v1.model.AudioSubTypology
import com.sydarix.pfu.content_delivery_service.v1.model.Author
import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedSubTypology
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationFormatEnum
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenEntity
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CdsEntityDetailProviderTest {
    private val asked = mutableListOf<String?>()
    private var answer: Response<ReferenceEntity> = Response.error(404, "".toResponseBody())
    private val provider = CdsEntityDetailProvider(object : EntityApi {
        override suspend fun getEntities(slug: String?, id: String?, schema: String?, isAuthenticatedUser: Boolean) =
            answer.also { asked += slug ?: id }
    }, TimberLogger())

    private fun details(slug: String?, id: String? = null) =
        runBlocking { provider.getEntityDetails<ContentDto>(null, id, slug, null, null, null, false) }

    @Test
    fun entitiesBecomeTheirOwnDtosByTypeAndFailuresBecomeErrors() {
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
        assertEquals("En vedette", (details("", id = "42").data as PageDto).headerTitle)

        answer = Response.success(ReferenceEntity().setSlug("autre"))
        assertTrue(details("autre").data is ReferenceDto)
        assertEquals(listOf("a-la-une", "42", "autre"), asked)

        answer = Response.error(500, "".toResponseBody())
        assertEquals(Status.ERROR, details("a-la-une").status)
    }

    /** A list (the library's resume list) comes as a container: its entities become their own dtos, each knowing the list that holds it. */
    @Test
    fun aContainerBecomesTheListOfItsEntities() {
        val episode = AudioEntity().apply {
            setId(3L); setSlug("episode-3"); fileUrl = "https://audio/3.mp3"; durationMillis = 1_800_000L
            subTypology = AudioSubTypology.PODCAST_EPISODE; description = "Le troisième"
            knownEntities = AudioSeasonKnownEntities().setTelraFen(TelraFenEntity().apply { name = "La balado" })
        }
        val story = StoryEntity().apply {
            setSlug("titre"); setTypology(EntityTypology.STORY); headline = "Titre"; authors = listOf(Author().setFirstName("Ana").setLastName("Roy"), Author().setLastName("Côté"))
        }
        answer = Response.success(ContainerEntity().setPresentationFormat(PresentationFormatEnum._16X9)
            .setMainConfigurationType(ContainerEntity.MainConfigurationTypeEnum.PROGRESSION).apply {
                setSlug("reprendre"); name = "À reprendre"; associatedEntities = listOf(episode, story, ReferenceEntity().setSlug("autre"))
            })

        val list = details("reprendre").data as ContentListDto
        assertEquals("À reprendre", list.label)
        assertTrue(list.isProgress)
        assertEquals(ListFormat._16X9, list.presentationFormatEnum)
        val audio = list.contents[0] as AudioDto
        assertEquals(listOf("3", "La balado", "https://audio/3.mp3", "PODCAST_EPISODE", "Le troisième"),
            listOf(audio.id, audio.showName, audio.fileUrl, audio.subTypology, audio.description))
        assertEquals(1_800_000L, audio.duration)
        assertEquals(listOf("Ana Roy", "Côté"), (list.contents[1] as StoryDto).authors)
        assertTrue(list.contents[2] is ReferenceDto)
        assertEquals(listOf("reprendre"), list.contents.map { it.parentAlias }.distinct())
    }
}
