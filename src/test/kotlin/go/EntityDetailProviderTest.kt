/*
 * Runs the mobile-service entity provider against JSON from a MockWebServer and checks the DTOs it
 * builds: a live video stream, a video with its show and next video, texts left out, and a page
 * whose list cards become typed DTOs. Each call enqueues one response, which the provider's
 * Retrofit client reads through the app's default Moshi. The logger turns any call to logError
 * into an assertion failure, so an error logged during mapping fails the test even when data comes
 * back. The server starts with the test instance and is shut down after each test.
 */
package go

import android.app.Application
import app.content.model.AdDto
import app.pfu.PfuMobileApi
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import kotlinx.coroutines.runBlocking
import logging.Logger2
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
import serialization.DefaultMoshiBuilder

/** Entity details from the mobile service (the EPG's live stream, a video's details) become the video DTOs their screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityDetailProviderTest {
    private val server = MockWebServer().apply { start() }
    /**
     * Only logError throws; every other level, including logErrorWithMessage, is ignored.
     */
    private val logger = object : Logger2 {
        override fun logError(t: Throwable) = throw AssertionError(t)
        override fun logErrorWithMessage(t: Throwable, message: String, vararg args: Any?) = Unit
        override fun logWarning(t: Throwable) = Unit
        override fun logInfo(message: String, vararg args: Any?) = Unit
        override fun logDebug(message: String, vararg args: Any?) = Unit
        override fun logVerbose(message: String, vararg args: Any?) = Unit
    }
    private val provider = EntityDetailProvider(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(DefaultMoshiBuilder.build()))
            .build().create(PfuMobileApi::class.java), logger
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Enqueues the body just before the call, so each call reads the response queued for it;
     * data!! fails the test when the result carries no data.
     */
    private fun <T : ContentDto> details(slug: String, body: String): T {
        server.enqueue(MockResponse().setBody(body))
        return runBlocking { provider.fetchEntityDetails<T>(EntityDetailsParams(slug = slug)) }.data!!
    }

    @Test
    fun videoEntitiesBecomeTheirVideoDtos() {
        val stream = details<VideoStreamDto>("tva-direct", """{"discriminator":"VideoStreamEntity","id":5,"slug":"tva-direct",
            "typology":"VIDEO_STREAM","name":"TVA en direct","referenceId":"ref-5","daiAssetKey":"dai",
            "vamContext":{"station":"tva"},"advertisement":{"mobileSizes":["300x250"],"context":{"page":"direct"}},
            "channel":{"name":"TVA","source":"12","logo":{"url":"logo-12.png"},"whiteLogo":{"url":"white-12.png"}}}""")
        // The logo URLs keep the relative form they were sent in, the numeric id 5 becomes "5",
        // and the source "12" stays a string.
        assertEquals(listOf("5", "TVA en direct", "TVA", "12", "logo-12.png", "white-12.png", "dai"),
            listOf(stream.id, stream.label, stream.channel, stream.channelSource, stream.channelLogoUrl, stream.channelWhiteLogo?.url, stream.daiAssetKey))
        assertEquals(mapOf("station" to "tva"), stream.vamContext)
        // The advertisement block on the stream turns ads on.
        assertEquals(true, stream.shouldShowAds)
        // The advertisement becomes a single standalone list holding one AdDto that carries the
        // mobile sizes.
        val ads = stream.associatedEntities.single()
        assertEquals(ContentListTypeEnum.STANDALONE, ads.contentListType)
        assertEquals(listOf("300x250"), (ads.contents.single() as AdDto).mobileSizes)

        val video = details<VideoDto>("episode-3", """{"discriminator":"VideoEntity","id":3,"slug":"episode-3","typology":"VIDEO",
            "name":"Épisode 3","episodeNumber":"3","durationMillis":1800000,"subTypology":"EPISODE","longDescription":"Le troisième",
            "thumbnailImage":{"url":"thumb-3.png"},"channel":{"name":"TVA"},
            "videoShow":{"id":9,"slug":"la-serie","name":"La série","description":"Une série","subTypology":"VIDEO_PARENT_SHOW","genres":["Drame"],
              "seasons":{"id":10,"slug":"saisons","name":"Saisons","associatedEntities":[{"discriminator":"VideoSeasonEntity","id":11,"slug":"saison-1","seasonNumber":1}]}},
            "nextVideo":{"discriminator":"VideoPresentationEntity","id":4,"slug":"episode-4","label":"Épisode 4","description":"La suite"}}""")
        assertEquals(listOf("Épisode 3", "3", "TVA", "Le troisième", "thumb-3.png"),
            listOf(video.label, video.episodeNumber, video.channel, video.description, video.mainImages?.single()?.url))
        // The duration stays in milliseconds: 1800000 ms.
        assertEquals(1_800_000L, video.duration)
        assertEquals(VideoSubTypologyEnum.EPISODE, video.subTypologyEnum)
        // The next video's presentation entity keeps its slug.
        assertEquals("episode-4", video.nextVideo?.slug)
        // The videoShow becomes the video's parent DTO, with VIDEO_PARENT_SHOW read as SHOW.
        val show = video.videoParentDto!!
        assertEquals(listOf("La série", "Drame"), listOf(show.label, show.genres?.single()))
        assertEquals(VideoParentSubTypologyEnum.SHOW, show.subTypology)
        // The seasons list takes the show's id 9, as a string, as its parentAlias, rather than its
        // own id 10.
        assertEquals("9", show.seasons?.parentAlias)
        // The seasons keep the slugs of the nested season entities.
        assertEquals(listOf("saison-1"), show.seasons?.contents?.map { it.slug })
    }

    /** A text the service leaves out reads as "" rather than failing the whole load. */
    @Test
    fun entitiesServedWithoutTheirTextsReadThemAsEmpty() {
        val video = details<VideoDto>("episode-5", """{"discriminator":"VideoEntity","id":5,"slug":"episode-5","typology":"VIDEO","name":"Épisode 5",
            "videoShow":{"id":9,"slug":"la-serie","name":"La série"},"nextVideo":{"discriminator":"VideoPresentationEntity","id":6,"slug":"episode-6"}}""")
        // Descriptions left out for the video, its show and its next video all read as empty
        // strings.
        assertEquals(listOf("", "", ""), listOf(video.description, video.videoParentDto?.description, video.nextVideo?.description))

        val page = details<PageDto>("accueil", """{"discriminator":"PageEntity","id":1,"typology":"PAGE","associatedEntities":[
            {"discriminator":"ContainerEntity","id":2,"slug":"a-voir","associatedEntities":[{"discriminator":"BaseEntity","id":3}]}]}""")
        // A page without a slug and a base entity without a slug both give empty slugs.
        assertEquals(listOf("", ""), listOf(page.slug, page.associatedEntities!!.single().contents.single().slug))
    }

    @Test
    fun thePresentationCardsOfAPagesListsBecomeTheirTypedDtos() {
        val page = details<PageDto>("accueil", """{"discriminator":"PageEntity","id":1,"slug":"accueil","typology":"PAGE",
            "associatedEntities":[{"discriminator":"ContainerEntity","id":2,"slug":"a-voir","name":"À voir",
            "linkedContentEntity":{"discriminator":"VideoShowPresentationEntity","id":8,"slug":"les-series","label":"Les séries"},"associatedEntities":[
              {"discriminator":"VideoPresentationEntity","id":3,"slug":"episode-3","typology":"VIDEO","description":"Le troisième","url":"https://videos.example/3.m3u8"},
              {"discriminator":"VideoShowPresentationEntity","id":4,"slug":"la-serie","typology":"VIDEO_SHOW"},
              {"discriminator":"ExternalLinkPresentationEntity","id":5,"slug":"concours","typology":"EXTERNAL_LINK","url":"https://site.example/concours"},
              {"discriminator":"ExternalLinkPresentationEntity","id":6,"slug":"autre","typology":"PAGE"},
              {"discriminator":"ExternalLinkEntity","id":7,"slug":"boutique","typology":"EXTERNAL_LINK","url":"https://site.example/boutique"}]}]}""")
        val list = page.associatedEntities!!.single()
        // The container's linked content, a show presentation, becomes a VideoParentDto with its
        // slug and label.
        assertEquals(listOf("les-series", "Les séries"), (list.linkedContentDto as VideoParentDto).let { listOf(it.slug, it.label) })
        val cards = list.contents
        // The cards keep the order they were served in.
        assertEquals(listOf("episode-3", "la-serie", "concours", "autre", "boutique"), cards.map { it.slug })
        // The video presentation card keeps its stream URL.
        assertEquals("https://videos.example/3.m3u8", (cards[0] as VideoDto).url)
        // Compares exact classes, so a subclass of VideoParentDto would fail this check.
        assertEquals(VideoParentDto::class.java, cards[1].javaClass)
        assertEquals("https://site.example/concours", (cards[2] as ExternalLinkPresentationDto).url)
        // An external-link presentation with typology PAGE becomes a plain ReferenceDto, although
        // its discriminator matches the card before it.
        assertEquals(ReferenceDto::class.java, cards[3].javaClass)
        // A full ExternalLinkEntity also becomes an ExternalLinkPresentationDto that carries its
        // URL.
        assertEquals("https://site.example/boutique", (cards[4] as ExternalLinkPresentationDto).url)
    }
}
