/*
 * Writes a value with writePolymorphic into an Okio buffer and reads it back with readPolymorphic.
 * A ContentListDto must return as that class, with its nested FeedDto also restored as a FeedDto
 * carrying its fields.
 */
package app.json2

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListDto
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PolymorphicJsonTest {
    /**
     * One buffer serves both steps: the writer fills it and the reader consumes it from the start.
     */
    private fun roundTrip(value: Any?): Any? {
        val buffer = Buffer()
        JsonWriter.of(buffer).writePolymorphic(value)
        return JsonReader.of(buffer).readPolymorphic()
    }

    @Test
    fun contentComesBackAsItsOwnClassWithNestedContent() {
        val feed = FeedDto(headerTitle = "Top", subTypologyEnum = FeedSubTypologyEnum.SOURCE, isRegionalized = true).apply {
            id = "42"
            slug = "top"
            label = "Top stories"
        }
        val list = ContentListDto(contents = listOf(feed), alias = "home").apply { id = "7" }

        val back = roundTrip(list) as ContentListDto
        assertEquals("home", back.alias)
        assertEquals("7", back.id)
        val feedBack = back.contents.single() as FeedDto
        assertEquals(listOf("42", "top", "Top stories", "Top"), listOf(feedBack.id, feedBack.slug, feedBack.label, feedBack.headerTitle))
        assertTrue(feedBack.isRegionalized)
        // typology is never set above, yet must read FEED after the round trip.
        assertEquals(TypologyEnum.FEED, feedBack.typology)
    }

}
