/*
 * Drives the channel page's two header adapters by hand. Each adapter is given a
 * ChannelDetailsDto, a view holder is created and bound, and the test then reads the inflated
 * views. The top adapter reports the stream's slug to its listener when its button is clicked.
 * Calling setContent again on the same adapter replaces the earlier content and changes its item
 * count.
 */
package header

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.home.content.OnSlugClickListener
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A channel's page headers: the top one offers the channel's stream and reports its slug when pressed; the bottom one shows the channel's description. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelHeadersTest {

    @Test
    fun theHeadersShowTheChannelsStreamAndDescription() {
        // Serves only as the parent for inflating rows; it is never attached to a window.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The description is set after construction, so it is not a constructor parameter here.
        val channel = ChannelDetailsDto(
            videoStream = VideoStreamDto().apply { slug = "tva-direct"; label = "Regarder en direct" },
            headerImageUrl = "https://img/header.jpg",
            footerImageUrl = "https://img/footer.jpg",
        ).apply { description = "La chaîne de tous" }

        val selected = mutableListOf<String>()
        // The listener appends each reported slug, so the list shows both what was clicked and how
        // many times.
        val top = HeaderTwoAdapter(object : OnSlugClickListener { override fun onSlugSelected(slug: String) { selected += slug } })
        top.setContent(channel)
        // Bound at position 0 with view type 0, the only row these headers have.
        val topRow = top.onCreateViewHolder(parent, 0).also { top.onBindViewHolder(it, 0) }
        val button = topRow.itemView.findViewById<TextView>(R.id.headerTwoButton)!!
        assertEquals(View.VISIBLE, button.visibility)
        // The button's text is the stream's label, not its slug.
        assertEquals("Regarder en direct", button.text.toString())
        // One click gives exactly one slug, the stream's slug.
        button.performClick()
        assertEquals(listOf("tva-direct"), selected)

        val bottom = HeaderThreeAdapter()
        bottom.setContent(channel)
        // Setting content gives the bottom header one row.
        assertEquals(1, bottom.itemCount)
        val bottomRow = bottom.onCreateViewHolder(parent, 0).also { bottom.onBindViewHolder(it, 0) }
        assertEquals("La chaîne de tous", bottomRow.itemView.findViewById<TextView>(R.id.headerThreeDescription)!!.text.toString())

        // Content with no stream and no image has no header.
        top.setContent(ChannelDetailsDto(videoStream = null))
        // The earlier content does not keep the row alive once it is replaced.
        assertEquals(0, top.itemCount)
    }
}
