/*
 * Shows a grid of items for the slug passed in the navigation arguments. On view creation it
 * attaches the grid adapter, asks the view model to load that slug, then feeds each item list the
 * view model emits into the adapter.
 */
package ade.tv.main.ui.main.seeAll

import app.carousel2.GridCarouselAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import annotations.Keep
import com.sydarix.tvaplus.R
import databinding.SeeAllBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.seeall.SeeAllFragmentArgs
import app.seeall.SeeAllViewModel
import app.ui.ContentFragment

@Keep
class SeeAllFragment : ContentFragment<SeeAllBinding, SeeAllViewModel>() {

    override val viewModel: SeeAllViewModel by viewModel()

    val navArgs by navArgs<SeeAllFragmentArgs>()

    private val adapter by lazy { GridCarouselAdapter(this) }

    override fun getLayoutRes() = R.layout.fragment_see_all

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().mList.adapter = adapter

        viewModel.loadData(navArgs.slug)

        // Observing through viewLifecycleOwner stops updates once the view is destroyed, and a
        // null emission clears the grid to an empty list.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { adapter.submitItems(it ?: emptyList()) }
    }
}
