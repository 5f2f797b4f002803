/*
 * Drives FeedAdapter2, built by feedOf with stub listeners and a theme host that adds nothing,
 * through four cases: a combo of six card elevens, two hero carousels, a bare CardElevenView, and
 * one carousel holder bound twice. Card states come from ContentDtoUiStateFactory over a
 * SlugScreenFixture. Each feed case submits its rows as PagingData and idles the main looper so
 * the adapter holds them. It then either binds holders by hand or lets a RecyclerView lay them
 * out. Results are read from the lists feedOf fills: steps are checked by identity and see-all
 * positions by value.
 */
package app.multicontent.card

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.SlugScreenFixture
import app.cardstate.CardItemUiState.CardElevenItemUiState
import app.cardstate.ContainerUiState.CarouselUiState
import app.cardstate.ContainerUiState.ComboUiState
import app.cardstate.UiState2
import app.cardstate.UiStateConfiguration
import app.carousel.ContentDtoUiStateFactory
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataFactory
import app.home.feed.FeedAdapter2
import app.home.feed.SeeAllClickListener
import app.navigation2.ContentStepFactory
import app.paging.LoadStateListener
import app.typography.ThemeHost
import app.ui.binding2.ComboBinding
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import toolbox.multicontent.compose.CarouselOverlayClickListener

