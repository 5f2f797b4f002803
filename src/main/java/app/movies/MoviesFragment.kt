/*
 * Shows movie content in a RecyclerFragment, backed by a Koin-injected MoviesViewModel that also
 * serves as the fragment's view model. The list is the binding's moviesRv, and each load goes
 * through the view model with its current slug.
 */
package app.movies

import androidx.recyclerview.widget.RecyclerView
import app.ui.RecyclerFragment
import app.carousel2.CarouselGridPagingAdapter
import app.binding2.MoviesBaseBinding
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoviesFragment : RecyclerFragment<MoviesBaseBinding, MoviesViewModel>() {

    private val moviesViewModel by viewModel<MoviesViewModel>()

    /**
     * Created on first access through adapter and reused afterwards; it shares the view model's
     * load-state holder.
     */
    private val rvState by lazy {
        CarouselGridPagingAdapter(
            context,
            moviesViewModel.getLoadStateHolder(),
            true,
            this,
            clickListener
        )
    }

    override val viewModel: MoviesViewModel get() = moviesViewModel

    override val adapter get() = rvState

    override fun getLayoutRes() = R.layout.fragment_movies

    override val recyclerView: RecyclerView get() = requireBinding().moviesRv

    /**
     * currentSlug is read on every call, so a changed config value applies from the next load.
     */
    override fun loadItems(attemptUserVodListUpdate: Boolean, forceRefresh: Boolean) {
        moviesViewModel.loadSlug(moviesViewModel.currentSlug, attemptUserVodListUpdate, forceRefresh)
    }
}
