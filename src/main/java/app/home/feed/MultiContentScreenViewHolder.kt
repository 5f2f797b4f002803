/*
 * Binds one feed row from a carousel state, in one of two ways. Hero lists are drawn by a Compose
 * carousel. All other types are drawn in an inner RecyclerView, whose layout manager, column
 * count, decorations, spacing, background and overlay follow from the list type and state flags.
 * Holders are recycled, so each non-hero bind rebuilds the adapter and layout manager, and it
 * resets padding, background and touch listener, so nothing from the previous row stays behind.
 * Both paths end by passing the state to onCompleteInfoFetchNeeded when it is flagged as needing
 * more data.
 */
package app.home.feed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.ContainerUiState
import app.cardstate.UiState2
import app.carousel.isHero
import app.carousel.isList
import app.carousel.isMosaic
import app.carousel.isMultiColumn
import app.carousel.isMultiFormat
import app.content.StepDataCallback
import app.moremenu.MoreMenuItemClickListener
import app.multicontent.card.MultiContentAdapter
import app.multicontent2.spanCount
import app.navigation3.ItemClickListener
import clock.Clock
import app.toolbox.compose.QubCarousel
import app.typography.ThemeHost
import app.ui.binding2.MultiContentScreenBinding
import recycler.RecyclerViewUtils
import app.util3.setHeightDp
import app.util3.applyMarginsPx
import app.util3.setVerticalPadding
import app.util3.setWrapContentHeight
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.createGradientDrawable
import com.sydarix.qub.toolbox.LastRowBottomSpacingDecoration
import com.sydarix.qub.toolbox.multicontent.seeAll.ExtraSpaceLinearLayoutManager
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.tvaplus.R
import toolbox.multicontent.compose.CarouselOverlayClickListener
import toolbox.multicontent.compose.QubCarouselOverlay

/**
 * ViewHolder for the Multi Content Screen
 *
 */
