/*
 * Shows a header with a single button and passes its clicks on to a header listener. onCreateView
 * inflates the layout and builds the binding, and onViewCreated attaches the click listener
 * through that binding. onAudioButtonClick picks the listener: the one given to the constructor,
 * or else the parent fragment if it implements HeaderListener.
 */
package app.audio

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.media.header.HeaderListener
import app.ui.binding2.ButtonOnlyBinding
import com.sydarix.tvaplus.R
import annotations.Keep2

@Keep2
class AudioHeaderFragment(
    private val headerListener: HeaderListener? = null,
): Fragment() {

    private var binding: ButtonOnlyBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.audio_header_layout, container, false)
        // A missing button fails at once with a NullPointerException that names the resource, so
        // no binding is ever built with a null button.
        val button = ViewBindings.findChildViewById<Button>(layout, R.id.headerAudioButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.headerAudioButton))
            )
        // The cast expects the inflated root to be a ConstraintLayout; any other root throws a
        // ClassCastException here.
        this.binding = ButtonOnlyBinding(layout as ConstraintLayout, button)
        return layout
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to views after they are destroyed;
        // onViewCreated reads the binding only through a null-safe call.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Clicks do nothing when no listener was given and the parent screen is none.
            button?.setOnClickListener(SwitchClickListener(this@AudioHeaderFragment, 17))
        }
    }

    companion object {
        @JvmStatic
        fun onAudioButtonClick(fragment: AudioHeaderFragment, view: View) = with(fragment) {
                (headerListener ?: parentFragment as? HeaderListener)?.onHeaderClick()
        }
    }
}
