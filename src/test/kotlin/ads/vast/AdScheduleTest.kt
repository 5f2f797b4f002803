/*
 * Feeds JSON ad schedules to VastTagParser, checks the AdBreak values it produces, then writes
 * breaks to a Parcel and reads them back through AdBreak.CREATOR. The first schedule holds a bare
 * pre-roll entry and a fully specified mid-roll entry. The second case parses one break whose tag
 * list is empty.
 */
package ads.vast

import android.app.Application
import android.os.Parcel
import app.ads.AdBreak
import com.jwplayer.pub.api.media.ads.AdType
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An ad schedule reads into ad breaks (tags, offset, type, skip offset, custom parameters) and a break survives a parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdScheduleTest {
    @Test
    fun scheduleReadsIntoBreaksThatSurviveAParcel() {
        // The first entry has only a tag string. The second nests a tag array under ad and sets
        // offset, type, skipoffset and custParams.
        val schedule = JSONArray(
            """[{"tag":"https://localhost/pre"},
               {"ad":{"tag":["https://localhost/a","https://localhost/b"]},"offset":"00:10:00","type":"nonlinear",
                "skipoffset":5,"custParams":{"section":"news"}}]"""
        )

        val (pre, mid) = VastTagParser.parseAds(schedule)

        // The bare entry gets the defaults: position pre, linear type and no index.
        assertEquals(listOf("https://localhost/pre"), pre.ads)
        assertEquals("pre", pre.getPosition())
        assertEquals(AdType.LINEAR, pre.adType)
        assertNull(pre.index)
        assertEquals("00:10:00", mid.getPosition())
        assertEquals(AdType.NONLINEAR, mid.adType)
        // The skipoffset of 5 is read back as the break's index.
        assertEquals(5, mid.index)
        assertEquals(mapOf("section" to "news"), mid.extras)

        val parcel = Parcel.obtain()
        mid.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = AdBreak.CREATOR.createFromParcel(parcel)
        // Besides equality, the copy's tag list, extras and type are each checked directly.
        assertEquals(mid, copy)
        assertEquals(listOf("https://localhost/a", "https://localhost/b"), copy.ads)
        assertEquals(mid.extras, copy.extras)
        assertEquals(AdType.NONLINEAR, copy.adType)
    }

    @Test
    fun breakWithAnEmptyTagListSurvivesAParcel() {
        val empty = VastTagParser.parseAd(JSONObject("""{"tag":[],"offset":"post"}"""))!!

        val parcel = Parcel.obtain()
        empty.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        // An empty tag list must come back as an empty list, not as null.
        assertEquals(emptyList<String>(), AdBreak.CREATOR.createFromParcel(parcel).ads)
    }
}
