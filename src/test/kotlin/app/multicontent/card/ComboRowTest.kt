package app.multicontent.card

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.Composable
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.browse.SlugScreenFixture
import app.cardstate.CardItemUiState.CardElevenItemUiState
import app.cardstate.ContainerUiState.ComboUiState
import app.cardstate.UiState2
import app.cardstate.UiStateConfiguration
import app.carousel.ContentDtoUiStateFactory
import app.content.ExternalStepData
import app.content.StepData
import app.content.StepDataFactory
import app.home.feed.FeedAdapter2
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
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toolbox.multicontent.compose.CarouselOverlayClickListener

/**
 * A combo row of the home feed's adapter: under its title, its six multi-format cards (card
 * eleven, from the app's content card factory) show their contents' labels, a tap on a card
 * hands that content's step to the screen's click listener, and a tap on its source logo the source's.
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
        val stepOf = mutableMapOf<String, StepData>()
        val steps = object : StepDataFactory {
            override fun forContent(response: ContentDto) = stepOf.getOrPut(response.contentId) { ExternalStepData() }
            override fun forSourceReference(sourceReference: SourceReferenceDto?, allowSourceRedirection: Boolean) = ExternalStepData()
        }
        val cards = ContentDtoUiStateFactory(activity, fixture.config, fixture.permissions, fixture.noFeatures, steps)
        val items = (1..6).map { n ->
            cards.createUiState(
                VideoDto().apply { id = "c$n"; label = "Titre $n"; secondaryLabel = "Source $n" },
                ContentListTypeEnum.COMBO, PresentationFormatEnum.MULTI, 0,
            )
        }.toMutableList()
        val source = ContentStepFactory().forContent(PageDto().apply { slug = "source-3" })
        items[2] = (items[2] as CardElevenItemUiState).copy(sourceStepData = source)
        val clicked = mutableListOf<StepData>()
        val feed = FeedAdapter2(
            activity,
            object : LoadStateListener { override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit },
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
                @Composable
                override fun ProvideContent(content: @Composable () -> Unit) = content()
            },
        )
        val combo = ComboUiState(
            "combo", "À la une", "", 0, 0, false, false, false, false, "", "", items,
            ExternalStepData(), ExternalStepData(), ContentListTypeEnum.COMBO,
            UiStateConfiguration.NoConfiguration, titleStyle = R.style.CarouselTitle,
        )
        feed.submitData(activity.lifecycle, PagingData.from(listOf<UiState2>(combo)))
        shadowOf(Looper.getMainLooper()).idle()
        val row = feed.onCreateViewHolder(parent, feed.getItemViewType(0))
        parent.addView(row.itemView)
        feed.onBindViewHolder(row, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = ComboBinding.bind(row.itemView)
        assertEquals("À la une", binding.comboHeaderLayout.title.text.toString())
        val slots = listOf(binding.comboCard1!!, binding.comboCard2, binding.comboCard3, binding.comboCard4!!, binding.comboCard5, binding.comboCard6)
        assertEquals((1..6).map { "Titre $it" }, slots.map { it.cardElevenPrimaryInfoTextView.text.toString() })
        assertEquals(View.VISIBLE, slots[2].cardElevenSecondaryInfoTextView.visibility)
        slots[2].contentContainer.performClick()
        assertSame(stepOf["c3"], clicked.single())
        slots[2].cardElevenSourceImageView.performClick()
        assertSame(source, clicked.last())
    }
}
