/*
 * Turns a paged list of UI states into RecyclerView rows. getItemViewType maps each state to its
 * type's enum ordinal, and uses EMPTY when the item is not loaded. onCreateViewHolder turns that
 * ordinal into an inflated layout and a holder wired with the shared listeners, theme host,
 * lifecycle owner and fragment manager. onBindViewHolder pushes the state into the holder created
 * for the same ordinal. After each bind of a loaded item, the adapter may request complete info
 * and reports reference-bearing states by id. Carousel holders give up their inner adapter when
 * recycled, and the one decoration passed in is exposed through getDecorations.
 */
package app.home.feed

import outline.PositionLabeler
import ads.AdManagerService
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.UiState2 as BaseUiState
import app.cardstate.ContainerUiState
import app.cardstate.ItemUiState.AdItemUiState
import app.cardstate.ItemUiState.CustomPageNotificationsItemUiState
import app.cardstate.ItemUiState.CustomPageRealEstateItemUiState
import app.cardstate.ReferenceCardItem
import app.cardstate.StepUiState
import app.ui.cardtwo.CardTwoViewHolder
import app.ui.cardtwo.EmptyViewHolder
import app.multicontent.card.ComboViewHolder
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.isResolutionDelayed
import com.sydarix.qub.toolbox.PagingAdapter
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import com.sydarix.tvaplus.R
import app.content.StepDataCallback
import app.multicontent.custompage.CustomPageNotificationsViewHolder
import app.multicontent.custompage.CustomPageViewHolder
import app.ui.binding2.CardTwoBinding
import app.ui.binding2.ComboBinding
import app.ui.binding2.CustomPageBinding
import app.ui.binding2.ItemAdViewBinding
import app.ui.binding2.ComposeHeaderBinding as ItemCardSixBinding
import app.ui.binding2.ComposeSpacerBinding as ItemCardSixteenBinding
import app.ui.binding2.ComposeTileBinding as ItemCardStickyBinding
import app.ui.binding2.ComposeFrameBinding as ItemCardTenStandaloneBinding
import app.ui.binding2.ComposeHolderBinding as ItemCardThirteenBinding
import app.ui.binding2.ComposeContainerBinding as ItemCardTwelveBinding
import app.ui.binding2.ComposeStripBinding as ItemCustomPageNotificationsBinding
import app.ui.binding2.MultiContentScreenBinding
import app.decoration.DecorationProvider
import defaults.DefaultDiffItemViewCommand
import defaults.ViewCommand
import annotation.Keep
import app.moremenu.MoreMenuItemClickListener
import app.multicontent.AdViewHolder
import app.multicontent.CardSixViewHolder
import app.multicontent.CardSixteenViewHolder
import app.multicontent.CardStickyViewHolder
import app.multicontent.CardTenStandaloneViewHolder
import app.multicontent.CardThirteenViewHolder
import multicontent.CardTwelveViewHolder
import app.navigation3.ItemClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import toolbox.multicontent.compose.CarouselOverlayClickListener
import app.paging.LoadStateListener
import app.typography.ThemeHost
import clock.Clock

/**
 * PagingDataAdapter for ui states.
 */
