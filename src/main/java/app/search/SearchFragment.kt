/*
 * Search screen for this app. When the view is created, it routes the on-screen keyboard's input
 * into the query field's input connection and attaches a finite mixed carousel adapter to the
 * results list. It takes focus when the parent fragment's MainViewModel reports a pending request.
 * On each resume, it focuses the results list if the view model already holds rows, then asks the
 * view model to refresh the search.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.binding2.SearchBindingBase
import app.carousel2.MixedCarouselAdapter
import app.ui.ContentFragment
import com.sydarix.tvaplus.R
import app.annotation.Keep2
import mainmenu.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep2
class SearchFragment : ContentFragment<SearchBindingBase, SearchVm>() {

    // view model owned by the parent fragment
    private val parentViewModel: MainViewModel by lazy {
        // Resolved lazily on first use in onCreateView, so the fragment must already have a parent
        // fragment by then; otherwise requireParentFragment throws.
        requireParentFragment().getViewModel<MainViewModel>()
    }
    override val viewModel: SearchVm by viewModel()


    override fun getLayoutRes() = R.layout.fragment_search

    private val adapter: MixedCarouselAdapter by lazy {
        MixedCarouselAdapter(
            isInfinite = false,
            carouselContract = this,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            if (parentViewModel.consumePending()) {
                this?.requestFocus()
            }

            // A fresh EditorInfo is passed only to obtain a connection; if the field returns null,
            // the keyboard keeps its previous connection.
            val inputConnection = requireBinding().searchQueryView.onCreateInputConnection(EditorInfo())
            if (inputConnection != null) {
                requireBinding().keyboardView.inputConnection = inputConnection
            }

            requireBinding().recyclerView.setHasFixedSize(true)
            requireBinding().recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.rowsData.value?.let { list ->
            if (list.isNotEmpty()) {
                requireBinding().recyclerView.requestFocus()
            }
        }
        // The refresh runs after the focus check, so focus depends on the rows present before this
        // refresh.
        viewModel.refreshSearch()
    }

}
