/*
 * Checks how the ads request factory fills IMA ad requests from the player's parameters. An IMA
 * factory subclass records, for each request it creates, the ad tag URLs set on it. The first test
 * fills a template's five %s slots and inspects the URL-encoded custom parameters and the ppid
 * appended at the end. The second shows that without a base URL one request is still made but is
 * never given a tag.
 */
package app.ads.ima

import android.app.Application
import android.net.Uri
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.VideoPlayerParams

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsRequestFactoryTest {
    /**
     * Each created request gets its own list, added to requests before any URL is set, so a
     * request that never gets a tag shows as an empty list.
     */
    private class RecordingFactory : ImaSdkFactory() {
        val requests = mutableListOf<MutableList<String>>()
        override fun createAdsRequest(): AdsRequest {
            val urls = mutableListOf<String>().also { requests += it }
            return object : AdsRequest {
                override fun setAdTagUrl(adTagUrl: String) { urls += adTagUrl }
            }
        }
    }

    @Test
    fun adTagUrlFillsTheTemplateWithUnitPathTimeTtidEncodedParamsAndPpid() {
        val factory = RecordingFactory()
        val params = VideoPlayerParams(
            progress = 12.5,
            adsParameters = AdsParameters(
                videoAdsBaseUrl = "https://localhost/ads?iu=%s&path=%s&t=%s&ttid=%s&cust=%s",
                epochTimeSeconds = "1700000000",
                customParams = hashMapOf("ad_unit_mobile" to "unitA", "url_sub_path" to "shows", "ttid" to "42"),
                anonymousId = "anon-1",
            ),
        )

        assertEquals(1, AdsRequestFactory(factory, isMobile = false).createRequests(params).size)

        val url = factory.requests.single().single()
        assertTrue(url, url.startsWith("https://localhost/ads?iu=unitA&path=shows&t=1700000000&ttid=42&cust="))
        assertTrue(url, url.endsWith("&ppid=anon-1"))
        // The cust value sits between &cust= and the appended &ppid=. Decoded, it is an &-joined
        // list whose order is not checked, so it is compared as a set.
        val cust = Uri.decode(url.substringAfter("&cust=").substringBefore("&ppid="))
        val pairs = cust.split("&").toSet()
        assertTrue(cust, pairs.containsAll(listOf("reprise=true", "platform=tvartv", "plID=tvartv", "ttid=42")))
    }

    @Test
    fun withoutAnAdsBaseUrlTheRequestHasNoAdTag() {
        val factory = RecordingFactory()
        val requests = AdsRequestFactory(factory, isMobile = false).createRequests(VideoPlayerParams())

        assertEquals(1, requests.size)
        // One request was created, and setAdTagUrl was never called on it.
        assertEquals(listOf(emptyList<String>()), factory.requests)
    }
}
