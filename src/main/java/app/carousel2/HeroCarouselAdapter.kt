/*
 * Adapts hero-wide card states into item_hero views for a carousel, handing the base adapter a
 * HeroCarouselViewModel obtained through Koin. Later state updates reach the list through
 * bindItemAt, which replaces the entry at a position only for hero-wide cards. On bind, the base
 * holder setup runs first, then the stored item goes to the binding and is flushed at once.
 */
package app.carousel2

import app.adapter.BaseContentAdapterViewModel
import app.adapter.CarouselAdapter
import app.adapter.CarouselContract
import app.binding2.PosterCardBaseBinding
import app.cardstate.CardItemUiState
import app.content.StepData
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.list.BindingViewHolder

class HeroCarouselAdapter(
    carouselContract: CarouselContract,
    isInfinite: Boolean,
) : CarouselAdapter<CardItemUiState.CardHeroWideItemUiState, PosterCardBaseBinding>(
    carouselContract,
    isInfinite,
), KoinComponent {

    private val viewModel: HeroCarouselViewModel by inject()

    init {
        // Runs during construction; because Koin's inject delegate is lazy, the view model is
        // resolved on its first access rather than when the field is declared.
        bindViewModel()
    }

    override fun getViewModel(): BaseContentAdapterViewModel {
        return viewModel
    }

    override fun bindItemAt(position: Int, state: CardItemUiState) {
        when (state) {
            is CardItemUiState.CardHeroWideItemUiState -> {
                // Any other card state is dropped so the list keeps only the adapter's declared
                // item type.
                items[position] = state
            }
            else -> Unit
        }
    }


    override fun toStepData(item: CardItemUiState.CardHeroWideItemUiState): StepData = item.stepData

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_hero

    override fun onBindViewHolder(holder: BindingViewHolder<PosterCardBaseBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItemAt(position)
        holder.binding.setUiState(item)
        // Applying bindings immediately keeps a recycled view from drawing the previous item's
        // data until the next frame.
        holder.binding.executePendingBindings()
    }
}
