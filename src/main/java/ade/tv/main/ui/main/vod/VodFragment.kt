/*
 * Shows the VOD screen as a recycler of static carousels, with the view model supplied by Koin.
 * The adapter is built lazily on first access and shares the view model's load-state holder and
 * the fragment's click listener.
 */
package ade.tv.main.ui.main.vod

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProgressRvBinding
import app.carousel2.StaticCarouselAdapter
import app.ui.RecyclerFragment
import com.sydarix.tvaplus.R
import marker.FragmentMarker
import org.koin.androidx.viewmodel.ext.android.viewModel
import vod.VodViewModel

@FragmentMarker
class VodFragment: RecyclerFragment<ProgressRvBinding, VodViewModel>() {

    override val viewModel: VodViewModel by viewModel()

    override val recyclerView: RecyclerView get() =
        requireBinding().recyclerView

    override val adapter: StaticCarouselAdapter by lazy {
        StaticCarouselAdapter(context, viewModel.getLoadStateHolder(), true, this, clickListener)
    }

    override fun loadItems(refresh: Boolean, forceRefresh: Boolean) {
        // Reloads whatever request the view model currently holds, passing both refresh flags
        // through unchanged.
        viewModel.load(viewModel.currentRequest(), refresh, forceRefresh)
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_vod
}
