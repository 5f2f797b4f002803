/*
 * Checks that HomePageProvider maps a served PageEntity payload onto a page DTO with a SUCCESS
 * status, and maps an HTTP 500 onto an ERROR status. The provider sits on a Retrofit PfuMobileApi
 * that points at a MockWebServer started per test instance and shut down afterward. Responses are
 * consumed in the order they are queued, so the error case is queued only after the first request
 * has been taken.
 */
package go

import android.app.Application
import app.pfu.PfuMobileApi
import com.squareup.moshi.Moshi
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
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
class HomePageProviderTest {
    /**
     * Started eagerly so that its base URL exists before Retrofit is built in the next
     * initializers.
     */
    private val server = MockWebServer().apply { start() }
    private val moshi = Moshi.Builder().add(EntityTypology::class.java, EntityTopologyAdapter()).build()
    private val provider = HomePageProvider(
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(PfuMobileApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * Requests the TV home page for the TVAPLUS family as a signed-out viewer (the false flag).
     */
    private fun fetch() = runBlocking {
        provider.fetchHomePageContent(FamilyTypeEnum.TVAPLUS, DeviceTypeEnum.TV, PageTypeEnum.HOMEPAGE, false)
    }

    @Test
    fun homePayloadBecomesThePageDtoAndFailuresBecomeErrors() {
        server.enqueue(MockResponse().setBody("""{"discriminator":"PageEntity","id":42,"slug":"accueil",
            "secondaryId":"home-1","typology":"PAGE","name":"Accueil","headerTitle":"En vedette",
            "description":"La page d'accueil","subTypology":"HOME","next":"/v1/home?page=2"}"""))
        val result = fetch()
        // All three enums travel as query parameters in the argument order, and false reaches the
        // server as the header string "false".
        assertEquals("/v1/home?familyType=TVAPLUS&deviceType=TV&pageType=HOMEPAGE", server.takeRequest().let {
            assertEquals("false", it.getHeader("x-pfu-is-authenticated-user")); it.path })
        assertEquals(Status.SUCCESS, result.status)
        val page = result.data!!
        // The numeric id 42 becomes the string "42", while secondaryId passes through unchanged.
        assertEquals("42", page.id)
        assertEquals("home-1", page.secondaryId)
        assertEquals("accueil", page.slug)
        assertEquals(TypologyEnum.PAGE, page.typology)
        assertEquals("En vedette", page.headerTitle)
        // subTypology is kept as a plain string on the page, not as an enum as on the feed DTO.
        assertEquals("HOME", page.subType)
        // name becomes label.
        assertEquals("Accueil", page.label)
        assertEquals("La page d'accueil", page.description)
        assertEquals("/v1/home?page=2", page.next)

        // Only the status is checked on failure; the test makes no claim about the data.
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(Status.ERROR, fetch().status)
    }
}
