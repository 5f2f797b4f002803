/*
 * Renders VideoDetailsHeaderAdapter's header for a given VideoDto by creating and binding its view
 * holder by hand, then checks texts and visibility by view id. One test fills an episode with a
 * number, show, end date, duration, genre and rating, then checks the French formatting and the
 * description click. The other test gives only a label and checks that the optional parts are not
 * visible.
 */
package app.video.details

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The video details screen's header: what a video's details show, and what is hidden when missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDetailsHeaderTest {

    /**
     * Position 0 and view type 0 are enough here to get the bound header; the FrameLayout serves
     * only as the parent passed to onCreateViewHolder.
     */
    private fun header(video: VideoDto, onDescription: View.OnClickListener? = null): View {
        val context = RuntimeEnvironment.getApplication()
        val adapter = VideoDetailsHeaderAdapter(context, onDescription)
        adapter.setContent(video)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!
    /**
     * This is true only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun anEpisodeShowsItsNumberedTitleShowAvailabilityGenreAndRatingAndOpensItsDescription() {
        var opened = 0
        val episode = VideoDto(episodeNumber = "3", parentalRating = "13+", genre = "Drame",
            videoParentDto = VideoParentDto().apply { label = "La série" }, duration = 125_000L).apply {
            label = "Le retour"; description = "Tout recommence."; expirationDate = "2027-01-31T12:00:00Z"
        }

        val view = header(episode) { opened++ }

        // The title is prefixed with the episode number, e.g. "3" and "Le retour" give "Épisode 3
        // : Le retour".
        assertEquals("Épisode 3 : Le retour", view.text(R.id.videoDetailsTitle).text.toString())
        assertEquals("La série", view.text(R.id.videoDetailsName).text.toString())
        assertEquals("Disponible jusqu'au 31 janvier 2027", view.text(R.id.videoDetailsAvailability).text.toString())
        // 125,000 ms is 2 min 5 s, yet the text reads 3 min, so here the duration is rounded up to
        // whole minutes.
        assertEquals("3 min", view.text(R.id.videoDetailsDuration).text.toString())
        // The genre layout is expected to hold exactly one TextView per genre; here that is a
        // single one.
        assertEquals(listOf("Drame"), view.findViewById<android.view.ViewGroup>(R.id.genreLayout)!!.let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } })
        assertEquals(true, view.shown(R.id.videoDetailsRatingImage))
        assertEquals(true, view.shown(R.id.generalInformationSection))
        view.findViewById<View>(R.id.descriptionView)!!.performClick()
        assertEquals(1, opened)
    }

    @Test
    fun aVideoWithoutRatingGenreOrEndDateHidesThem() {
        val view = header(VideoDto().apply { label = "Un extrait" })

        assertEquals("Un extrait", view.text(R.id.videoDetailsTitle).text.toString())
        assertEquals(false, view.shown(R.id.videoDetailsName))
        assertEquals(false, view.shown(R.id.videoDetailsAvailability))
        assertEquals(false, view.shown(R.id.genreLayout))
        assertEquals(false, view.shown(R.id.videoDetailsRatingImage))
    }
}
