/*
 * Shows one content page chosen by the slug in the navigation arguments. Once the view exists, a
 * non-infinite carousel adapter is attached to the recycler and the view model loads that slug's
 * page. Each emission of contents then replaces the adapter's list, and a null emission clears it.
 */
package ade.tv.main.ui.page

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding2.VodListBinding
import app.carousel2.CarouselAdapter
import app.content.StepArguments
import app.content.StepData
import app.ui.ContentFragment
import com.sydarix.tvaplus.R
import marker.FragmentMarker
import org.koin.androidx.viewmodel.ext.android.viewModel
import ott.page.OttPageViewModel
import ott.page.PageFragmentArgs

@FragmentMarker
class OttPageFragment : ContentFragment<VodListBinding, OttPageViewModel>() {

    override val viewModel: OttPageViewModel by viewModel()

    val navArgs: PageFragmentArgs by navArgs()

    // Only steps that point to a different page than the one shown are handled.
    override fun canHandleStep(stepData: StepData) : Boolean =
        navArgs.slug != (stepData.stepArguments as? StepArguments.PageStepArguments)?.slug

    /**
     * Lazy, so one adapter exists per fragment instance and is reattached if the view is
     * recreated.
     */
    private val headerAdapter by lazy {
        CarouselAdapter(isInfinite = false, carouselContract = this)
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_page_ott

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.adapter = headerAdapter
        viewModel.loadData(navArgs.slug)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.contents.observe(viewLifecycleOwner) { rows ->
            headerAdapter.submitList(rows ?: emptyList())
        }
    }
}