class MultiContentScreenViewHolder(
    private val binding: MultiContentScreenBinding,
    private val navigator: ItemClickListener?,
    private val onMultiContentSeeAllClickListener: SeeAllClickListener?,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: MoreMenuItemClickListener?,
    private val onMultiContentClickListener: StepDataCallback,
    private val onCarouselOverlayClickListener: CarouselOverlayClickListener,
    private val onReferenceItemCreated: (String) -> Unit,
    private val onCompleteInfoFetchNeeded: (UiState2) -> Unit,
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val themeProvider: ThemeHost,
) : BaseViewHolder(binding.root) {

    private val containerView = binding.containerView
    private val titleView = binding.carouselHeaderLayout.title
    private val carouselRecyclerView = binding.carouselRecyclerView
    /**
     * Holds the see-all touch listener added by the last non-hero bind, so the next bind can
     * remove it. It is null until the first such bind.
     */
    private var seeAllTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * For mosaic, multi-column and list types, adds one LastRowBottomSpacingDecoration. Its gap
     * comes from the first item's verticalSpacing and its column count from getSpanCount. Other
     * types, an empty item list or a gap of -1 leave the list undecorated.
     */
    private fun addItemDecoration(
        recyclerView: RecyclerView,
        context: Context,
        containerUiState: ContainerUiState.CarouselUiState,
    ) {
        // RecyclerView keeps every decoration added to it, so without this clear each rebind would
        // stack another spacing decoration.
        RecyclerViewUtils.clearItemDecorations(recyclerView)
        if (containerUiState.contentListType.isDecoratedType()) {
            // For a list type this is 1. For a mosaic it is the state's columns or the resource
            // default, and for multi-column it is the item count clamped to 1..3.
            val columnCount = getSpanCount(context, containerUiState)
            // -1 means the first item defines no vertical spacing
            val itemGap =
                containerUiState.items.getOrNull(
                    0,
                )?.verticalSpacing ?: -1
            if (itemGap != -1) {
                recyclerView.addItemDecoration(
                    LastRowBottomSpacingDecoration(
                        context,
                        itemGap,
                        columnCount,
                    ),
                )
            }
        }
    }

    /**
     * Chooses between a collapsed row and a bound carousel. Restoring wrap-content height undoes a
     * zero height left on this recycled container by an earlier bind.
     */
    private fun bindContentState(
        viewUiState: ContainerUiState.CarouselUiState,
        position: Int,
    ) {
        if (isLoading(viewUiState)) {
            titleView.visibility = View.GONE
            containerView.setHeightDp(0)
        } else {
            containerView.setWrapContentHeight()
            bindCarousel(viewUiState, position)
        }
    }

    /**
     * Every branch passes the same arguments to MultiContentAdapter, so the list type changes only
     * the layout manager, decorations and spacing, not the adapter.
     */
    private fun createAdapter(containerUiState: ContainerUiState.CarouselUiState): RecyclerView.Adapter<*> {
        val adapter = when {
            isMosaic(containerUiState.contentListType) -> {
                MultiContentAdapter(
                    itemUiStates = containerUiState.items,
                    navigator = navigator,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }

            isList(containerUiState.contentListType) -> {
                MultiContentAdapter(
                    itemUiStates = containerUiState.items,
                    navigator = navigator,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }

            isMultiColumn(containerUiState.contentListType) -> {
                MultiContentAdapter(
                    itemUiStates = containerUiState.items,
                    navigator = navigator,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }

            else -> {
                MultiContentAdapter(
                    itemUiStates = containerUiState.items,
                    navigator = navigator,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }
        }
        return adapter
    }

    /**
     * A mosaic gets a vertical grid and a multi-column type gets a horizontal grid. In a
     * horizontal grid the span count is the number of rows across the cross axis, so two items
     * give two rows. A list scrolls vertically, and any other type falls to
     * ExtraSpaceLinearLayoutManager. The return type works because GridLayoutManager extends
     * LinearLayoutManager.
     */
    private fun createLayoutManager(
        context: Context,
        containerUiState: ContainerUiState.CarouselUiState,
    ): LinearLayoutManager {
        return when {
            isMosaic(containerUiState.contentListType) -> {
                val columnCount = getSpanCount(context, containerUiState)
                GridLayoutManager(context, columnCount)
            }

            isMultiColumn(containerUiState.contentListType) -> {
                val columnCount = getSpanCount(context, containerUiState)
                GridLayoutManager(context, columnCount, GridLayoutManager.HORIZONTAL, false)
            }

            isList(containerUiState.contentListType) -> {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            else -> ExtraSpaceLinearLayoutManager(context, 0)
        }
    }

    /**
     * Clamps the item count into 1..3, so 0 items give 1, 2 give 2 and 5 give 3. The lower bound
     * keeps the span count valid, since GridLayoutManager rejects a span count below 1.
     */
    private fun getColumnCount(containerUiState: ContainerUiState.CarouselUiState): Int {
        return maxOf(containerUiState.items.size, 1).coerceAtMost(3)
    }

    /**
     * A mosaic takes columns from its view state when present and otherwise reads an integer
     * resource picked by presentation format. Every type other than mosaic and multi-column uses a
     * single span.
     */
    private fun getSpanCount(
        context: Context,
        containerUiState: ContainerUiState.CarouselUiState,
    ): Int {
        return when {
            isMosaic(containerUiState.contentListType) -> {
                containerUiState.viewUiState?.columns?.toInt()
                    ?: context.resources.getInteger(
                        spanCount(containerUiState.presentationFormatEnum),
                    )
            }

            isMultiColumn(containerUiState.contentListType) -> {
                getColumnCount(containerUiState = containerUiState)
            }

            else -> {
                1
            }
        }
    }

    /**
     * Creates a new adapter and layout manager on every call rather than reusing the old ones, so
     * a recycled holder never shows the previous row's items or span count. It then adds
     * decorations and the see-all listener, binds header and footer, and sets spacing, background
     * and overlay. The info request comes last, after the row is fully set up.
     */
    private fun bindCarousel(containerUiState: ContainerUiState.CarouselUiState, position: Int) {
        carouselRecyclerView.apply {
            adapter = createAdapter(containerUiState = containerUiState)
            layoutManager = createLayoutManager(
                context = itemView.context,
                containerUiState = containerUiState,
            )
            // Stops the inner list from dispatching nested scrolls to the enclosing scrolling
            // parent.
            isNestedScrollingEnabled = false
            addItemDecoration(
                recyclerView = this,
                context = itemView.context,
                containerUiState = containerUiState,
            )
            // Reports a see-all click when a touch ends over the inner list but on none of its
            // items, whose own clicks open them. The listener of an earlier bind of this recycled
            // holder is removed first, as each rebind would otherwise add another.
            seeAllTouchListener?.let { removeOnItemTouchListener(it) }
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // A lift with no child under the touch point means the touch ended in padding
                    // or a gap between items. The position reported is this outer holder's
                    // absoluteAdapterPosition, not an inner item index.
                    if (e.action == MotionEvent.ACTION_UP && rv.findChildViewUnder(e.x, e.y) == null) {
                        onMultiContentSeeAllClickListener?.onItemClick(absoluteAdapterPosition)
                    }
                    // Never intercepting leaves scrolling and item clicks to the inner list and
                    // its children.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // No action needed here
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // No action needed here
                }
            }.also { seeAllTouchListener = it })
        }

        val carouselHeaderLayout = binding.carouselHeaderLayout
        val carouselFooterLayout = binding.carouselFooterLayout

        // adapterPosition is the position handed to bind, while actionAdapterPosition is the
        // holder's absolute position read at this moment.
        bindMultiContent(
            headerBinding = carouselHeaderLayout,
            footerBinding = carouselFooterLayout,
            state = containerUiState,
            adapterPosition = position,
            actionAdapterPosition = absoluteAdapterPosition,
            seeAllClickListener = onMultiContentSeeAllClickListener,
            onMultiContentClickListener = onMultiContentClickListener,
            lifecycleOwner = lifecycleOwner,
            fragmentManager = fragmentManager,
        )

        applySpacing(containerUiState = containerUiState)

        // A colour of 0 is treated as unset; the gradient is drawn only when both ends are set.
        // Otherwise the background is cleared, so one from an earlier bind of this recycled holder
        // does not stay.
        if (containerUiState.startBackgroundColor != 0 && containerUiState.endBackgroundColor != 0) {
            val gradientDrawable = createGradientDrawable(
                context = itemView.context,
                startColor = containerUiState.startBackgroundColor,
                endColor = containerUiState.endBackgroundColor,
            )
            itemView.background = gradientDrawable
        } else {
            itemView.background = null
        }

        // Any mode other than NONE shows the overlay. Making it clickable and focusable lets it
        // take touches and focus itself.
        if (containerUiState.containerOverlayMode == ContainerOverlayMode.NONE) {
            binding.carouselRecyclerOverlay.visibility = View.GONE
        } else {
            binding.carouselRecyclerOverlay.apply {
                visibility = View.VISIBLE
                isClickable = true
                isFocusable = true
                setContent {
                    themeProvider.ProvideContent {
                        QubCarouselOverlay(
                            isConnected = containerUiState.containerOverlayMode != ContainerOverlayMode.NOT_CONNECTED,
                            onCarouselOverlayClickListener = onCarouselOverlayClickListener,
                        )
                    }
                }
            }
        }

        // The hero path in bind makes the same call, so every bind of a flagged state invokes the
        // callback once, including rebinds of the same state.
        if (containerUiState.isCompleteInfoNeeded) {
            onCompleteInfoFetchNeeded(containerUiState)
        }
    }

    /**
     * The two helper calls first set a baseline: small horizontal recycler padding, a small right
     * margin, no bottom margin and vertical container padding. The when then overrides it for the
     * first matching type only. The baseline must come first, or it would wipe out those
     * overrides. With no match, the baseline stays as is.
     */
    private fun applySpacing(containerUiState: ContainerUiState.CarouselUiState) {
        applyRecyclerPadding()
        applyContainerPadding(containerUiState.isUseBackgroundActive)
        when {
            isList(containerUiState.contentListType) -> {
                carouselRecyclerView.applyMarginsPx(
                    rightMarginPx = itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                )
                // Lists drop all inner padding, so items reach the list edges and are inset only
                // by the right margin.
                carouselRecyclerView.setPadding(0, 0, 0, 0)
            }

            isMultiColumn(containerUiState.contentListType) -> {
                // Multi-column rows replace only the left padding. Top and bottom stay 0 and right
                // stays small_spacing from the baseline.
                carouselRecyclerView.setPadding(
                    itemView.context.resources.getDimension(R.dimen.spacing).toInt(),
                    carouselRecyclerView.paddingTop,
                    carouselRecyclerView.paddingRight,
                    carouselRecyclerView.paddingBottom,
                )
            }

            containerUiState.isMonoSource && isMultiFormat(containerUiState.presentationFormatEnum) -> {
                carouselRecyclerView.applyMarginsPx(
                    rightMarginPx = itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                )
            }

            hasItems(containerUiState) -> {
                carouselRecyclerView.applyMarginsPx(
                    rightMarginPx = 0,
                )
                containerView.setVerticalPadding(0)
            }
        }
    }

    /**
     * Applies the same value to top and bottom: medium_spacing when the row's background is
     * active, small_spacing otherwise. The hero path picks its top padding from the same flag.
     */
    private fun applyContainerPadding(isBackgroundActive: Boolean) {
        val padding = if (isBackgroundActive) {
            resources.getDimension(R.dimen.medium_spacing)
        } else {
            resources.getDimension(R.dimen.small_spacing)
        }
        containerView.setVerticalPadding(padding.toInt())
    }

    /**
     * Runs on every bind, so padding and margins left by an earlier bind of this holder are reset.
     * Dimensions are converted to pixels and truncated by toInt.
     */
    private fun applyRecyclerPadding() {
        carouselRecyclerView.setPadding(
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0,
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0,
        )
        carouselRecyclerView.applyMarginsPx(
            rightMarginPx = resources.getDimension(R.dimen.small_spacing).toInt(),
            bottomMarginPx = 0,
        )
    }

    /**
     * Names the types that addItemDecoration decorates; hero and all remaining types get none.
     */
    private fun ContentListTypeEnum.isDecoratedType(): Boolean {
        return isMosaic(this) || isMultiColumn(this) || isList(this)
    }

    // Always false: the loading state is never shown
    private fun isLoading(containerUiState: ContainerUiState.CarouselUiState): Boolean {
        return false
    }

    // Always false: no item matches
    private fun hasItems(containerUiState: ContainerUiState.CarouselUiState): Boolean {
        return containerUiState.items.any { false }
    }

    /**
     * Data that is null or not a carousel state changes nothing, and the views keep their state
     * from the last bind. Hero rows show the Compose view and hide the Android group; all other
     * rows do the reverse.
     */
    override fun bind(data: Any?, position: Int) {
        val carouselUiState = data as? ContainerUiState.CarouselUiState
        carouselUiState?.let {
            if (isHero(carouselUiState.contentListType)) {
                binding.carouselComposeView.apply {
                    visibility = View.VISIBLE
                    setContent {
                        themeProvider.ProvideContent {
                            // The dimension chosen here is applied as top padding, while the
                            // bottom always uses no_padding.
                            val paddingHorizontal = if (carouselUiState.isUseBackgroundActive) {
                                R.dimen.medium_spacing
                            } else {
                                R.dimen.small_spacing
                            }
                            QubCarousel(
                                state = carouselUiState,
                                seeAllClickListener = onMultiContentSeeAllClickListener,
                                onMultiContentClickListener = onMultiContentClickListener,
                                moreMenuItemClickListener = moreMenuItemClickListener,
                                position = absoluteAdapterPosition,
                                modifier = Modifier
                                    .padding(
                                        top = dimensionResource(paddingHorizontal),
                                        bottom = dimensionResource(R.dimen.no_padding),
                                    ),
                            )
                        }
                    }
                }
                binding.carouselAndroidViewGroup.visibility = View.GONE

                if (carouselUiState.isCompleteInfoNeeded) {
                    onCompleteInfoFetchNeeded(carouselUiState)
                }
            } else {
                binding.carouselComposeView.visibility = View.GONE
                binding.carouselAndroidViewGroup.visibility = View.VISIBLE
                bindContentState(carouselUiState, position)
            }
        }
    }

    /**
     * Clearing the adapter makes the RecyclerView remove and recycle its child views. The next
     * non-hero bind installs a fresh adapter.
     */
    fun releaseAdapter() {
        carouselRecyclerView.adapter = null
    }
}
