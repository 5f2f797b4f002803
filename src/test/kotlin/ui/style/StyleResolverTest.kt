/*
 * Checks how StyleResolver picks a card style from the page's style, the source's style and the
 * first-card flag, all served by a configuration proxy.
 */
package ui.style

import android.app.Application
import app.config2.AppConfigSource
import app.config2.ContentStylesConfigDto
import app.config2.SourceStylesConfigDto
import app.config2.StylesConfigDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleResolverTest {
    /**
     * Answers only the three style lookups and returns null for any other method. The withSource
     * style shows the card source, and plain hides it.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getStyles" -> StylesConfigDto(mapOf("withSource" to mapOf("isCard2SourceVisible" to "true"), "plain" to mapOf("isCard2SourceVisible" to "false")))
            "getSiteConfig" -> ContentStylesConfigDto(mapOf("home" to mapOf("firstCardStyle" to "withSource", "allCardStyle" to "plain"), "films" to mapOf("firstCardStyle" to "withSource")))
            "getSourceStyles" -> SourceStylesConfigDto(mapOf("tva" to mapOf("allCardStyle" to "withSource")))
            else -> null
        }
    } as AppConfigSource

    @Test
    fun aPageStyleWinsOverTheSourceStyleAndTheFirstCardFallsBackToAllCards() {
        val resolver = StyleResolver(config)
        assertEquals(true, resolver.resolveStyle("home", "tva", true)?.isCard2SourceVisible)
        // For cards past the first, home's allCardStyle plain outranks tva's withSource.
        assertEquals(false, resolver.resolveStyle("home", "tva", false)?.isCard2SourceVisible)
        assertEquals(true, resolver.resolveStyle("films", null, true)?.isCard2SourceVisible)
        // films sets no allCardStyle, so a later card takes tva's withSource. The blank page with
        // radio matches nothing and yields null.
        assertEquals(true, resolver.resolveStyle("films", "tva", false)?.isCard2SourceVisible)
        assertNull(resolver.resolveStyle(" ", "radio", true))
    }
}
