/*
 * Shows live content as a vertical recycler list filled by a paging carousel adapter. The load
 * hook passes its refresh flags, plus the view model's current slug, on to the view model's live
 * loader.
 */
package lives

import androidx.recyclerview.widget.RecyclerView

import com.sydarix.tvaplus.R

import app.ui.RecyclerFragment

import app.binding2.AbstractVerticalListBinding

import app.carousel2.CarouselPagingAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class LivesFragment :
    RecyclerFragment<AbstractVerticalListBinding, LivesViewModel>() {

    override val viewModel: LivesViewModel by viewModel()
    override val recyclerView: RecyclerView
        get() = requireBinding().verticalRv

    /**
     * The slug is read from the view model on every call, so each load uses the value current at
     * that moment.
     */
    override fun loadItems(forceUpdate: Boolean, refresh: Boolean) =
        viewModel.loadLive(viewModel.currentSlug, forceUpdate, refresh)

    /**
     * The adapter is built on first access, so context and the load-state holder are read then,
     * not when the fragment is constructed.
     */
    private val livesAdapter by lazy {
        CarouselPagingAdapter(
            context, viewModel.getLoadStateHolder(), true,
            this,
            clickListener
        )
    }

    override val adapter: CarouselPagingAdapter
        get() = livesAdapter

    override fun getLayoutRes(): Int =
        R.layout.fragment_lives
}
