/*
 * Puts three card four states into a MultiContentAdapter behind a horizontal RecyclerView: two
 * seasons and then a link. It lays the window out at 1920×1080 and taps the second and third
 * children. Selections and opened steps go to separate lists, so the assertions can show that a
 * plain card only changes the selection and that the link card only opens its step.
 */
package app.multicontent.card

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.exactly
import app.browse.tap
import app.cardstate.CardItemUiState.CardFourItemUiState
import app.content.ExternalStepData
import app.content.StepData
import app.typography.ThemeHost
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A row of card fours (a show's seasons) in the multi-content adapter: tapping a card selects it
 * and reports its position, while a link card hands its step to the click listener instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardFourRowTest {

    @Test
    fun tappingACardSelectsItAndALinkOpensItsStep() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = mutableListOf<Int>()
        val opened = mutableListOf<StepData>()
        val link = ExternalStepData()
        val adapter = MultiContentAdapter(
            listOf(season("1", isLink = false), season("2", isLink = false), season("all", isLink = true, step = link)),
            onPositionSelectedListener = object : OnPositionSelectedListener {
                // Records each position reported as selected, in order.
                override fun onPositionSelected(position: Int) {
                    selected += position
                }
            },
            lifecycleOwner = activity,
            onMultiContentClickListener = { opened += it },
            clock = object : clock.Clock {
                // A clock fixed at zero keeps the current time out of what the cards show.
                override fun currentTimeMillis() = 0L
            },
            resolutionDelay = 0L,
            themeProvider = object : ThemeHost {
                @Composable
                override fun ProvideContent(content: @Composable () -> Unit) = content()
            },
        )
        val row = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(row)
        // Lays out the whole decor view, so the RecyclerView has attached and sized children to
        // tap.
        layOut(activity.window.decorView)

        // After a fresh layout the children follow adapter order, so child 1 is season "2" and
        // child 2 is the link.
        tap(row.getChildAt(1))
        tap(row.getChildAt(2))

        // Only the season tap selected a position; the link tap reported none.
        assertEquals(listOf(1), selected)
        // The link tap left the adapter's current position at the season's 1.
        assertEquals(1, adapter.currentPosition)
        // The link's own step reached the click listener, exactly once.
        assertSame(link, opened.single())
    }

    /**
     * Each season gets a fresh step unless one is passed in, so only the link's step can match by
     * identity.
     */
    private fun season(label: String, isLink: Boolean, step: StepData = ExternalStepData()) =
        CardFourItemUiState(
            label, 0, label, isLive = false, isLink = isLink, isDownload = false, stepData = step,
            contentListTypeEnum = ContentListTypeEnum.LIST,
        )

    /**
     * Idles, measures and lays out at 1920×1080, then idles again, so the adapter's children exist
     * and are sized before any tap.
     */
    private fun layOut(root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.measure(exactly(1920), exactly(1080))
        root.layout(0, 0, 1920, 1080)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
