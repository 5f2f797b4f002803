/*
 * Adapts a list of card UI states to RecyclerView holders: each UiStateTypeEnum ordinal maps to a
 * holder class, and bindItem passes the state into that holder. onCreateViewHolder and bindItem
 * switch on the same view types, so the holder created for a type must match the cast in bindItem,
 * or the safe cast yields null and the row stays unbound. The adapter also tracks a selected
 * position, which CardFourViewHolder reports back through positionListener and which is passed on
 * to an optional outer listener. Whenever items are set, at construction or in updateStates,
 * reference items and delay-resolved step items are reported by id through onReferenceItemCreated.
 */
package app.multicontent.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState.CardElevenItemUiState
import app.cardstate.CardItemUiState.CardFourItemUiState
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.CardTwoItemUiState
import app.cardstate.ReferenceCardItem
import app.cardstate.StepUiState
import app.content.StepDataCallback
import app.list2.BaseListAdapter
import app.moremenu.MoreMenuItemClickListener
import app.multicontent.viewholder.CardOneViewHolder
import app.multicontent.viewholder.CardSevenViewHolder
import app.multicontent.viewholder.CardTenViewHolder
import app.multicontent.viewholder.CardThreeViewHolder
import app.multicontent.viewholder.MusicCarouselViewHolder
import app.multicontent.viewholder.SourceCardViewHolder
import app.navigation3.ItemClickListener
import clock.Clock
import app.typography.ThemeHost
import app.ui.binding2.ComposeBannerBinding
import app.ui.binding2.ComposeCardBinding
import app.ui.binding2.ComposeFooterBinding
import app.ui.binding2.ComposeHostBinding
import app.ui.binding2.ComposeOnlyBinding
import app.ui.binding2.ComposeRowBinding
import app.ui.binding2.ComposeSlotBinding
import app.ui.binding2.ComposeWrapperBinding
import app.ui.binding2.CardTwoBinding
import app.ui.binding2.ItemCardFourBinding
import app.ui.binding2.ItemCardTenBinding
import app.ui.cardtwo.CardFourViewHolder
import app.ui.cardtwo.CardTwoViewHolder
import app.ui.cardtwo.EmptyViewHolder
import com.sydarix.qub.toolbox.isResolutionDelayed
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent

/**
 * clock and resolutionDelay are read only by isResolutionDelayed, which decides whether a
 * StepUiState counts as a reference item.
 */
