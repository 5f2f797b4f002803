/*
 * Shows every video parent section filter in a RecyclerView. A click passes the chosen filter to
 * the view model, and each header the view model publishes goes to the HeaderListener given at
 * construction, or to the parent fragment when it implements one. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated initializes the view model before it builds the
 * adapter and starts observing.
 */
package videoparentheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media.header.HeaderListener
import app.typography.ThemeHost
import app.ui.binding2.RecyclerOnlyBinding
import com.sydarix.qub.common.media.dto.VideoParentSectionFilterEnum
import com.sydarix.tvaplus.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoParentHeaderFragment(private val headerListener: HeaderListener? = null) : Fragment() {

    val viewModel: VideoParentHeaderViewModel by viewModel()
    private val themeProvider: ThemeHost by inject()
    private var sectionAdapter: VideoParentSectionFilterAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the ?. calls do nothing outside that
     * window.
     */
    private var binding: RecyclerOnlyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.video_parent_filter_layout, container, false)
        binding = RecyclerOnlyBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the binding is released.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupRecyclerView()
        observeViewModel()
    }

    private fun bindViewModel() {
        viewModel.initialize()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.recyclerView?.setHasFixedSize(true)

        val listener = createFilterClickListener()
        // The adapter receives all enum values in declaration order, so every filter is shown; no
        // selection is kept here.
        sectionAdapter = VideoParentSectionFilterAdapter(
            listener,
            VideoParentSectionFilterEnum.values().toList(),
            themeProvider
        )
        binding?.recyclerView?.adapter = sectionAdapter
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so headers stop arriving after onDestroyView. Recreated
        // from saved state (no headerListener), it hands them to its parent screen.
        viewModel.header.observe(viewLifecycleOwner) {
            (headerListener ?: parentFragment as? HeaderListener)?.onHeaderCreated(it)
        }
    }

    private fun createFilterClickListener(): SectionFilterClickListener {
        return object : SectionFilterClickListener {
            override fun onFilterClicked(baseFilter: VideoParentSectionFilterEnum) {
                viewModel.onFilterSelected(baseFilter)
            }
        }
    }
}
