package app.adapter

import androidx.databinding.ViewDataBinding
import app.annotation.Keep2
import app.cardstate.CardItemUiState
import app.list.BindingListAdapter

/**
 * Base recycler list differ adapter.
 */
@Keep2
abstract class ItemDiffAdapter<ItemType : CardItemUiState, BindingType : ViewDataBinding> :
    BindingListAdapter<ItemType, BindingType>() {

    /**
     * An item matches when the id is equal, so a new copy with the same id counts as the same
     * item.
     */
    override fun hasSameType(oldItem: ItemType, newItem: ItemType) =
        oldItem.type == newItem.type

    override fun hasSameIdentity(oldItem: ItemType, newItem: ItemType) =
        (oldItem.id == newItem.id)
}
