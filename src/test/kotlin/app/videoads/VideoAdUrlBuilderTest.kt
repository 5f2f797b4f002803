package app.videoads

import android.app.Application
import android.net.Uri
import app.analytics.PropertiesProvider
import app.config2.AdConfigDto
import app.config2.AppConfigSource
import app.socket.TimberLogger
import clock.Clock
import com.sydarix.qub.common.media.dto.TypologyEnum
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pre-roll dialog's ad tag: the configured template filled from the content, the clock and the targeting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoAdUrlBuilderTest {
    private fun builder(ads: AdConfigDto) = VideoAdUrlBuilder(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, method, _ ->
            if (method.name == "getAppStyles") ads else throw UnsupportedOperationException(method.name)
        } as AppConfigSource,
        TimberLogger(),
        object : Clock { override fun currentTimeMillis() = 1234L },
        { "anon-1" },
        object : PropertiesProvider { override val properties = mapOf("ssostatus" to "anonymous") },
    )

    @Test
    fun podcastAdTagCarriesUnitNameEpisodeContentUrlTimeTargetingAndPpid() {
        val ads = AdConfigDto(
            unitNames = mapOf("AUDIO" to "balados"),
            videoAdBaseUrl = "https://localhost/ads?iu=%s&name=%s&url=%s&t=%s&cust=%s",
            radioBaseUrlParam = "https://localhost/content/",
        )

        val url = builder(ads).buildAdUrl(VideoAdParameters("balados/show/episode-1", TypologyEnum.AUDIO, "unitA"))

        val prefix = "https://localhost/ads?iu=unitA&name=balados/episode-1&url=https://localhost/content/balados/show/episode-1&t=1234&cust="
        assertEquals(prefix, url.substringBefore("cust=") + "cust=")
        assertEquals("&ppid=anon-1", url.substring(url.lastIndexOf('&')))
        val cust = Uri.decode(url.substringAfter("cust=").substringBeforeLast("&ppid=")).split("&").toSet()
        assertEquals(setOf("qub=radio", "balado=episode-1", "ssostatus=anonymous"), cust)

        // A typology with no ad name gives no tag, and the dialog closes at once.
        assertEquals("", builder(ads).buildAdUrl(VideoAdParameters("x", TypologyEnum.VIDEO, "unitA")))
    }
}
