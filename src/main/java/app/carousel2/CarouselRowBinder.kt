/*
 * Binds each row of the outer carousel list. It picks a layout per row from its UI state and gives
 * each new holder's nested list an adapter and a shared view pool. On bind, it feeds the row's
 * filtered cards into that nested adapter. Row data and saved focus come from the
 * CarouselKeyListener; card steps go to the CarouselContract, and overlay button clicks go to the
 * optional overlay listener. setupViewHolder has to run first for each holder, because the bind
 * methods find the nested adapter by safe cast and submit nothing when it is absent.
 */
package app.carousel2

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.tvaplus.R
import annotations.Keep2
import app.adapter.CarouselContract
import app.binding2.AbstractCarouselBinding
import app.binding2.CardBinding2
import app.binding2.CarouselBaseBinding
import app.binding2.CarouselBinding
import app.binding2.CarouselListBinding
import app.binding2.CarouselOverlayBinding
import app.binding2.HeroBaseBinding
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.cardstate.ItemUiState
import toolbox.multicontent.compose.CarouselOverlayClickListener
import ui.list.BindingViewHolder

@Keep2
class CarouselRowBinder(
    private val isInfinite: Boolean,
    private val carouselContract: CarouselContract,
    private val allContentListAdapter: CarouselKeyListener,
    private val onCarouselOverlayClickListener: CarouselOverlayClickListener?
) {

    // Shared recycled view pools for the nested carousel lists
    private val standardPool      = RecyclerView.RecycledViewPool()
    /**
     * The pools map to list types as follows: standardPool to CarouselBaseBinding, typeThreePool
     * to AbstractCarouselBinding, bannerPool to CarouselListBinding and threeByTwoPool to
     * CarouselBinding. Views are recycled only among nested lists of the same kind, and the hero
     * list uses none of these pools.
     */
    private val typeThreePool     = RecyclerView.RecycledViewPool()
    private val bannerPool        = RecyclerView.RecycledViewPool()
    private val threeByTwoPool    = RecyclerView.RecycledViewPool()


    // Overlay Click Handlers
    private val onPrimaryClick: (View) -> Unit = { onCarouselOverlayClickListener?.onPrimaryClick() }

    /**
     * Both handlers ignore the clicked view and do nothing when no overlay listener was given.
     */
    private val onSecondaryClick: (View) -> Unit = { onCarouselOverlayClickListener?.onSecondaryClick() }

    /**
     * The item index is fixed at 0 and the row index is passed through, so the adapter's back-key
     * rule applies to the standalone row.
     */
    private fun handleKey(rowPosition: Int, view: View, keyCode: Int, event: KeyEvent): Boolean {
        return allContentListAdapter.onKeyPressed(view, keyCode, event, rowPosition = rowPosition, itemPosition = 0)
    }

    private fun bindOverlay(
        mode: ContainerOverlayMode,
        overlay: CarouselOverlayBinding
        ) {
            // The overlay's strings are loaded from the context of its root view.
            val root = overlay.rootView.context
            val subtitle = overlay.overlaySubtitle
            val titleBacking = overlay.overlayTitle
            val containerView = overlay.rootView
            val button = overlay.overlayButton
            // NOT_CONNECTED shows the title and wires the button to the primary click. NO_PROGRESS
            // hides the title and wires it to the secondary click. Texts and listeners are set
            // again on every bind because holders are recycled.
            when(mode) {
                ContainerOverlayMode.NOT_CONNECTED -> {
                    containerView.isVisible = true
                    titleBacking.isVisible = true
                    subtitle.text = root.getString(R.string.carousel_overlay_subtitle_not_connected)
                    button.text = root.getString(R.string.carousel_overlay_button_not_connected)
                    button.setOnClickListener {
                        onPrimaryClick(it)
                    }
                }
                ContainerOverlayMode.NO_PROGRESS -> {
                    containerView.isVisible = true
                    titleBacking.isVisible = false
                    subtitle.text = root.getString(R.string.carousel_overlay_subtitle_no_progress)
                    button.text = root.getString(R.string.carousel_overlay_button_no_progress)
                    button.setOnClickListener {
                        onSecondaryClick(it)
                    }
                }

                else -> {
                    // Only the container is hidden; the title, texts and button listener from an
                    // earlier bind stay in place but are not visible.
                    containerView.isVisible = false
                }
            }

    }

    private fun bindStandardRow(
        binding: HeroBaseBinding,
        position: Int
    ) {
        // The safe cast yields null for a row that is not a carousel state, and the row then binds
        // a null model with an empty item list.
        val model =
            allContentListAdapter.getItemAt(position) as? ContainerUiState.CarouselUiState
        val next = allContentListAdapter.getNextPosition(position)

        // Restores this row's last focused item; if row 4 last focused item 7, item 7 is
        // reselected at offset 0. This step is skipped when nothing was recorded.
        next?.let {
            binding.heroRv.setSelectedPosition(it, 0)
        }
        binding.heroViewModel = model
        // Only hero-wide cards reach the nested adapter, and any other card type is dropped.
        val items = model?.items?.filterIsInstance<CardItemUiState.CardHeroWideItemUiState>() ?: emptyList()
        val adapter = binding.heroRv.adapter
        (adapter as? HeroCarouselAdapter)?.let {
            it.setRowIndex(position)
            it.submitItems(items)
            it.requestCompleteInfo(model)
        }
    }

    private fun bindBanner(binding: CardBinding2, position: Int) {
        // getLayoutType gives the banner layout to any ItemUiState, but only the standalone card
        // type binds here; any other subtype binds a null item.
        val item = allContentListAdapter.getItemAt(position) as? ItemUiState.CardTenStandaloneItemUiState
        // Both listeners are replaced on every bind so they capture this holder's current position
        // and item.
        binding.root.setOnKeyListener { view: View, keyCode: Int, event: KeyEvent ->
            handleKey(position, view, keyCode, event)
        }

        val onClickListener = View.OnClickListener {
            item?.let {
                // The outer row index goes in the first argument and 0 as rowPosition; a click
                // does nothing when the row held no standalone card.
                carouselContract.dispatchStep(position, 0, it.stepData)
            }
        }

        binding.root.setOnClickListener(onClickListener)

        binding.item = item

        carouselContract.getLayoutConfig()
    }

    private fun bindTypeThreeRow(
        binding: CarouselBinding,
        position: Int
    ) {
        val next = allContentListAdapter.getNextPosition(position)

        next?.let {
            binding.recyclerView.setSelectedPosition(it, 0)
        }
        val model =
            allContentListAdapter.getItemAt(position) as? ContainerUiState.CarouselUiState
        binding.carouselData = model
        // Only 2x3 cards are submitted to this row's nested adapter.
        val items = model?.items?.filterIsInstance<CardItemUiState.Card2x3ItemUiState>() ?: emptyList()
        val adapter = binding.recyclerView.adapter
        (adapter as? StandardCarouselAdapter)?.let {
            it.setRowIndex(position)
            it.submitItems(items)
        }
    }

    private fun bindTypeTwoRow(binding: AbstractCarouselBinding, position: Int) {
        val model =
            allContentListAdapter.getItemAt(position) as? ContainerUiState.CarouselUiState
        val next = allContentListAdapter.getNextPosition(position)

        next?.let {
            binding.carouselRv.setSelectedPosition(it, 0)
        }
        binding.item = model
        // Cards can take focus only when the overlay mode is NONE. A null model also blocks focus,
        // while the overlay below is bound with NONE and hidden.
        val focusBlock = if (model?.containerOverlayMode == ContainerOverlayMode.NONE) {
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        binding.carouselRv.setDescendantFocusability(focusBlock)
        bindOverlay(model?.containerOverlayMode ?: ContainerOverlayMode.NONE, binding.carouselGrid)
        // Both plain and referenced CardOne cards are kept, and every other card type is dropped.
        val items = model?.items?.filter {
            it is CardItemUiState.CardOneItemUiState || it is CardItemUiState.RefCardOneItemUiState
        } ?: emptyList()
        val adapter = binding.carouselRv.adapter
        (adapter as? Type3CarouselAdapter)?.let {
            it.submitItems(items)
            it.setRowIndex(position)
            it.requestCompleteInfo(model)
        }
    }

    private fun bindVerticalRow(binding: CarouselBaseBinding, position: Int) {
        val next = allContentListAdapter.getNextPosition(position)

        next?.let {
            binding.recyclerView.setSelectedPosition(it, 0)
        }
        val model =
            allContentListAdapter.getItemAt(position) as? ContainerUiState.CarouselUiState
        binding.model = model
        // Same focus rule as bindTypeTwoRow, but here it is applied to overlayLayout rather than
        // the list itself.
        val focusBlock = if (model?.containerOverlayMode == ContainerOverlayMode.NONE) {
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        binding.overlayLayout.setDescendantFocusability(focusBlock)
        bindOverlay(
            mode = model?.containerOverlayMode ?: ContainerOverlayMode.NONE,
            overlay = binding.header
        )
        val items = model?.items?.filter {
            it is CardItemUiState.CardOneItemUiState || it is CardItemUiState.RefCardOneItemUiState
        } ?: emptyList()
        val adapter = binding.recyclerView.adapter
        (adapter as? Type2CarouselAdapter)?.let {
            it.setRowIndex(position)
            it.submitItems(items)
            it.requestCompleteInfo(model)
        }
    }

    private fun bindHeroRow(binding: CarouselListBinding, position: Int) {
        val model =
            allContentListAdapter.getItemAt(position) as? ContainerUiState.CarouselUiState
        val nextPosition = allContentListAdapter.getNextPosition(position)

        nextPosition?.let {
            binding.recyclerView.setSelectedPosition(it, 0)
        }
        binding.carouselData = model

        // The hero layout keeps only plain CardOne cards, without the referenced variant.
        val items = model?.items?.filterIsInstance<CardItemUiState.CardOneItemUiState>() ?: emptyList()
        val adapter = binding.recyclerView.adapter
        (adapter as? Type1CarouselAdapter)?.let {
            it.submitItems(items)
            it.setRowIndex(position)
            it.requestCompleteInfo(model)
        }
    }

    /**
     * The checks run in order and the first match wins: a HERO list gets the hero layout even if
     * it holds video cards, then any playable card selects type 3, then the 2x3 format, then type
     * 2. A null item falls through to carousel_type_2.
     */
    private fun selectLayout(item: ContainerUiState.CarouselUiState?): Int {
        return if (item?.contentListType == ContentListTypeEnum.HERO) {
            R.layout.carousel_hero
        } else if (hasPlayableItems(item)) {
            R.layout.carousel_type_3
        } else if (item?.presentationFormatEnum == PresentationFormatEnum._2X3) {
            R.layout.carousel_standard_2x3
        } else {
            R.layout.carousel_type_2
        }
    }

    private fun hasPlayableItems(item: ContainerUiState.CarouselUiState?): Boolean {
        // Returns false when the item or its list is null, because null compared with true is
        // false.
        return item?.items?.any {
            it is CardItemUiState.CardOneItemUiState && it.isVideo
        } == true
    }

    /**
     * The returned layout ID is used both as the view type and as the layout to inflate.
     */
    fun getLayoutType(position: Int): Int {
        val item = allContentListAdapter.getItemAt(position)
        return when (item) {
            is ItemUiState -> {
                R.layout.item_banner
            }

            else -> {
                selectLayout(item as? ContainerUiState.CarouselUiState)
            }
        }
    }

    fun bindRow(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Each binding class is sent to its own bind method, and the first matching branch wins. A
        // binding that matches no branch is left unbound.
        when (val binding = holder.binding) {
            is CarouselBinding -> bindTypeThreeRow(binding, position)
            is CarouselListBinding -> bindHeroRow(binding, position)
            is HeroBaseBinding -> bindStandardRow(binding, position)
            is CarouselBaseBinding -> bindVerticalRow(binding, position)
            is AbstractCarouselBinding -> bindTypeTwoRow(binding, position)
            is CardBinding2 -> bindBanner(binding, position)
        }
    }

    /**
     * Runs once per created holder. It fixes the nested list's size, attaches the pool for that
     * list type and installs a fresh nested adapter that shares the contract and the isInfinite
     * flag.
     */
    fun setupViewHolder(vh: BindingViewHolder<ViewDataBinding>) {
        when (val binding = vh.binding) {
            is CarouselListBinding -> {
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.setRecycledViewPool(bannerPool)
                binding.recyclerView.adapter = Type1CarouselAdapter(carouselContract, isInfinite)
            }
            is CarouselBaseBinding -> {
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.setRecycledViewPool(standardPool)
                binding.recyclerView.adapter = Type2CarouselAdapter(carouselContract, isInfinite)
            }
            is AbstractCarouselBinding -> {
                binding.carouselRv.setHasFixedSize(true)
                binding.carouselRv.setRecycledViewPool(typeThreePool)
                binding.carouselRv.adapter =  Type3CarouselAdapter(carouselContract, isInfinite)
            }
            is CarouselBinding -> {
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.setRecycledViewPool(threeByTwoPool)
                binding.recyclerView.adapter =
                    StandardCarouselAdapter(carouselContract, isInfinite)
            }
            is HeroBaseBinding -> {
                // The hero list gets a nested adapter but no shared pool, and banner holders need
                // no setup because they have no nested list.
                binding.heroRv.setHasFixedSize(true)
                binding.heroRv.adapter = HeroCarouselAdapter(carouselContract, isInfinite)
            }
        }
    }
}
