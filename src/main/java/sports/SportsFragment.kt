/*
 * Shows the sports rows in a recycler. The fragment base calls loadItems, which pages the slug the
 * view model reads from the current configuration, and one carousel paging adapter binds the rows.
 */
package sports

import androidx.recyclerview.widget.RecyclerView
import app.binding2.AbstractSportsListBinding
import app.carousel2.CarouselPagingAdapter
import app.ui.RecyclerFragment
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main menu's sports screen: the rows of the configured sports slug, in fragment_sports.
 */
class SportsFragment : RecyclerFragment<AbstractSportsListBinding, SportsViewModel>() {

    override val viewModel: SportsViewModel by viewModel()

    override val recyclerView: RecyclerView
        get() = requireBinding().sportsRv

    /**
     * The slug is read again on each call, so a configuration change applies at the next load.
     */
    override fun loadItems(forceUpdate: Boolean, refresh: Boolean) =
        viewModel.loadSlug(viewModel.currentSlug, forceUpdate, refresh)

    /**
     * Built on the first read of adapter, so context and the view model's load state holder are
     * taken then, not at construction.
     */
    private val sportsAdapter by lazy {
        CarouselPagingAdapter(context, viewModel.getLoadStateHolder(), true, this, clickListener)
    }

    override val adapter: CarouselPagingAdapter
        get() = sportsAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_sports
}
