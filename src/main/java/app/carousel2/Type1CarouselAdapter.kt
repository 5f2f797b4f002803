/*
 * Adapts CardOneItemUiState cards into item_type_1 views, giving the base adapter a
 * Type1CarouselViewModel from Koin. Incoming states update a position through bindItemAt only when
 * they are CardOneItemUiState. On bind, the base setup runs, then the item goes to the inner
 * binding and pending bindings are applied at once.
 */
package app.carousel2

import app.adapter.BaseContentAdapterViewModel
import app.adapter.CarouselAdapter
import app.adapter.CarouselContract
import app.binding2.InnerLayoutBinding
import app.cardstate.CardItemUiState
import app.content.StepData
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.list.BindingViewHolder

class Type1CarouselAdapter(
    carouselContract: CarouselContract,
    isInfinite: Boolean,
) : CarouselAdapter<CardItemUiState.CardOneItemUiState, InnerLayoutBinding>(
    carouselContract,
    isInfinite,
), KoinComponent {

    private val viewModel: Type1CarouselViewModel by inject()
    init {
        // Called in construction; the lazy Koin delegate means the view model is only resolved
        // when getViewModel first reads it.
        bindViewModel()
    }

    override fun getViewModel(): BaseContentAdapterViewModel {
        return viewModel
    }


    override fun bindItemAt(position: Int, state: CardItemUiState) {
        when (state) {
            is CardItemUiState.CardOneItemUiState -> {
                // Other state types are ignored, keeping the list typed as CardOneItemUiState.
                items[position] = state
            }
            else -> Unit
        }
    }

    override fun toStepData(item: CardItemUiState.CardOneItemUiState): StepData = item.stepData

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_type_1

    override fun onBindViewHolder(holder: BindingViewHolder<InnerLayoutBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The model is set on the nested innerBinding, while executePendingBindings runs on the
        // outer binding.
        holder.binding.innerBinding.setModel(getItemAt(position))
        holder.binding.executePendingBindings()
    }
}
