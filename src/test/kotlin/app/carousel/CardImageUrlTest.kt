/*
 * Calls buildSourceUrl and buildSizedImageUrl directly with fixed inputs and compares the URLs
 * they return. Each card content is a FeedDto built by content(), carrying a source name and,
 * optionally, the page's source in its extra data.
 */
package app.carousel

import android.app.Application
import app.content.model.ExtraData
import app.util3.buildSizedImageUrl
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.SourceImageFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The image URLs a carousel card is given: its source logo and its sized picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardImageUrlTest {
    private fun content(source: String, pageSource: String? = null) =
        FeedDto(headerTitle = "", subTypologyEnum = FeedSubTypologyEnum.SOURCE, isRegionalized = false).apply {
            this.source = source
            extraData = ExtraData(pageSource = pageSource)
        }

    @Test
    fun sourceLogoIsHiddenWhenListedOrOnItsOwnPage() {
        // The logo URL is the base, the source and circle.svg, joined by slashes, when nothing
        // hides the logo.
        assertEquals("https://img/TVA/circle.svg", buildSourceUrl(content("TVA"), listOf("lcn"), "https://img"))
        // The hidden list holds "tva" in lower case and still hides the source "TVA".
        assertEquals("", buildSourceUrl(content("TVA"), listOf("tva"), "https://img"))
        // A page source equal to the content's source hides the logo even with an empty hidden
        // list.
        assertEquals("", buildSourceUrl(content("TVA", pageSource = "TVA"), emptyList(), "https://img"))
    }

    @Test
    fun sizedImageKeepsAGivenCropAndAddsTheWidthRoundedUp() {
        // An existing crop query is kept as is and a width is appended: 201 becomes 300 and 100
        // stays 100.
        assertEquals(
            "https://img/a.jpg?x=1&y=2&w=3&h=4&impolicy=p&width=300",
            buildSizedImageUrl("https://img/a.jpg?x=1&y=2&w=3&h=4&impolicy=p", 201),
        )
        // With no query, a zero crop with the crop-resize policy is added before the width.
        assertEquals(
            "https://img/a.jpg?x=0&y=0&w=0&h=0&impolicy=crop-resize&width=100",
            buildSizedImageUrl("https://img/a.jpg", 100),
        )
    }
}