open class MultiContentAdapter(
    itemUiStates: List<CardItemUiState> = emptyList(),
    navigator: ItemClickListener? = null,
    private val moreMenuItemClickListener: MoreMenuItemClickListener? = null,
    private val onPositionSelectedListener: OnPositionSelectedListener? = null,
    lifecycleOwner: LifecycleOwner,
    private val onMultiContentClickListener: StepDataCallback,
    private val onReferenceItemCreated: (String) -> Unit = {},
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val themeProvider: ThemeHost,
) : BaseListAdapter<RecyclerView.ViewHolder>(
    itemUiStates,
    navigator,
    lifecycleOwner
), KoinComponent {

    // The last position a CardFour holder reported. It starts at 0 and goes into every CardFour
    // bind.
    private var _currentPosition = 0
    val currentPosition: Int
        get() = _currentPosition

    // Handed to each CardFourViewHolder. On a selection it stores the position, rebinds every row
    // with notifyDataSetChanged so that all CardFour holders see the new currentPosition, and then
    // notifies the outer listener.
    private val positionListener = object : OnPositionSelectedListener {
        override fun onPositionSelected(position: Int) {
            this@MultiContentAdapter._currentPosition = position
            this@MultiContentAdapter.notifyDataSetChanged()
            onPositionSelectedListener?.onPositionSelected(position)
        }
    }

    init {
        // Reports the list passed to the constructor, which the base adapter already holds as
        // items.
        notifyReferenceItems()
    }

    // An item matches if it is a ReferenceCardItem, or a StepUiState for which isResolutionDelayed
    // returns true for the current clock and delay. Each match calls onReferenceItemCreated with
    // its id. Nothing tracks earlier reports, so an id still in the list is reported again after
    // every updateStates.
    private fun notifyReferenceItems() {
        items.forEach { cardState ->
            if (cardState is ReferenceCardItem
                ||
                (cardState is StepUiState
                        && isResolutionDelayed(
                    clock,
                    resolutionDelay,
                    cardState
                ))
            ) {
                onReferenceItemCreated(cardState.id)
            }
        }
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, state: CardItemUiState, position: Int) {
        // The view type is looked up again by position, so the holder passed in must have been
        // created for that same type.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            // The reference and plain variants share one holder, and the state is passed without a
            // type check.
            UiStateTypeEnum.REF_CARD_ONE.ordinal, UiStateTypeEnum.CARD_ONE.ordinal -> {
                (viewHolder as? CardOneViewHolder)?.bind(state)
            }

            UiStateTypeEnum.CARD_TWO.ordinal -> {
                // The state is bound only if it is a CardTwoItemUiState; a mismatched state leaves
                // the holder showing its previous content.
                if (state is CardTwoItemUiState) {
                    (viewHolder as? CardTwoViewHolder)?.bindState(state)
                }
            }

            UiStateTypeEnum.REF_CARD_THREE.ordinal, UiStateTypeEnum.CARD_THREE.ordinal -> {
                (viewHolder as? CardThreeViewHolder)?.bind(state)
            }

            UiStateTypeEnum.CARD_FOUR.ordinal -> {
                if (state is CardFourItemUiState) {
                    (viewHolder as? CardFourViewHolder)?.bindCardSeven(
                        state,
                        position,
                        currentPosition
                    )
                }
            }

            UiStateTypeEnum.REF_CARD_SEVEN.ordinal, UiStateTypeEnum.CARD_SEVEN.ordinal -> {
                (viewHolder as? CardSevenViewHolder)?.bind(state)
            }

            UiStateTypeEnum.CARD_EIGHT.ordinal, UiStateTypeEnum.REF_CARD_TEN.ordinal, UiStateTypeEnum.CARD_TEN.ordinal -> {
            }

            UiStateTypeEnum.CARD_ELEVEN.ordinal -> {
                // CARD_ELEVEN states bind into a CardComposeViewHolder, the class
                // onCreateViewHolder builds for this type.
                if (state is CardElevenItemUiState) {
                    (viewHolder as? CardComposeViewHolder)?.bindState(state)
                }
            }

            UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal, UiStateTypeEnum.CARD_SEVENTEEN.ordinal -> {
                (viewHolder as? CardSeventeenViewHolder)?.bind(state)
            }

            UiStateTypeEnum.CARD_EIGHTEEN.ordinal -> {
            }

            UiStateTypeEnum.REF_CARD.ordinal -> {
                // Do not support Reference Card
            }

            UiStateTypeEnum.CARD_TWENTY.ordinal -> {
                //  Do nothing
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Most holders inflate with attachToParent false. The CARD_TWO, CARD_FOUR and CARD_TEN
        // bindings use their two-argument inflate with the parent instead.
        UiStateTypeEnum.REF_CARD_ONE.ordinal, UiStateTypeEnum.CARD_ONE.ordinal -> CardOneViewHolder(
            ComposeRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onMultiContentClickListener = onMultiContentClickListener,
            themeProvider = themeProvider
        )

        UiStateTypeEnum.CARD_TWO.ordinal -> CardTwoViewHolder(
            CardTwoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            ),
            onMultiContentClickListener,
            moreMenuItemClickListener
        )

        UiStateTypeEnum.REF_CARD_THREE.ordinal, UiStateTypeEnum.CARD_THREE.ordinal -> CardThreeViewHolder(
            ComposeSlotBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onMultiContentClickListener = onMultiContentClickListener,
            themeProvider = themeProvider
        )

        // The only holder that receives positionListener and so can change currentPosition.
        UiStateTypeEnum.CARD_FOUR.ordinal -> CardFourViewHolder(
            ItemCardFourBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            ),
            themeProvider,
            positionListener,
            onMultiContentClickListener
        )

        UiStateTypeEnum.REF_CARD_SEVEN.ordinal, UiStateTypeEnum.CARD_SEVEN.ordinal -> CardSevenViewHolder(
            ComposeBannerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onMultiContentClickListener = onMultiContentClickListener,
            themeProvider = themeProvider
        )

        UiStateTypeEnum.CARD_EIGHT.ordinal -> MusicCarouselViewHolder(
            ComposeOnlyBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onMultiContentClickListener = onMultiContentClickListener,
            themeProvider = themeProvider
        )

        UiStateTypeEnum.REF_CARD_TEN.ordinal, UiStateTypeEnum.CARD_TEN.ordinal -> CardTenViewHolder(
            ItemCardTenBinding.inflate(LayoutInflater.from(parent.context), parent),
            themeProvider,
            onMultiContentClickListener = onMultiContentClickListener,
        )

        UiStateTypeEnum.CARD_ELEVEN.ordinal -> CardComposeViewHolder(
            ComposeCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            moreMenuItemClickListener = moreMenuItemClickListener,
            onMultiContentClickListener = onMultiContentClickListener,
            themeProvider,
        )

        UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal, UiStateTypeEnum.CARD_SEVENTEEN.ordinal -> CardSeventeenViewHolder(
            ComposeFooterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onMultiContentClickListener,
            themeProvider,
        )

        // CARD_EIGHTEEN creates a CardElevenViewHolder, while CARD_ELEVEN creates a
        // CardComposeViewHolder.
        UiStateTypeEnum.CARD_EIGHTEEN.ordinal -> CardElevenViewHolder(
            ComposeHostBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            moreMenuItemClickListener,
            onMultiContentClickListener,
            themeProvider,
        )

        UiStateTypeEnum.CARD_TWENTY.ordinal -> SourceCardViewHolder(
            ComposeWrapperBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onMultiContentClickListener,
            themeProvider,
        )
        else -> {
            // Unknown types still get a holder, a bare View, and bindItem's else branch leaves it
            // untouched.
            EmptyViewHolder(View(parent.context))
        }
    }

    fun updateStates(states: List<CardItemUiState>) {
        // Replaces the whole list, rebinds every row, and then reports the reference items of the
        // new list.
        items = states
        notifyDataSetChanged()
        notifyReferenceItems()
    }
}
