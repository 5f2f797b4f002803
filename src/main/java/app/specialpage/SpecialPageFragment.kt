/*
 * Shows a vertical, paged list for one special page chosen by slug. On creation the fragment
 * either selects the only configured slug or asks the user to pick one in a dialog. Either way the
 * choice lands in the view model's selectedSlug, whose observer calls loadData, and loadItems
 * reloads the page for that slug. Every load is dropped while no slug is selected.
 */
package app.specialpage

import ade.tv.main.ui.dialog.specialPage.SpecialPageDialog
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import annotations.Keep
import app.carousel2.SecondaryCarouselAdapter
import com.sydarix.tvaplus.R
import app.binding2.VerticalRvBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.RecyclerFragment

@Keep
class SpecialPageFragment : RecyclerFragment<VerticalRvBaseBinding, SpecialPageViewModel>() {

    private fun selectInitialPage() {
        // An empty slug list also falls through to the dialog, since its size is 0, not 1.
        if (viewModel.getSlugs().size == 1) {
            // only one slug available, force selection
            viewModel.selectSlug(viewModel.getSlugs()[0])
        } else {
            showSpecialPageDialog()
        }
    }

    private fun observeSlug() {
        // Every slug set, even a repeat of the same one, triggers a load with shouldAppend true
        // and forceReload false.
        viewModel.selectedSlug.observe(viewLifecycleOwner) {
            loadData(true, false)
        }
    }

    private fun showSpecialPageDialog() {
        val fm = fragmentManager
        // With no fragment manager, no dialog appears and no slug is ever selected, so nothing
        // loads.
        fm?.let {
            val dialog = SpecialPageDialog()
            dialog.listener = object : SpecialPageDialog.SlugSelectionListener {
                override fun onSlugSelected(slug: String) {
                    viewModel.selectSlug(slug)
                }
            }
            dialog.show(it, "SpecialPageDialog")
        }
    }

    override val viewModel: SpecialPageViewModel by viewModel()
    override fun getLayoutRes(): Int =
        R.layout.fragment_special_page
    override val recyclerView: RecyclerView
        get() = requireBinding().recyclerView
    override val adapter: SecondaryCarouselAdapter by lazy {
        SecondaryCarouselAdapter(
            context,
            viewModel.getLoadStateHolder(),
            true,
            this,
            clickListener
        )
    }

    override fun loadItems(shouldAppend: Boolean, forceReload: Boolean) {
        // A null slug means no reload is requested at all.
        viewModel.selectedSlug.value?.let {
            viewModel.reloadPage(it, shouldAppend, forceReload)
        }
    }

    override fun loadData(shouldAppend: Boolean, forceReload: Boolean) {
        // This guards the base class's loads (a null or blank slug exits before super runs), so
        // nothing is fetched before a slug exists.
        if (viewModel.selectedSlug.value.isNullOrBlank()) return
        super.loadData(shouldAppend, forceReload)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectInitialPage()
    }

    override fun observeAll() {
        super.observeAll()
        observeSlug()
    }
}
