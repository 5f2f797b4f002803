/*
 * A toggle button that adds an item to or removes it from a library, switching between a spinner,
 * an added image and a not-added image. It is driven by the libraryState LiveData of a
 * Koin-injected view model. bind stores the lifecycle owner, starts observing and then initialises
 * the view model; attaching to the window observes again, and detaching removes the owner's
 * observers. isInLibrary remembers the last added or deleted state shown, so a click chooses
 * between remove and add, and any unlisted state redraws from it. The loading state disables the
 * button.
 */
package com.sydarix.qub.toolbox.library

import android.view.View
import clicklisteners.SwitchClickListener
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.ui.binding2.LoadingImagesBinding
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.tvaplus.R
import app.library.LibraryButtonConfiguration
import app.library.LibraryButtonViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddToLibraryButtonLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), KoinComponent {

    private val viewModel by inject<LibraryButtonViewModel>()

    private var lifecycleOwner: LifecycleOwner? = null

    private val binding: LoadingImagesBinding

    /**
     * Resource flag. When it is false, the loading state leaves the spinner invisible as well as
     * both images.
     */
    private val showLoadingSpinner: Boolean = context.resources.getBoolean(R.bool.libraryAddLoading)

    /**
     * Changed only by showAddedState and showDeletedState, never by the loading state.
     */
    private var isInLibrary: Boolean = false

    init {
        // Inflating with this as root attaches the children directly to this FrameLayout, so the
        // lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.add_to_library_button_layout, this)

        val progressBar: ProgressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.progress_bar)
            )
        val addedImageView: ImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.selected_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.selected_image)
            )
        val deletedImageView: ImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.unselected_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.unselected_image)
            )

        // Constructor order is spinner, added image, not-added image, which become progressBar,
        // firstImageView and secondImageView.
        binding = LoadingImagesBinding(progressBar, addedImageView, deletedImageView)

        setOnClickListener(SwitchClickListener(this, 16))
    }

    private fun observeState() {
        // Before bind sets a lifecycle owner, nothing is observed.
        lifecycleOwner?.let {
            viewModel.libraryState.observe(it) { state ->
                setState(state)
            }
        }
    }

    /**
     * Example: the button shows ADDED, then LOADING, then an unlisted state arrives; isInLibrary
     * is still true, so the added image returns and the button is enabled again.
     */
    private fun refreshState() {
        if (isInLibrary) {
            showAddedState()
        } else {
            showDeletedState()
        }
    }

    private fun setState(state: LibraryState) {
        when (state) {
            LibraryState.LOADING -> showLoadingState()
            LibraryState.ADDED -> showAddedState()
            LibraryState.DELETED -> showDeletedState()
            else -> refreshState()
        }
    }

    private fun showDeletedState() {
        binding.apply {
            progressBar.isInvisible = true
            firstImageView.isInvisible = true
            secondImageView.isVisible = true

            this@AddToLibraryButtonLayout.isEnabled = true

            isInLibrary = false
        }
    }

    fun bind(configuration: LibraryButtonConfiguration) {
        this.lifecycleOwner = configuration.lifecycleOwner

        observeState()

        // The observer is registered before the view model is initialised with the configuration.
        viewModel.init(configuration)
    }

    fun applyDefaultTint() {
        setTintColor(R.color.white)
    }

    fun showLoadingState() {
        binding.apply {
            // isInvisible keeps the views' layout space, so the button keeps its size even when
            // all three views are hidden.
            progressBar.isInvisible = !showLoadingSpinner
            firstImageView.isInvisible = true
            secondImageView.isInvisible = true

            this@AddToLibraryButtonLayout.isEnabled = false
        }
    }

    fun showAddedState() {
        binding.apply {
            progressBar.isInvisible = true
            firstImageView.isVisible = true
            secondImageView.isInvisible = true

            this@AddToLibraryButtonLayout.isEnabled = true

            isInLibrary = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        observeState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // removeObservers(owner) drops every observer tied to that owner on libraryState, not only
        // the one added here.
        lifecycleOwner?.let {
            viewModel.libraryState.removeObservers(it)
        }
    }

    fun setSize(@DimenRes sizeRes: Int) {
        val size = context.resources.getDimensionPixelSize(sizeRes)

        // Replaces any existing params with square FrameLayout params, with width and height both
        // in pixels.
        layoutParams = LayoutParams(size, size)
    }

    fun setTintColor(colorRes: Int) {
        // SRC_IN keeps each image's shape and replaces its colour. Both images get the tint, so
        // switching states keeps the same colour.
        binding.firstImageView.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.SRC_IN
        )
        binding.secondImageView.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.SRC_IN
        )
    }

    companion object {
        @JvmStatic
        fun onAddClick(layout: AddToLibraryButtonLayout, view: View) = with(layout) {
            // The choice rests on the last added or deleted state shown, not on a fresh query.
            if (isInLibrary) {
                viewModel.removeFromLibrary()
            } else {
                viewModel.addToLibrary()
            }
        }
    }
}
