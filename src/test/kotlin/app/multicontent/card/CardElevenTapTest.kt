/*
 * Each test builds a card eleven state with ContentDtoUiStateFactory from a SlugScreenFixture and
 * makes it the only item of a MultiContentAdapter. It then creates, attaches and binds the row by
 * hand in a 1280×720 frame and acts on the drawn row. The first test swaps in a step factory that
 * always returns one step, so a tap can be matched by identity. The second uses the fixture's own
 * steps and reads the progress bar from the Compose semantics tree. Both pass the fixture's clock
 * and a resolutionDelay of 0.
 */
package app.multicontent.card

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.browse.SlugScreenFixture
import app.browse.tap
import app.cardstate.CardItemUiState
import app.carousel.ContentDtoUiStateFactory
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataFactory
import app.typography.ThemeHost
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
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
 * A multi-format card (card eleven) in a carousel's adapter, drawn by Card11 from the app's content
 * card factory's state: a tap on the card hands the content's step to the screen's click listener,
 * and a content watched in part shows its progress bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardElevenTapTest {

    @Test
    fun tapOnTheCardSendsItsStep() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val fixture = SlugScreenFixture(VideoDto())
        val step = ExternalStepData()
        // forContent always returns the same instance, so the step a tap sends can be checked by
        // identity.
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = step
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val cards = ContentDtoUiStateFactory(activity, fixture.config, fixture.permissions, fixture.noFeatures, steps)
        // The cast fails unless a MULTI presentation in a STANDARD list yields a card eleven
        // state, so it also pins which card type the factory picks.
        val state = cards.createUiState(VideoDto().apply { id = "c1"; label = "Titre 1"; secondaryLabel = "Source 1" }, ContentListTypeEnum.STANDARD, PresentationFormatEnum.MULTI, 0) as CardItemUiState.CardElevenItemUiState
        val clicked = mutableListOf<StepData>()
        val adapter = MultiContentAdapter(
            listOf(state),
            lifecycleOwner = activity,
            onMultiContentClickListener = { clicked += it },
            clock = fixture.clock,
            resolutionDelay = 0,
            themeProvider = object : ThemeHost {
                @Composable
                override fun ProvideContent(content: @Composable () -> Unit) = content()
            },
        )
        // The view type comes from the single item at position 0. Creating, attaching and binding
        // by hand puts the row in place without a RecyclerView.
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        parent.addView(row.itemView)
        adapter.onBindViewHolder(row, 0)
        // Idles before measuring and again after layout, so the card is composed and then sized
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        parent.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1280, 720)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = row.itemView
        // Taps three quarters across and a quarter down the laid-out row.
        tap(root, root.width * 0.75f, root.height / 4f)

        // singleOrNull is null unless there was exactly one click, so a missed tap and a doubled
        // tap both fail.
        assertSame(step, clicked.singleOrNull())
    }

    @Test
    fun aPartlyWatchedCardShowsItsProgress() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val fixture = SlugScreenFixture(VideoDto())
        // progress 40.0 is read as a percentage: the assertion expects the bar's current value to
        // be 0.4f, which is 40 / 100.
        val video = VideoDto().apply { id = "c1"; label = "Titre 1"; progress = 40.0 }
        val state = ContentDtoUiStateFactory(activity, fixture.config, fixture.permissions, fixture.noFeatures, fixture.steps)
            .createUiState(video, ContentListTypeEnum.STANDARD, PresentationFormatEnum.MULTI, 0) as CardItemUiState.CardElevenItemUiState
        val adapter = MultiContentAdapter(listOf(state), lifecycleOwner = activity, onMultiContentClickListener = {},
            clock = fixture.clock, resolutionDelay = 0, themeProvider = object : ThemeHost {
                @Composable
                override fun ProvideContent(content: @Composable () -> Unit) = content()
            })
        val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        parent.addView(row.itemView)
        adapter.onBindViewHolder(row, 0)
        // Here layout comes before any idle, and a single idle afterwards lets the progress bar
        // reach the semantics tree.
        parent.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1280, 720)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Depth-first search for the first view that is a Compose root, so it works whether the
        // row's root or one of its descendants holds the composition.
        fun composeRoot(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        // Keeps only the nodes that have progress range info, which gives one entry per progress
        // bar drawn.
        val bars = composeRoot(row.itemView)!!.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        // Exactly one bar, at 0.4.
        assertEquals(listOf(0.4f), bars.map { it.current })
    }
}
