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
     * An item matches only when the id is equal and it is the very same instance, so a new copy
     * with the same id counts as a different item.
     */
    override fun hasSameType(oldItem: ItemType, newItem: ItemType) =
        oldItem.type == newItem.type

    override fun hasSameIdentity(oldItem: ItemType, newItem: ItemType) =
        (oldItem.id == newItem.id && oldItem === newItem)
}
