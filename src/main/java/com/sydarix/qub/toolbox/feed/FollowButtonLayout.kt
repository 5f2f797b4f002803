/*
 * A follow/unfollow toggle that mirrors the libraryState of an injected LibraryButtonViewModel.
 * bind stores the caller's LifecycleOwner, starts observing and then initialises the view model.
 * Each state passes through setState, which shows the progress bar, the content views or the
 * footer views and records isFollowing. A click reads isFollowing to choose between adding to and
 * removing from the library. Attach and detach only re-register or drop observation once bind has
 * supplied an owner.
 */
package com.sydarix.qub.toolbox.feed

import clicklisteners.SwitchClickListener
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.library.LibraryButtonConfiguration
import app.library.LibraryButtonViewModel
import app.ui.binding2.CounterBinding
import app.ui.binding2.ImageLabelBinding
import app.ui.binding2.ProgressHostBinding
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.tvaplus.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowButtonLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), KoinComponent {

    /**
     * True while the footer views are shown. Only showUnfollowState sets it and only
     * showFollowState clears it.
     */
    private var isFollowing = false
    /**
     * Null until bind runs. While it is null, observeViewModel and onDetachedFromWindow do
     * nothing.
     */
    private var stateObserver: LifecycleOwner? = null

    /**
     * Kept in a field so the same Observer instance can be removed before it is registered again.
     */
    private val libraryStateCallback = Observer<LibraryState> { state -> setState(state) }

    private val viewModelLazy: LibraryButtonViewModel by inject()

    /**
     * Built during construction by inflating the layout into this view. Any lookup that finds
     * nothing throws with the missing resource name, so a layout lacking one of these IDs fails at
     * creation rather than on first use.
     */
    private val binding: ProgressHostBinding = run {
        LayoutInflater.from(context).inflate(R.layout.follow_feed_button_layout, this)

        val followLayout = findViewById<ConstraintLayout>(R.id.followFeedLayout)
            ?: throw missingViewException(this, R.id.followFeedLayout)
        val followText = followLayout.findViewById<TextView>(R.id.followFeedText)
            ?: throw missingViewException(followLayout, R.id.followFeedText)
        val followIcon = followLayout.findViewById<ImageView>(R.id.plusFollowFeedButton)
            ?: throw missingViewException(followLayout, R.id.plusFollowFeedButton)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw missingViewException(this, R.id.progress_bar)
        val unfollowLayout = findViewById<ConstraintLayout>(R.id.unfollowFeedLayout)
            ?: throw missingViewException(this, R.id.unfollowFeedLayout)
        val unfollowIcon = unfollowLayout.findViewById<ImageView>(R.id.checkUnfollowFeedButton)
            ?: throw missingViewException(unfollowLayout, R.id.checkUnfollowFeedButton)
        val unfollowText = unfollowLayout.findViewById<TextView>(R.id.unfollowFeedText)
            ?: throw missingViewException(unfollowLayout, R.id.unfollowFeedText)

        ProgressHostBinding(
            CounterBinding(
                followLayout,
                followText,
                followIcon,
                0
            ),
            progressBar,
            ImageLabelBinding(
                unfollowLayout,
                unfollowIcon,
                unfollowText,
                0
            )
        )
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * The view argument is not consulted. The action depends only on the state shown last.
     */
    private fun handleClick(view: View) {
        if (isFollowing) {
            viewModelLazy.removeFromLibrary()
        } else {
            viewModelLazy.addToLibrary()
        }
    }

    private fun observeViewModel() {
        // Removing first means that calls from both bind and onAttachedToWindow leave one
        // registration of the callback rather than two.
        stateObserver?.let { observer ->
            viewModelLazy.libraryState.removeObserver(libraryStateCallback)
            viewModelLazy.libraryState.observe(observer, libraryStateCallback)
        }
    }

    /**
     * Inverts the shown state. From following it shows the content views and sets isFollowing to
     * false; otherwise it shows the footer views and sets it to true.
     */
    private fun toggleState() {
        if (isFollowing) {
            showFollowState()
        } else {
            showUnfollowState()
        }
    }

    private fun setButtonBackground(unfollowBackground: Int, followBackground: Int) {
        binding.footerBinding.rootLayout.setBackgroundResource(unfollowBackground)
        binding.contentBinding.root.setBackgroundResource(followBackground)
    }

    /**
     * Disabling the view blocks clicks until a final state re-enables it. isFollowing is left
     * untouched, so toggleState can still work from the previous state.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentBinding.root.visibility = View.GONE
        binding.footerBinding.rootLayout.visibility = View.GONE
        isEnabled = false
    }

    private fun setTextColors(followColor: Int, unfollowColor: Int) {
        // The arguments are color resource IDs resolved against the context. SRC_IN recolors each
        // icon fully with that color while keeping its shape.
        binding.footerBinding.textView.setTextColor(ContextCompat.getColor(context, unfollowColor))
        binding.footerBinding.imageView.setColorFilter(
            ContextCompat.getColor(
                context,
                unfollowColor
            ), PorterDuff.Mode.SRC_IN
        )
        binding.contentBinding.label.setTextColor(ContextCompat.getColor(context, followColor))
        binding.contentBinding.icon.setColorFilter(
            ContextCompat.getColor(
                context,
                followColor
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun showFollowState() {
        binding.progressBar.visibility = View.GONE
        binding.contentBinding.root.visibility = View.VISIBLE
        binding.footerBinding.rootLayout.visibility = View.GONE
        isEnabled = true
        isFollowing = false
    }

    private fun showUnfollowState() {
        binding.progressBar.visibility = View.GONE
        binding.contentBinding.root.visibility = View.GONE
        binding.footerBinding.rootLayout.visibility = View.VISIBLE
        isEnabled = true
        isFollowing = true
    }

    /**
     * For example, ADDED shows the footer views with isFollowing true. Any state other than the
     * three listed falls back to toggleState, which inverts whatever was shown last.
     */
    private fun setState(state: LibraryState) {
        when (state) {
            LibraryState.LOADING -> showLoading()
            LibraryState.ADDED -> showUnfollowState()
            LibraryState.DELETED -> showFollowState()
            else -> toggleState()

        }
    }

    /**
     * Observation is set up before init, so the callback is already registered when init runs.
     */
    fun bind(configuration: LibraryButtonConfiguration) {
        stateObserver = configuration.lifecycleOwner

        observeViewModel()
        viewModelLazy.init(configuration)
    }

    fun applyInverseTheme() {
        // The inverse theme gives the content views black text and icon and the footer views
        // white; applyDefaultTheme swaps these colors and uses the plain backgrounds.
        setTextColors(R.color.black, R.color.white)
        setButtonBackground(
            R.drawable.unfollow_button_bg_inverse,
            R.drawable.follow_button_bg_inverse
        )
    }

    fun applyDefaultTheme() {
        setTextColors(R.color.white, R.color.black)
        setButtonBackground(R.drawable.unfollow_button_bg, R.drawable.follow_button_bg)
    }

    init {
        setOnClickListener(SwitchClickListener(this, 13))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers drops every observer registered on libraryState with this owner, not
        // only this view's callback.
        stateObserver?.let {
            viewModelLazy.libraryState.removeObservers(it)
        }
    }

    companion object {
        /**
         * Static entry point that forwards to the private handleClick of the given layout.
         */
        @JvmStatic
        fun onButtonClick(layout: FollowButtonLayout, view: View) = layout.handleClick(view)
    }
}
