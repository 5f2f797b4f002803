/*
 * Shows the region list in a full-screen AlertDialog and builds the RecyclerView and its adapter
 * in onCreateDialog. The adapter observes region changes on the owner passed in, or on the dialog
 * itself when none was given, and forwards them to the listener. onCreateView hands back the same
 * inflated root, and onDestroyView releases it.
 */
package app.region

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RecyclerListBinding
import com.sydarix.tvaplus.R

// Recreated after a rotation or a restore without an owner: the dialog itself then observes the region.
public class UserRegionDialogFragment(private val lifecycleOwner: LifecycleOwner? = null) : DialogFragment() {

    private var binding: RecyclerListBinding? = null
    private var regionListener: UserRegionSelectListener? = null
    private lateinit var adapter: UserRegionAdapter

    companion object {
        fun newInstance(lifecycleOwner: LifecycleOwner) = UserRegionDialogFragment(lifecycleOwner)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = RecyclerListBinding.inflate(LayoutInflater.from(context))
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@UserRegionDialogFragment.context)
            // regionListener is read here when the adapter is built, so setListener has to be
            // called before the dialog is created for the listener to receive selections.
            this@UserRegionDialogFragment.adapter = UserRegionAdapter(lifecycleOwner ?: this@UserRegionDialogFragment, regionListener)
            adapter = this@UserRegionDialogFragment.adapter
            // Brings the current region's row into view when the list first opens.
            scrollToPosition(this@UserRegionDialogFragment.adapter.selectedPosition)
        }
        return AlertDialog.Builder(activity, R.style.PopupDialog)
            .setView(binding?.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists, so the RecyclerView stops
        // referencing it before the view reference is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The layout is applied after super.onStart has shown the dialog. MATCH_PARENT on both
        // axes makes the window fill the screen instead of using the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setListener(listener: UserRegionSelectListener) {
        regionListener = listener
    }
}
