/*
 * Feeds WebVTT text straight to WebVttParser.parseVtt and inspects the CaptionCue list it fills.
 * Each cue has a start and end in seconds and a payload resolved against the track URL's
 * directory. A cue also has an optional sprite rectangle, read from a #xywh fragment.
 */
package app.captions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WebVttParserTest {

    @Test
    fun thumbnailCuesReadTheirTimesImagesAndSpriteRegions() {
        val vtt = "WEBVTT\n\n1\n00:00.000 --> 00:05.500\nthumb1.jpg\n\n2\n01:00:05.500 --> 01:00:10.000\nsprite.jpg#xywh=160,90,160,90\n"
        val cues = ArrayList<CaptionCue>()

        WebVttParser.parseVtt(vtt, "https://cdn.example/media/abc/thumbs.vtt", cues)

        assertEquals(2, cues.size)
        assertEquals(0.0, cues[0].startTime, 0.0)
        assertEquals(5.5, cues[0].endTime, 0.0)
        assertEquals("https://cdn.example/media/abc/thumb1.jpg", cues[0].text)
        assertNull(cues[0].rectangle)
        // 01:00:05.500 is 3600 + 5.5 = 3605.5 seconds, while the first cue shows that the hours
        // field may be left out.
        assertEquals(3605.5, cues[1].startTime, 0.0)
        assertEquals("https://cdn.example/media/abc/sprite.jpg", cues[1].text)
        val region = cues[1].rectangle
        assertEquals(listOf(160, 90, 160, 90), listOf(region.x, region.y, region.width, region.height))
    }

    /**
     * The timeout makes a parser that stays stuck on the empty-payload cue fail instead of
     * hanging.
     */
    @Test(timeout = 10_000)
    fun aCueWithAnEmptyPayloadLineIsPassedAndTheNextCueRead() {
        val cues = ArrayList<CaptionCue>()

        WebVttParser.parseVtt("WEBVTT\n\n00:00.000 --> 00:05.000\n\n00:05.000 --> 00:10.000\nthumb2.jpg\n", "https://cdn.example/t.vtt", cues)

        // The cue with no payload is still added with its start of 0.0, and the next cue is read
        // normally.
        assertEquals(listOf(0.0, 5.0), cues.map { it.startTime })
        assertEquals("https://cdn.example/thumb2.jpg", cues[1].text)
    }
}
