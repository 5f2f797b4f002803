/*
 * Parses a two-cue thumbnail track with WebVttParser and hands the cues to a ThumbnailManager.
 * Bitmaps are then delivered through ThumbnailImageListener, and the test checks which image
 * getThumbnail returns for a time in seconds. A cue yields nothing until the image at its resolved
 * URL has arrived.
 */
package app.captions

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailManagerTest {

    @Test
    fun aPositionShowsTheLoadedImageOfItsCueCroppedToItsSpriteRegion() {
        val cues = ArrayList<CaptionCue>()
        WebVttParser.parseVtt(
            "WEBVTT\n\n00:00.000 --> 00:05.000\nthumb.jpg\n\n00:05.000 --> 00:10.000\nsprite.jpg#xywh=160,90,160,90\n",
            "https://cdn.example/media/thumbs.vtt", cues
        )
        val manager = ThumbnailManager().apply {
            // The manager starts with an empty image map and the parsed cues; the listeners fill
            // the map.
            thumbnails = HashMap()
            this.cues = cues
        }
        val single = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888)
        // The URL is the cue's relative name resolved against the track's directory, matching the
        // cue text.
        ThumbnailImageListener(manager, "https://cdn.example/media/thumb.jpg").onResponse(single)

        assertSame(single, manager.getThumbnail(2.0))
        // 7.0 s falls in the sprite cue, whose image has not been delivered yet.
        assertNull(manager.getThumbnail(7.0))

        ThumbnailImageListener(manager, "https://cdn.example/media/sprite.jpg")
            .onResponse(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        // The 320x180 sprite cropped to xywh=160,90,160,90 gives a 160x90 region, its bottom-right
        // quarter.
        val region = manager.getThumbnail(7.0)!!
        assertEquals(listOf(160, 90), listOf(region.width, region.height))
        // 11.0 s lies past the last cue's end at 10 s.
        assertNull(manager.getThumbnail(11.0))
    }
}
