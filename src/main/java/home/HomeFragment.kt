package home

import androidx.recyclerview.widget.RecyclerView
import app.binding2.VerticalListBinding
import app.carousel2.CarouselPagingAdapter
import app.ui.RecyclerFragment
import browse.BrowseViewModel
import com.sydarix.tvaplus.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The main menu's home screen (its default item): the rows of the configured section slug, paged
 * through the home page's source, in fragment_home.
 */
class HomeFragment : RecyclerFragment<VerticalListBinding, BrowseViewModel>() {

    override val viewModel: BrowseViewModel by viewModel()

    override val recyclerView: RecyclerView
        get() = requireBinding().verticalList

    override fun loadItems(forceUpdate: Boolean, refresh: Boolean) =
        viewModel.loadSlug(viewModel.currentSlug, forceUpdate, refresh)

    private val homeAdapter by lazy {
        CarouselPagingAdapter(context, viewModel.getLoadStateHolder(), true, this, clickListener)
    }

    override val adapter: CarouselPagingAdapter
        get() = homeAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_home
}
