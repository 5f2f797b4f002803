/*
 * Drives CarouselAdapter2 and a data-bound card layout under Robolectric. Rows are CarouselUiState
 * values from row(), holding CardOneItemUiState cards from card(). The adapter receives them
 * through submitData with a resumed lifecycle. The main looper is then idled so the submitted data
 * reaches the adapter before view types or observer events are read. The CarouselContract proxies
 * throw on any call, and the load-state and overlay listeners do nothing.
 */
package app.carousel2

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CarouselContract
import app.binding2.RefCardBinding
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.cardstate.ItemUiState
import app.cardstate.UiState2
import app.cardstate.UiStateConfiguration
import app.content.ExternalStepData
import app.paging.LoadStateListener
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A screen's carousel rows take their layout from what they hold, their cards show their texts, and a row changed under its id is redrawn in place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselRowLayoutTest {

    /**
     * The id doubles as primaryInfo so the texts can be told apart. isVideo is the only field the
     * row tests vary, since the layout choice reads it.
     */
    private fun card(id: String, isVideo: Boolean) = CardItemUiState.CardOneItemUiState(
        itemId = id, primaryInfo = id, secondaryInfo = "", tertiaryInfo = "", imageUrl = "", placeholderImage = 0, tag = "",
        tagButtonBackgroundColor = 0, tagTextColor = 0, hasPermission = true, progress = 0, sourceImageUrl = "",
        isVideo = isVideo, stepData = ExternalStepData(), contentListTypeEnum = ContentListTypeEnum.LIST,
    )

    /**
     * Every other CarouselUiState field gets a neutral value; only the id, which is also the
     * title, the list type, the format and the items vary.
     */
    private fun row(id: String, type: ContentListTypeEnum, format: PresentationFormatEnum, vararg items: CardItemUiState) =
        ContainerUiState.CarouselUiState(
            containerId = id, title = id, description = "", startBackgroundColor = 0, endBackgroundColor = 0,
            isSeeAllVisible = false, isLinkedContentIndicatorVisible = false, isLinkedContentFollowable = false,
            isTitleVisible = true, isMonoSource = false, sourceText = "", sourceImageUrl = "", isSourceTintLight = false,
            containerOverlayMode = ContainerOverlayMode.NONE, presentationFormatEnum = format, items = items.toList(),
            linkedContentStepData = ExternalStepData(), viewUiState = null, stepData = ExternalStepData(),
            contentListTypeEnum = type, uiStateConfiguration = UiStateConfiguration.NoConfiguration,
            completeInfoNeeded = false, isUseBackgroundActive = false, titleStyle = 0,
        )

    @Test
    fun heroVideoTwoByThreeAndStandaloneRowsGetTheirOwnLayouts() {
        // Any call on this contract throws UnsupportedOperationException with the method's name.
        val contract = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarouselContract::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as CarouselContract
        val noLoadStates = object : LoadStateListener {
            override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit
        }
        val owner = object : LifecycleOwner {
            // The lifecycle is set to RESUMED at creation and is handed to submitData.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val adapter = CarouselAdapter2(RuntimeEnvironment.getApplication(), noLoadStates, true, contract, unusedOverlay())
        val rows: List<UiState2> = listOf(
            row("hero", ContentListTypeEnum.HERO, PresentationFormatEnum._16X9, card("h1", isVideo = true)),
            // A video card wins over the 2x3 format.
            row("trailers", ContentListTypeEnum.LIST, PresentationFormatEnum._2X3, card("t1", isVideo = false), card("t2", isVideo = true)),
            row("posters", ContentListTypeEnum.LIST, PresentationFormatEnum._2X3, card("p1", isVideo = false)),
            row("shows", ContentListTypeEnum.LIST, PresentationFormatEnum._16X9, card("s1", isVideo = false)),
            ItemUiState.EmptyStandaloneItemUiState,
        )
        // This call takes a plain list, while the redraw test below passes PagingData.from.
        adapter.submitData(owner.lifecycle, rows)
        // Idling the main looper lets the submitted rows reach the adapter before itemCount is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The expected mapping is as follows. HERO gives carousel_hero, and a 2x3 LIST with a
        // video card gives carousel_type_3. A 2x3 LIST without one gives carousel_standard_2x3,
        // and a 16x9 LIST gives carousel_type_2. The empty standalone item gives item_banner.
        assertEquals(
            listOf(R.layout.carousel_hero, R.layout.carousel_type_3, R.layout.carousel_standard_2x3, R.layout.carousel_type_2, R.layout.item_banner),
            (0 until adapter.itemCount).map(adapter::getItemViewType),
        )
    }

    @Test
    fun aTwoTextRowCardShowsItsTitleOverItsSecondaryText() {
        // The layout is inflated with no parent, which is enough to read its bound views.
        val binding = DataBindingUtil.inflate<RefCardBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_type_2, null, false)
        // copy keeps the other card fields; tertiaryInfo is set but is not expected in either
        // checked view.
        binding.presenter = card("Les Voisins du lac", isVideo = false).copy(secondaryInfo = "Comédie", tertiaryInfo = "22 min")
        // Data binding applies the presenter later unless executePendingBindings forces it now,
        // before the texts are read.
        binding.executePendingBindings()

        val top = binding.root.findViewById<TextView>(R.id.cardTitle)!!
        // cardTitle shows primaryInfo and subtitleText shows secondaryInfo.
        assertEquals(listOf("Les Voisins du lac", "Comédie"), listOf(top, binding.subtitleText).map { it.text.toString() })
    }

    @Test
    fun aRowWhoseTitleChangesUnderItsIdIsRedrawnInPlace() {
        val contract = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarouselContract::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as CarouselContract
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val adapter = CarouselAdapter2(RuntimeEnvironment.getApplication(), object : LoadStateListener {
            override fun onLoadStateChanged(loadState: CombinedLoadStates) = Unit
        }, true, contract, unusedOverlay())
        val news = row("news", ContentListTypeEnum.LIST, PresentationFormatEnum._16X9, card("n1", isVideo = false))
        // The first list is submitted and idled before the observer is registered, so its
        // insertion is not recorded.
        adapter.submitData(owner.lifecycle, listOf<UiState2>(news))
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<String>()
        // Each callback records its kind and start position; a change is reported through the
        // overload that carries a payload.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart" }
        })

        // The row keeps its containerId and changes only its title.
        adapter.submitData(owner.lifecycle, PagingData.from(listOf<UiState2>(news.copy(title = "Nouvelles"))))
        // The diff runs off the main thread and reports back through the main looper.
        repeat(200) { if (events.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        // The wait loop stops idling once an event arrives, after at most 200 × 10 ms = 2 s. A
        // single "changed 0" means the row was updated in place, not removed and inserted again.
        assertEquals(listOf("changed 0"), events)
    }

    /**
     * The overlay listener's clicks do nothing, and no click is made in these tests.
     */
    private fun unusedOverlay() = object : toolbox.multicontent.compose.CarouselOverlayClickListener {
        override fun onPrimaryClick() = Unit
        override fun onSecondaryClick() = Unit
    }
}