@Keep
class FeedAdapter2(
    context: Context?,
    loadStateListener: LoadStateListener,
    private var navigator: ItemClickListener? = null,
    var seeAllClickListener: SeeAllClickListener? = null,
    private val carouselOverlayClickListener: CarouselOverlayClickListener,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: MoreMenuItemClickListener? = null,
    private val viewCommand: ViewCommand = DefaultDiffItemViewCommand(),
    private val multiContentClickListener: StepDataCallback,
    private val referenceItemCreatedListener: (String) -> Unit,
    private val completeInfoFetchListener: (BaseUiState) -> Unit,
    private val shareClickListener: (ContentDto) -> Unit,
    private val itemDecoration: RecyclerView.ItemDecoration,
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val advertisementPositionResolver: PositionLabeler,
    private val themeProvider: ThemeHost
) : PagingAdapter<BaseUiState, BaseViewHolder>(context, loadStateListener, FeedItemDiffCallback()),
    KoinComponent,
    DecorationProvider {

    /**
     * Koin's inject is lazy, so the ad service is resolved on first use, which here is the first
     * ad row bound; it is then shared by every ad holder.
     */
    private val settingsProvider by inject<AdManagerService>()

    // Reports states that hold reference items so their content can be resolved.
    private fun notifyReferenceItem(baseUiState: BaseUiState) {
        // The when has no else branch, so states of any other type report nothing; because when
        // takes the first matching branch, a state that is a ReferenceCardItem is reported by the
        // first branch before any container check.
        when (baseUiState) {
            is ReferenceCardItem -> {
                // The state's own id is reported, so the listener gets one call per bind of this
                // row.
                referenceItemCreatedListener.invoke(baseUiState.id)
            }

            is ContainerUiState.CarouselUiState -> {
                // The container's id is reported, not the children's: a carousel holding [normal,
                // reference, reference] gives one call with the carousel id, and an empty items
                // list gives none because any is false on an empty list.
                if (baseUiState.items.any { it is ReferenceCardItem }) {
                    referenceItemCreatedListener.invoke(baseUiState.id)
                }
            }

            is ContainerUiState.ComboUiState -> {
                // Same rule as for carousels: one call with the combo's id if at least one child
                // is a reference item.
                if (baseUiState.items.any { it is ReferenceCardItem }) {
                    referenceItemCreatedListener.invoke(baseUiState.id)
                }
            }

            is StepUiState -> {
                // Whether a step state is reported is decided entirely by isResolutionDelayed from
                // the injected clock and resolutionDelay; when it returns false nothing is sent
                // for this bind.
                if (isResolutionDelayed(
                        clock,
                        resolutionDelay,
                        baseUiState
                    )
                ) {
                    referenceItemCreatedListener.invoke(baseUiState.id)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // Unloaded positions return here, so they get no data bind and trigger neither the
        // complete-info nor the reference callback.
        val item = getItem(position) ?: return
        // This is the same ordinal that chose the holder in onCreateViewHolder; the safe casts
        // below mean a holder of an unexpected class is skipped silently rather than throwing.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            UiStateTypeEnum.CARD_AD.ordinal -> {
                // The bind position and the adapter's item count go to the ad service.
                if (item is AdItemUiState) {
                    (holder as? AdViewHolder)?.bindAdState(
                        state = item,
                        adManagerService = settingsProvider,
                        currentPosition = position,
                        itemCount = itemCount,
                        advertisementPositionResolver = advertisementPositionResolver
                    )
                }
            }

            (UiStateTypeEnum.REF_CUSTOM_PAGE).ordinal -> {
                (holder as? CustomPageViewHolder)?.showShimmer()
            }

            // The ordinal and the item's class are checked separately; if the type says real
            // estate but the item is another class, the holder stays as it was last bound.
            UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal -> {
                if (item is CustomPageRealEstateItemUiState) {
                    (holder as? CustomPageViewHolder)?.bind(item)
                }
            }

            UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> {
                if (item is CustomPageNotificationsItemUiState) {
                    (holder as? CustomPageNotificationsViewHolder)?.bindState(item)
                }
            }

            UiStateTypeEnum.CARD_TWO.ordinal -> {
            }

            // Reference and resolved variants share one holder class, and the item is passed
            // without a type check, so bindState must handle both forms.
            UiStateTypeEnum.REF_CARD_SIX.ordinal,
            UiStateTypeEnum.CARD_SIX.ordinal -> {
                (holder as? CardSixViewHolder)?.bindState(item)
            }

            UiStateTypeEnum.REF_CARD_TEN.ordinal,
            UiStateTypeEnum.CARD_TEN.ordinal -> {
                (holder as? CardTenStandaloneViewHolder)?.bindState(item)
            }

            UiStateTypeEnum.REF_CARD_TWELVE.ordinal,
            UiStateTypeEnum.CARD_TWELVE.ordinal -> {
                (holder as? CardTwelveViewHolder)?.bindState(item)
            }

            UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal,
            UiStateTypeEnum.CARD_THIRTEEN.ordinal -> {
                (holder as? CardThirteenViewHolder)?.bindState(item)
            }

            UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal,
            UiStateTypeEnum.CARD_SIXTEEN.ordinal -> {
                (holder as? CardSixteenViewHolder)?.bindState(item)
            }

            UiStateTypeEnum.REF_CARD_STICKY.ordinal,
            UiStateTypeEnum.CARD_STICKY.ordinal -> {
                (holder as? CardStickyViewHolder)?.bindState(item)
            }

            // Only the combo and carousel branches require the matching container class before
            // binding.
            UiStateTypeEnum.COMBO.ordinal -> {
                if (item is ContainerUiState.ComboUiState) {
                    (holder as? ComboViewHolder)?.bind(item)
                }
            }

            UiStateTypeEnum.CAROUSEL.ordinal -> {
                if (item is ContainerUiState.CarouselUiState) {
                    // The carousel is bound through the base holder method with the adapter
                    // position, so no cast is needed here.
                    holder.bind(item, position)
                }
            }
        }
        // This runs for every loaded item whatever its type, after the type-specific bind, and
        // again on every rebind as rows scroll back into view, so the listener may receive the
        // same state several times.
        if (item.isCompleteInfoNeeded) {
            completeInfoFetchListener.invoke(item)
        }
        // Reference reporting comes last, so a row is already bound and its complete-info request
        // already sent when its id is reported; duplicates occur on rebind just as above.
        notifyReferenceItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Each regular type and its REF_ counterpart map to the same layout and holder class, so
        // onBindViewHolder can send either form to that holder.
        return when (viewType) {
            UiStateTypeEnum.CARD_AD.ordinal -> {
                // attachToParent is false because RecyclerView attaches the row itself.
                AdViewHolder(
                    ItemAdViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            // A REF_CUSTOM_PAGE row gets the same holder as a real-estate page; onBindViewHolder
            // then only shows its shimmer instead of binding data.
            UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal,
            UiStateTypeEnum.REF_CUSTOM_PAGE.ordinal -> {
                // The layout is inflated by resource id and the binding is attached to the
                // resulting view, unlike the other branches, which inflate through the binding
                // class.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_custom_page_real_estate, parent, false)
                CustomPageViewHolder(CustomPageBinding.bind(view), multiContentClickListener)
            }

            UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> {
                val binding =
                    ItemCustomPageNotificationsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                CustomPageNotificationsViewHolder(
                    binding,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_TWO.ordinal -> {
                CardTwoViewHolder(
                    CardTwoBinding.inflate(LayoutInflater.from(parent.context), parent),
                    multiContentClickListener,
                    moreMenuItemClickListener
                )
            }

            UiStateTypeEnum.CARD_SIX.ordinal,
            UiStateTypeEnum.REF_CARD_SIX.ordinal -> {
                val binding =
                    ItemCardSixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardSixViewHolder(
                    binding = binding,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_TEN.ordinal,
            UiStateTypeEnum.REF_CARD_TEN.ordinal -> {
                val binding =
                    ItemCardTenStandaloneBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                CardTenStandaloneViewHolder(
                    binding =  binding,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_TWELVE.ordinal,
            UiStateTypeEnum.REF_CARD_TWELVE.ordinal -> {
                val binding =
                    ItemCardTwelveBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                CardTwelveViewHolder(
                    cardTwelveViewBinding = binding,
                    multiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_THIRTEEN.ordinal,
            UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal -> {
                val binding =
                    ItemCardThirteenBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // Card thirteen is the only holder given shareClickListener, and it also receives
                // the lifecycle owner and fragment manager.
                CardThirteenViewHolder(
                    binding = binding,
                    lifecycleOwner = lifecycleOwner,
                    fragmentManager = fragmentManager,
                    onMultiContentClickListener = multiContentClickListener,
                    onShareClickListener = shareClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_SIXTEEN.ordinal,
            UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal -> {
                val binding =
                    ItemCardSixteenBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                CardSixteenViewHolder(
                    binding = binding,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CARD_STICKY.ordinal,
            UiStateTypeEnum.REF_CARD_STICKY.ordinal -> {
                val binding =
                    ItemCardStickyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardStickyViewHolder(
                    binding = binding,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.COMBO.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_combo, parent, false)
                // seeAllClickListener is read once, here; assigning the public var later changes
                // only combo and carousel holders created after the assignment.
                ComboViewHolder(
                    ComboBinding.bind(view),
                    lifecycleOwner,
                    fragmentManager,
                    onMultiContentSeeAllClickListener = seeAllClickListener,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            UiStateTypeEnum.CAROUSEL.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_carousel, parent, false)
                // The carousel holder gets the reference and complete-info callbacks plus the
                // clock and delay, so items inside a carousel can be reported by the same rules
                // this adapter applies to top-level rows.
                MultiContentScreenViewHolder(
                    binding = MultiContentScreenBinding.bind(view),
                    navigator = navigator,
                    onMultiContentSeeAllClickListener = seeAllClickListener,
                    lifecycleOwner = lifecycleOwner,
                    fragmentManager = fragmentManager,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    onMultiContentClickListener = multiContentClickListener,
                    onCarouselOverlayClickListener = carouselOverlayClickListener,
                    onReferenceItemCreated = referenceItemCreatedListener,
                    onCompleteInfoFetchNeeded = completeInfoFetchListener,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider
                )
            }

            else -> {
                // Any ordinal without a branch, EMPTY included, gets a bare View; onBindViewHolder
                // has no branch for these either, though loaded items still pass through the
                // complete-info and reference callbacks.
                EmptyViewHolder(
                    View(parent.context)
                )
            }
        }
    }

    /**
     * Only carousel holders do work on recycle: they release their inner adapter so a recycled row
     * does not keep the previous carousel's adapter.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        (holder as? MultiContentScreenViewHolder)?.releaseAdapter()
    }

    /**
     * The new navigator reaches only carousel holders created after this call, because existing
     * holders received the old value at construction.
     */
    fun updateNavigator(navigator: ItemClickListener?) {
        this.navigator = navigator
    }

    /**
     * A null item from getItem yields EMPTY's ordinal. For example, an item whose type is CARD_SIX
     * returns CARD_SIX.ordinal, which onCreateViewHolder maps to a CardSixViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type?.ordinal ?: UiStateTypeEnum.EMPTY.ordinal
    }

    /**
     * Each call builds a new one-element list holding the decoration passed to the constructor.
     */
    override fun getDecorations(): List<RecyclerView.ItemDecoration> =
        listOf(itemDecoration)
}
