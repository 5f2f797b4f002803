package data.provider

import android.app.Application
import app.remote.EntityApi
import app.socket.TimberLogger
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedSubTypology
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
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
}
