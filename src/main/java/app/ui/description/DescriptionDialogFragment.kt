/*
 * Shows a full-screen, non-cancelable dialog with a title, description, director, cast and image.
 * newInstance stores these values in the fragment arguments, onCreate reads them back into fields,
 * and onViewCreated fills the view binding from those fields. Any empty value hides its views. The
 * close button is the only way out. Its touch area is widened after layout by posting to its
 * parent. A close click goes to an OnCloseListener if one is set, and otherwise dismisses the
 * dialog.
 */
package app.ui.description

import clicklisteners.SwitchClickListener
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding2.FragmentDescriptionBinding
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.tvaplus.R
import dialog.DialogFragmentDismisser

class DescriptionDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun invokeOnCloseClick(fragment: DescriptionDialogFragment, view: View) = fragment.onCloseClick(view)

        fun newInstance(
            title: String?,
            description: String?,
            director: String?,
            cast: List<String>?,
            imageUrl: String?
        ) = DescriptionDialogFragment().apply {
            // The values go into arguments rather than fields because the framework restores
            // arguments when it recreates the fragment. A null cast is stored as a null array.
            arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_DESCRIPTION, description)
                putString(EXTRA_DIRECTOR, director)
                putStringArray(EXTRA_CAST, cast?.toTypedArray())
                putString(EXTRA_IMAGE_URL, imageUrl)
            }
        }

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        private const val EXTRA_DIRECTOR = "EXTRA_DIRECTOR"
        private const val EXTRA_CAST = "EXTRA_CAST"
        private const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
    }

    interface OnCloseListener {
        fun onClose()
    }

    private var title: String? = null
    private var description: String? = null
    private var director: String? = null
    private var cast: List<String>? = null
    private var imageUrl: String? = null
    private var closeListener: OnCloseListener? = null
    private var binding: FragmentDescriptionBinding? = null

    init {
        // Back presses and touches outside the dialog don't dismiss it, so closing goes only
        // through the close button.
        isCancelable = false
    }

    override fun getTheme(): Int {
        return R.style.FullScreenPopupDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString(EXTRA_TITLE)
            description = getString(EXTRA_DESCRIPTION)
            director = getString(EXTRA_DIRECTOR)
            // A missing cast array becomes an empty list, which updateCast treats the same as no
            // cast.
            cast = getStringArray(EXTRA_CAST)?.toList() ?: listOf()
            imageUrl = getString(EXTRA_IMAGE_URL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_description, container, false).also {
            // binding lives only from onCreateView to onDestroyView, so every use goes through a
            // null-safe call.
            binding = FragmentDescriptionBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // Clearing binding here stops the fragment from holding destroyed views while it lives on
        // without them.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateTitle()
        updateDescription()
        updateDirector()
        updateCast()
        updateImage()
        setupCloseButton()
        scheduleCloseTouchArea()
    }

    private fun scheduleCloseTouchArea() {
        (binding?.closeButton?.parent as? View)?.let { parent -> parent.post { expandCloseTouchArea(parent) } }
    }

    private fun setupCloseButton() {
        binding?.closeButton?.setOnClickListener(SwitchClickListener(this, 10))
    }

    private fun onCloseClick(view: View) {
        // onClose() returns Unit, which is never null, so the dismisser runs only when no listener
        // is set.
        closeListener?.onClose() ?: DialogFragmentDismisser.dismiss(this)
    }

    // Stretches the close button's touch area to the parent's top-left corner, plus padding.
    private fun expandCloseTouchArea(view: View) {
        // Example: with a hit rect of (300, 20, 348, 68) and a padding of 16 px, the result is (0,
        // 0, 364, 84).
        val touchableRect = Rect()
        binding?.closeButton?.getHitRect(touchableRect)
        touchableRect.top = 0
        touchableRect.left = 0
        touchableRect.apply { bottom += (resources.getDimension(R.dimen.close_button_touch_padding_size)).toInt() }
        touchableRect.apply { right += (resources.getDimension(R.dimen.close_button_touch_padding_size)).toInt() }
        view.touchDelegate = TouchDelegate(touchableRect, binding?.closeButton)
    }

    private fun updateTitle() {
        // Null and "" both count as missing. Text is set only when present, and the view is
        // collapsed with GONE otherwise, so it takes no space.
        val hasTitle = !title.isNullOrEmpty()
        if (hasTitle) {
            binding?.titleTextView?.text = title
        }
        binding?.titleTextView?.visibility = if (hasTitle) View.VISIBLE else View.GONE
    }

    private fun updateDescription() {
        val hasDescription = !description.isNullOrEmpty()
        if (hasDescription) {
            binding?.descriptionTextView?.text = description
        }
        binding?.descriptionTextView?.visibility = if (hasDescription) View.VISIBLE else View.GONE
    }

    private fun updateDirector() {
        val hasDirector = !director.isNullOrEmpty()
        if (hasDirector) {
            binding?.directorNameTextView?.text = director
        }
        binding?.directorNameTextView?.visibility = if (hasDirector) View.VISIBLE else View.GONE
        // The director label is hidden together with the name, so a heading never shows without a
        // value.
        binding?.directorTitleTextView?.visibility = if (hasDirector) View.VISIBLE else View.GONE
    }

    private fun updateCast() {
        val hasCast = !cast.isNullOrEmpty()
        if (hasCast) {
            // Example: a cast of ["A", "B"] is shown as "A, B".
            binding?.castNameTextView?.text = cast?.joinToString(", ")
        }
        binding?.castNameTextView?.visibility = if (hasCast) View.VISIBLE else View.GONE
        binding?.castTitleTextView?.visibility = if (hasCast) View.VISIBLE else View.GONE
    }

    private fun updateImage() {
        val hasImage = !imageUrl.isNullOrEmpty()
        if (hasImage) {
            // The placeholder drawable is passed along with the URL. The image view is shown only
            // when a URL exists.
            loadImageWithDefaults(binding?.imageView, R.drawable.placeholder_video, imageUrl)
        }
        binding?.imageView?.visibility = if (hasImage) View.VISIBLE else View.GONE
    }


}
