/*
 * Checks that QubSearchProvider sends one batched search for a list of typology pairs and maps the
 * batch's results into content DTOs. The fake SearchApi records each batch's queries and returns
 * whatever answer holds; its single-query method throws if called. answer is set before each
 * search: first a success with three results, then an HTTP 500.
 */
package qub.search

import android.app.Application
import app.search.api.SearchApi
import com.sydarix.pfu.search.model.Audio
import com.sydarix.pfu.search.model.Story
import com.sydarix.qub.api.search.model.QubSearchQuery
import com.sydarix.qub.api.search.model.QubSearchResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.StoryDto
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import retrofit2.Response
import search3.TypologySubTypology

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QubSearchProviderTest {
    private val sent = mutableListOf<QubSearchQuery>()
    private var answer: Response<List<QubSearchResult>>? = null
    private val provider = QubSearchProvider(object : SearchApi {
        override suspend fun searchContents(query: String, typologies: List<String>, subTypologies: List<String>?, limit: Int): Response<QubSearchResult> =
            throw UnsupportedOperationException()
        override suspend fun searchContentsBatch(queries: List<QubSearchQuery>) = answer!!.also { sent += queries }
    })

    private fun search() = runBlocking {
        // Two typology pairs, the first without a sub-typology, with a limit of 10 and a single
        // owner.
        provider.search(listOf(TypologySubTypology("STORY"), TypologySubTypology("AUDIO", "PODCAST")), "météo", 10, "TVA")!!
    }

    @Test
    fun batchResultsAreMergedIntoContentDtosAndFailuresBecomeErrors() {
        val story = Story().setLastUpdateDate(Instant.ofEpochMilli(1_700_000_000_000)).setSubtitle("Prévisions")
            .setQubContexts(listOf("meteo")).setExternalUrl(null)
        story.setId("s1").setName("La météo").setSlug("la-meteo")
        val audio = Audio().setTelraFenName("Le matin").setFileUrl("https://audio.test/1.mp3").setDuration(90_000L)
        audio.setId("a1").setName("Chronique")
        // The middle result has no contents; the DTOs asserted below come only from the first and
        // third.
        answer = Response.success(listOf(QubSearchResult(listOf(story)), QubSearchResult(null), QubSearchResult(listOf(audio))))

        val result = search()
        assertEquals(listOf(listOf("TVA")), sent.map { it.owner }.distinct())
        // One query per pair, in order; a pair without a sub-typology sends null.
        assertEquals(listOf(listOf("STORY") to null, listOf("AUDIO") to listOf("PODCAST")), sent.map { it.typology to it.subTypology })
        assertEquals(Status.SUCCESS, result.status)
        // The story and audio DTOs come first and second, so the empty result between them adds
        // nothing.
        val (storyDto, audioDto) = result.data!!
        storyDto as StoryDto
        assertEquals("la-meteo", storyDto.slug)
        assertEquals("La météo", storyDto.label)
        assertEquals("Prévisions", storyDto.subHeadline)
        assertEquals(listOf("meteo"), storyDto.qubContexts)
        // The Instant is stored as its epoch milliseconds.
        assertEquals(1_700_000_000_000, storyDto.lastUpdateDate)
        audioDto as AudioDto
        assertEquals("Le matin", audioDto.showName)
        assertEquals("https://audio.test/1.mp3", audioDto.fileUrl)
        assertEquals(90_000L, audioDto.duration)

        answer = Response.error(500, "".toResponseBody())
        // An error response gives a result with Status.ERROR instead of throwing.
        assertEquals(Status.ERROR, search().status)
    }
}
