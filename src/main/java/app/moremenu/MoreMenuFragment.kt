/*
 * Shows the more-menu for one content item as a bottom sheet whose list is filled from the view
 * model. onCreateView inflates the layout and builds the binding. onViewCreated then attaches the
 * adapter, observes menuItems, and calls loadMenuState with the configuration last, so the
 * observer is registered before loading starts. Picking an item runs it through the view model and
 * closes the sheet, and a null or empty list also closes it. The binding and adapter exist only
 * between onCreateView and onDestroyView, which is why every use of them goes through a null-safe
 * call.
 */
package app.moremenu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerListBinding
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import com.sydarix.tvaplus.R
import app.ui.dismiss
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import annotations.Keep2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BottomSheetFragment

@Keep2
internal class MoreMenuFragment internal constructor(
    private val configuration: MoreMenuConfiguration,
) : BottomSheetFragment(), MoreMenuListener, KoinComponent {
    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val viewModel: MoreMenuViewModel by viewModel()
    private var binding: RecyclerListBinding? = null
    private var adapter: MoreMenuAdapter? = null

    private fun setupRecyclerView() {
        // The span count follows the content's typology: AUDIO gives 5, and any typology not
        // listed in getSpanCount gives 0.
        adapter = MoreMenuAdapter(activity, getSpanCount(configuration.contentDto.typology), this)

        binding?.recyclerView?.adapter = adapter
    }

    override fun onMenuItemSelected(moreMenuItem: MoreMenuItem) {
        viewModel.executeMoreMenuItem(moreMenuItem)

        dismiss(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { _ ->
                val d = (this as BottomSheetDialog).apply {
                    // Updating bottom sheet height
                    if (behavior == null) {
                        getBehavior()
                    }
                }

                val behavior = d.behavior
                // The peek height takes the list's measured height so the sheet opens at the
                // list's size; it is 0 if the binding was already cleared.
                val contentViewHeight = binding?.recyclerView?.measuredHeight ?: 0

                behavior.setPeekHeight(contentViewHeight)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_more_menu, container, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.moreMenuProgressBarLayout
        val progressBarLayout = view.findViewById<LinearLayout>(R.id.moreMenuProgressBarLayout)
        if (progressBarLayout != null) {
            missingId = R.id.moreMenuRecyclerView
            val recyclerView = view.findViewById<RecyclerView>(R.id.moreMenuRecyclerView)
            if (recyclerView != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout

                binding = RecyclerListBinding(root, progressBarLayout, recyclerView)

                return root
            }
        }
        // missingId holds whichever lookup failed, so the message names either the progress layout
        // or the recycler view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Detach the adapter before dropping the references so the RecyclerView no longer holds it
        // once the view is destroyed.
        binding?.recyclerView?.adapter = null
        binding = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        viewModel.menuItems.observe(viewLifecycleOwner, Observer { moreMenuItems ->
            if (moreMenuItems.isNullOrEmpty()) {
                // When the list is empty and the dialog shows, we need to close it.
                dismiss(this)
                return@Observer
            }

            binding?.linearLayout?.isVisible = false

            adapter?.setItems(moreMenuItems)
        })

        viewModel.loadMenuState(configuration)
    }
}
