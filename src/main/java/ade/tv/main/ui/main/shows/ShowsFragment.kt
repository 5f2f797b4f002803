/*
 * Supplies the recycler base fragment with the shows layout, its list view, an adapter and a load
 * hook. Each load is passed to the view model with its current filter, carrying the base class's
 * force and loading flags unchanged.
 */
package ade.tv.main.ui.main.shows

import app.carousel2.PrimaryCarouselAdapter
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep
import com.sydarix.tvaplus.R
import app.binding2.ShowsBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import shows.ShowsViewModel
import app.ui.RecyclerFragment

@Keep
class ShowsFragment : RecyclerFragment<ShowsBaseBinding, ShowsViewModel>() {

    override val viewModel: ShowsViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_shows

    override val recyclerView: RecyclerView
        get() = requireBinding().showsRv

    override fun loadItems(isForce: Boolean, isLoading: Boolean) {
        viewModel.loadItems(viewModel.currentFilter, isForce, isLoading)
    }

    /**
     * Built lazily, so context, the view model's load-state holder and the click listener are read
     * on first access, not at construction.
     */
    override val adapter: PrimaryCarouselAdapter by lazy {
        PrimaryCarouselAdapter(
            context, viewModel.getLoadStateHolder(), true, this, clickListener
        )
    }
}
