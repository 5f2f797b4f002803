/*
 * Builds an InstantStoryAdapter over two stories, a filled VideoDto and an empty one, and binds
 * both into a single view holder. The same holder is used for both binds, so the second bind must
 * reset every view the first one showed. Views are found by id on the holder's itemView.
 */
package instantstory

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.common.media.dto.InterestsDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An instant story's pages: one a story, showing its title, label and first primary interest, with the text backdrop only while some text shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantStoryPagesTest {

    @Test
    fun eachStoryIsAPageShowingItsTexts() {
        val told = VideoDto().apply {
            label = "Tempête"
            secondaryLabel = "En direct"
            // The first list given to InterestsDto holds the primary interest, whose second value
            // is the name shown on the button.
            interests = InterestsDto(listOf(InterestDto("1", "Météo", "m", "meteo")), emptyList())
        }
        // One page per story: two stories give an item count of 2.
        val adapter = InstantStoryAdapter(InstantStoryDto(stories = listOf(told, VideoDto())))
        val pager = FrameLayout(RuntimeEnvironment.getApplication())
        assertEquals(2, adapter.itemCount)

        // A plain FrameLayout stands in as the pager parent; view type 0 is used.
        val holder = adapter.onCreateViewHolder(pager, 0)
        adapter.onBindViewHolder(holder, 0)
        val page = holder.itemView
        // Fails the test if the id is missing from the page's layout.
        fun text(id: Int) = page.requireViewById<TextView>(id)
        assertEquals("Tempête", text(R.id.title).text)
        // secondaryLabel is shown in the highlighted view.
        assertEquals("En direct", text(R.id.highlighted).text)
        assertEquals("Météo", text(R.id.sourcePrimaryInterestButton).text)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.backgroundText).visibility)

        // Rebinding the same holder to the empty story hides the title, the interest button and
        // the backdrop that the first bind had shown.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, text(R.id.title).visibility)
        assertEquals(View.GONE, text(R.id.sourcePrimaryInterestButton).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.backgroundText).visibility)
    }
}
