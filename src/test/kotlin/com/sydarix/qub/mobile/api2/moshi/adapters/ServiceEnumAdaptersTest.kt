/*
 * Feeds single JSON values to three Moshi adapters through a JsonReader over an in-memory buffer.
 * It checks how each adapter maps strings to enum constants, including case handling, fallbacks
 * for unknown values and JSON null.
 */
package com.sydarix.qub.mobile.api2.moshi.adapters

import com.squareup.moshi.JsonReader
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.PresentationFormatEnum
import com.sydarix.pfu.mobile.service.v2.model.VideoParentSubTypology
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ServiceEnumAdaptersTest {
    /**
     * Each call wraps a fresh buffer, so every fromJson reads exactly one value.
     */
    private fun reader(json: String) = JsonReader.of(Buffer().writeUtf8(json))

    @Test
    fun typologiesAreReadExactlyAndUnknownOnesBecomePages() {
        val adapter = EntityTopologyAdapter()
        assertEquals(EntityTypology.VIDEO_SHOW, adapter.fromJson(reader("\"VIDEO_SHOW\"")))
        // Matching is case-sensitive: the lowercase form falls back to PAGE rather than matching
        // VIDEO_SHOW.
        assertEquals(EntityTypology.PAGE, adapter.fromJson(reader("\"video_show\"")))
        assertNull(adapter.fromJson(reader("null")))
    }

    @Test
    fun videoParentSubTypologiesAcceptBothFormsAndDefaultToShow() {
        val adapter = VideoParentSubTypologyAdapter()
        // Both the prefixed form and the bare form map to their constants, and an unlisted value
        // such as SERIES falls back to SHOW.
        assertEquals(VideoParentSubTypology.MOVIE, adapter.fromJson(reader("\"VIDEO_PARENT_MOVIE\"")))
        assertEquals(VideoParentSubTypology.DOCUMENTARY, adapter.fromJson(reader("\"DOCUMENTARY\"")))
        assertEquals(VideoParentSubTypology.SHOW, adapter.fromJson(reader("\"SERIES\"")))
        assertNull(adapter.fromJson(reader("null")))
    }

    @Test
    fun presentationFormatsAreReadFromRatiosAndDefaultTo16x9() {
        val adapter = PresentationFormatAdapter()
        assertEquals(PresentationFormatEnum._2X3, adapter.fromJson(reader("\"2x3\"")))
        assertEquals(PresentationFormatEnum.HERO, adapter.fromJson(reader("\"HERO\"")))
        // Ratio strings select their constant, a named format like HERO is accepted as is, and a
        // ratio with no constant, such as 3x1, falls back to _16X9.
        assertEquals(PresentationFormatEnum._16X9, adapter.fromJson(reader("\"3x1\"")))
    }
}