/**
 * A combo row of the home feed's adapter: under its title, its six multi-format cards (card
 * eleven, from the app's content card factory) show their contents' labels, a tap on a card
 * hands that content's step to the screen's click listener, and a tap on its source logo the source's;
 * a hero carousel row's See All reaches the feed's see-all listener with the row's position; a card
 * eleven's image size ratio sets its height; a recycled carousel row drops the earlier row's
 * background and reports see-all once, for a tap beside its cards only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComboRowTest {

    @Test
    fun theComboShowsSixCardsAndTapsSendTheCardsAndItsSourcesSteps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val fixture = SlugScreenFixture(VideoDto())
        // Keeps one step per content id, created on first request, so a card's step can be looked
        // up by its id after the tap.
        val stepOf = mutableMapOf<String, StepData>()
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = stepOf.getOrPut(response.contentId) { ExternalStepData() }
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val cards = ContentDtoUiStateFactory(activity, fixture.config, fixture.permissions, fixture.noFeatures, steps)
        // Six contents, c1 to c6, labelled "Titre 1" to "Titre 6", each built for a COMBO list in
        // MULTI format.
        val items = (1..6).map { n ->
            cards.createUiState(
                VideoDto().apply { id = "c$n"; label = "Titre $n"; secondaryLabel = "Source $n" },
                ContentListTypeEnum.COMBO, PresentationFormatEnum.MULTI, 0,
            )
        }.toMutableList()
        // A step for the page slug "source-3", which becomes card three's source step.
        val source = ContentStepFactory().forContent(PageDto().apply { slug = "source-3" })
        // Only card three gets a source step. It is set by copy, and the cast expects the factory
        // to have made a card eleven.
        items[2] = (items[2] as CardElevenItemUiState).copy(sourceStepData = source)
        val clicked = mutableListOf<StepData>()
        // Step clicks from any card or source go into clicked; no see-all listener is passed for
        // this row.
        val feed = feedOf(activity, fixture, clicked)
        // The title "À la une" and the six items; the two trailing steps are fresh and no
        // assertion compares them.
        val combo = ComboUiState(
            "combo", "À la une", "", 0, 0, false, false, false, false, "", "", items,
            ExternalStepData(), ExternalStepData(), ContentListTypeEnum.COMBO,
            UiStateConfiguration.NoConfiguration, titleStyle = R.style.CarouselTitle,
        )
        // PagingData.from gives a static one-row page. Idling lets submitData deliver it before
        // getItemViewType reads position 0.
        feed.submitData(activity.lifecycle, PagingData.from(listOf<UiState2>(combo)))
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is created, attached and bound by hand with no RecyclerView. The checks below
        // read views and click them directly, so nothing is measured.
        val row = feed.onCreateViewHolder(parent, feed.getItemViewType(0))
        parent.addView(row.itemView)
        feed.onBindViewHolder(row, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Binds the row's existing views, so the slots read here are the ones the adapter filled.
        val binding = ComboBinding.bind(row.itemView)
        assertEquals("À la une", binding.comboHeaderLayout.title.text.toString())
        val slots = listOf(binding.comboCard1!!, binding.comboCard2, binding.comboCard3, binding.comboCard4!!, binding.comboCard5, binding.comboCard6)
        // Slot order follows item order: slot n shows "Titre n".
        assertEquals((1..6).map { "Titre $it" }, slots.map { it.cardElevenPrimaryInfoTextView.text.toString() })
        // Card three's secondary text, set from its secondaryLabel, is shown.
        assertEquals(View.VISIBLE, slots[2].cardElevenSecondaryInfoTextView.visibility)
        // A click on the content container sends the card's own step, the one forContent stored
        // for c3.
        slots[2].contentContainer.performClick()
        assertSame(stepOf["c3"], clicked.single())
        // A click on the source image sends the source step instead, appended after the card's
        // step.
        slots[2].cardElevenSourceImageView.performClick()
        assertSame(source, clicked.last())
    }

    @Test
    fun aHeroCarouselsSeeAllReachesTheSeeAllListenerAndOpensTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A vertical list that lays out the feed's rows once it is measured.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val fixture = SlugScreenFixture(VideoDto())
        val clicked = mutableListOf<StepData>()
        val seeAll = mutableListOf<Int>()
        // See-all positions go to seeAll and step clicks go to clicked, so both results of one
        // button press can be checked.
        val feed = feedOf(activity, fixture, clicked) { seeAll += it }
        // A hero carousel with no cards whose id and title are both id. Each gets its own fresh
        // stepData, which its See All must send.
        fun hero(id: String) = CarouselUiState(
            id, id, "", 0, 0, true, false, false, true, false, "", "", false, ContainerOverlayMode.NONE,
            PresentationFormatEnum._16X9, emptyList(), ExternalStepData(), null, ExternalStepData(), ContentListTypeEnum.HERO,
            UiStateConfiguration.NoConfiguration, false, false, R.style.CarouselTitle,
        )
        // Two rows, so the second row's See All must report position 1.
        val rows = listOf(hero("Nouveautés"), hero("Populaires"))
        list.adapter = feed
        // A static page of both rows; the idle after it lets the adapter hold them before layout.
        feed.submitData(activity.lifecycle, PagingData.from<UiState2>(rows))
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring at 1280×720, laying out and idling lets the list create and compose both rows.
        list.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 720)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        fun composeRoot(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        // Finds the one semantics node in the second row whose text is "Tout voir"; single fails
        // if there are none or several.
        val button = composeRoot(list.getChildAt(1))!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Tout voir" } == true }
        // Runs the node's click action directly instead of sending touches.
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // The see-all listener got the row's position, 1.
        assertEquals(listOf(1), seeAll)
        // The click listener got the second row's own step, so See All both reports the position
        // and opens the row.
        assertSame(rows[1].stepData, clicked.single())
    }

    @Test
    fun aCardWithAnImageSizeRatioTakesThatShareOfItsHeight() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Gives the card an image size ratio of 0.5.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cardElevenImageSizeRatio, "0.5").build()
        val card = CardElevenView(activity, attrs)
        // Full width and wrap-content height, so the card's own height settles what its content
        // gets.
        activity.setContentView(card, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Idling lets the card be laid out before its first child's height is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The card's content takes that share of the height it is first laid out at.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.card_eleven_height) / 2, card.getChildAt(0).height)
    }

    @Test
    fun aRecycledCarouselRowKeepsNoEarlierBackgroundAndOnlyATapBesideItsCardsReportsSeeAllOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val fixture = SlugScreenFixture(VideoDto())
        // Uses the fixture's own steps, because this test checks the background and see-all, not
        // which step is sent.
        val cards = ContentDtoUiStateFactory(activity, fixture.config, fixture.permissions, fixture.noFeatures, fixture.steps)
        val seeAll = mutableListOf<Int>()
        // Step clicks are dropped into a throwaway list; only see-all reports are kept.
        val feed = feedOf(activity, fixture, mutableListOf()) { seeAll += it }
        // A carousel with one audio card labelled id. colour goes into both colour positions: the
        // first row uses a colour resource and the second row uses 0.
        fun row(id: String, colour: Int) = CarouselUiState(
            id, id, "", colour, colour, false, false, false, true, false, "", "", false, ContainerOverlayMode.NONE,
            PresentationFormatEnum._16X9,
            listOf(cards.createUiState(AudioDto().apply { this.id = "$id-1"; label = id }, ContentListTypeEnum.STANDARD, PresentationFormatEnum._16X9, 0)),
            ExternalStepData(), null, ExternalStepData(), ContentListTypeEnum.STANDARD, UiStateConfiguration.NoConfiguration, false, false, R.style.CarouselTitle,
        )
        // The first row has a background colour resource and the second row has none.
        feed.submitData(activity.lifecycle, PagingData.from(listOf<UiState2>(row("Couleurs", R.color.card_multi_background_color), row("Nouveautés", 0))))
        shadowOf(Looper.getMainLooper()).idle()
        // A holder for the first row's view type; the same holder is then bound to both rows.
        val holder = feed.onCreateViewHolder(parent, feed.getItemViewType(0))
        parent.addView(holder.itemView)
        feed.onBindViewHolder(holder, 0)
        // Binding position 1 after position 0 on one holder imitates recycling; the assertion
        // below expects the second bind to clear the first row's background.
        feed.onBindViewHolder(holder, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The holder is measured and laid out at 1280×720, so the inner list's children have
        // positions to tap.
        parent.measure(MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1280, 720)

        assertNull(holder.itemView.background)
        // The carousel's inner list, which receives the touches.
        val inner = holder.itemView.findViewById<RecyclerView>(R.id.carouselRecyclerView)!!
        // A local tap that sends a down and then an up at one point straight to the inner list;
        // inside this test it stands in for the imported tap.
        fun tap(x: Float, y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            inner.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        val item = inner.getChildAt(0)
        // A tap in the middle of the only card reports no see-all.
        tap(item.left + item.width / 2f, item.top + item.height / 2f)
        assertEquals(emptyList<Int>(), seeAll)
        // A tap one pixel inside the inner list's right edge, level with the card but beside it,
        // reports see-all exactly once.
        tap(inner.width - 1f, item.top + item.height / 2f)
        assertEquals(1, seeAll.size)
    }

    /**
     * Builds the feed adapter with each listener the tests do not check stubbed to do nothing.
     * Step clicks are appended to clicked, see-all goes to the optional listener, and resolution
     * runs on the fixture's clock with no delay.
     */
    private fun feedOf(
        activity: FragmentActivity, fixture: SlugScreenFixture, clicked: MutableList<StepData>,
        seeAllClickListener: SeeAllClickListener? = null,
    ) = FeedAdapter2(
        activity,
        object : LoadStateListener { override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit },
        seeAllClickListener = seeAllClickListener,
        carouselOverlayClickListener = object : CarouselOverlayClickListener {
            override fun onPrimaryClick() = Unit
            override fun onSecondaryClick() = Unit
        },
        lifecycleOwner = activity,
        fragmentManager = activity.supportFragmentManager,
        multiContentClickListener = { clicked += it },
        referenceItemCreatedListener = {},
        completeInfoFetchListener = {},
        shareClickListener = {},
        itemDecoration = object : RecyclerView.ItemDecoration() {},
        clock = fixture.clock,
        resolutionDelay = 0,
        advertisementPositionResolver = fixture.unused(),
        themeProvider = object : ThemeHost {
            // Runs the content as it is, with nothing provided around it.
            @Composable
            override fun ProvideContent(content: @Composable () -> Unit) = content()
        },
    )
}
