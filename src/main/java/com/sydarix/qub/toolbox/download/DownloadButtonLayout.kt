/*
 * A download toggle view that inflates an icon, a progress bar and a label, and mirrors the
 * DownloadState published by an injected DownloadButtonViewModel. Callers must call bind with a
 * configuration and a LifecycleOwner, since observeState needs that owner; attaching re-registers
 * the observer and resumes the view model, detaching drops it and stops it. Each update passes
 * through setState, which records the state and picks one of four visual modes. A click reads that
 * recorded state to start, cancel or remove a download.
 */
package com.sydarix.qub.toolbox.download

import clicklisteners.SwitchClickListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.binding2.LoadingTextBinding
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.ToolboxStyleables
import com.sydarix.tvaplus.R
import app.download.state2.DownloadButtonConfiguration
import app.download.state2.DownloadButtonViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
open class DownloadButtonLayout
constructor(
    mContext: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(mContext, attrs), KoinComponent {

    // Holds the three looked-up child views; it is assigned in init before initialize runs,
    // because setLoadingButtonText writes to its text view.
    private val binding: LoadingTextBinding

    private val context: Context = mContext

    private val attrs: AttributeSet? = attrs

    private var lifecycleOwner: LifecycleOwner? = null

    // One observer instance is kept so observeState can remove the exact same object before adding
    // it again.
    private val stateCallback = Observer<DownloadState> { state -> setState(state) }

    private val downloadButtonViewModel: DownloadButtonViewModel by inject()

    // These defaults are set before init runs, so readStyledAttributes only replaces a drawable
    // when the XML attribute supplies one.
    private var downloadDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ic_downloaded_circle_outline, null)
    private var downloadedDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.ic_downloaded, null)
    private var loadingButtonText: String? = ""
    // Last state received from the view model; onButtonClicked branches on it, and it stays NONE
    // until the first update arrives.
    private var state: DownloadState = DownloadState.NONE

    init {
        LayoutInflater.from(mContext).inflate(R.layout.download_button_layout, this)

        val view = this
        val loadingButtonImageView =
            view.findViewById<ImageView?>(R.id.loadingButtonImageView)
                ?: missingView(R.id.loadingButtonImageView)
        val loadingButtonProgressBar =
            view.findViewById<ProgressBar?>(R.id.loadingButtonProgressBar)
                ?: missingView(R.id.loadingButtonProgressBar)
        // The barrier is looked up only to fail fast if the layout lacks it; the result is
        // discarded.
        view.findViewById<Barrier?>(R.id.loadingButtonTextBarrier)
            ?: missingView(R.id.loadingButtonTextBarrier)
        val loadingButtonTextView =
            view.findViewById<TextView?>(R.id.loadingButtonTextView)
                ?: missingView(R.id.loadingButtonTextView)
        val loadingTextBinding = LoadingTextBinding(
            loadingButtonImageView, loadingButtonProgressBar, loadingButtonTextView
        )
        binding = loadingTextBinding

        initialize()
    }

    private fun readStyledAttributes() {
        val set = attrs
        if (set != null) {
            // Index 1 holds the download drawable, index 0 the downloaded drawable and index 2 the
            // label; the typed array is recycled once all three are read.
            val obtainStyledAttributes = context.obtainStyledAttributes(set, ToolboxStyleables.downloadButtonLayout)

            downloadDrawable = obtainStyledAttributes.getDrawable(1) ?: downloadDrawable
            downloadedDrawable = obtainStyledAttributes.getDrawable(0) ?: downloadedDrawable
            setLoadingButtonText(obtainStyledAttributes.getString(2))
            obtainStyledAttributes.recycle()
        }
    }

    private fun initialize() {
        readStyledAttributes()
        setOnClickListener(SwitchClickListener(this, 11))
    }

    private fun observeState() {
        // Does nothing until bind has supplied an owner. Removing first keeps a single
        // registration across repeated calls from bind and onAttachedToWindow, and lets the
        // observer move to a new owner, which LiveData would otherwise reject.
        val owner = this.lifecycleOwner ?: return
        downloadButtonViewModel.stateLiveData.removeObserver(stateCallback)
        downloadButtonViewModel.stateLiveData.observe(owner, stateCallback)
    }

    private fun setLoadingButtonText(value: String?) {
        loadingButtonText = value
        val text = loadingButtonText
        binding.textView.setText(text ?: "")
    }

    private fun setState(state: DownloadState) {
        this.state = state

        // Example: CANCELING shows the spinner and disables the view; NONE and any state not
        // listed fall through to the download icon.
        when (state) {
            DownloadState.PENDING,
            DownloadState.DOWNLOADING,
                -> {
                showLoadingState()
            }

            DownloadState.DOWNLOADED -> {
                showDownloadedState()
            }

            DownloadState.CANCELING -> {
                showDisabledState()
            }

            else -> {
                showDownloadState()
            }
        }
    }

    private fun showLoadingState() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.imageView.setVisibility(View.GONE)
        setEnabled(true)
    }

    private fun showDownloadedState() {
        binding.imageView.setImageDrawable(downloadedDrawable)
        binding.imageView.setPadding(0, 0, 0, 0)
        binding.progressBar.setVisibility(View.GONE)
        binding.imageView.setVisibility(View.VISIBLE)
        setEnabled(true)
    }

    private fun showDownloadState() {
        binding.imageView.setImageDrawable(downloadDrawable)
        binding.imageView.setPadding(0, 0, 0, 0)
        binding.progressBar.setVisibility(View.GONE)
        binding.imageView.setVisibility(View.VISIBLE)
        setEnabled(true)
    }

    // Shows the spinner like the loading mode but disables the view, so it stays unclickable until
    // a later state re-enables it.
    fun showDisabledState() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.imageView.setVisibility(View.GONE)
        isEnabled = false
    }

    private fun onButtonClicked(view: View) {
        when (state) {
            DownloadState.PENDING -> {
                downloadButtonViewModel.cancelDownload()
            }

            DownloadState.DOWNLOADING -> {
                downloadButtonViewModel.cancelDownload()
            }

            DownloadState.DOWNLOADED -> {
                downloadButtonViewModel.removeDownload()
            }

            DownloadState.CANCELING -> {
                // pass
            }

            else -> {
                // The spinner and disabled look appear at once, before the view model reports a
                // new state, which blocks a second start click.
                showDisabledState()
                downloadButtonViewModel.startDownload()
            }
        }
    }

    // Returning Nothing lets the elvis lookups in init yield non-null views; the message carries
    // the resource name of the missing ID.
    private fun missingView(i: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(i)}")
    }

    fun bind(downloadButtonConfiguration: DownloadButtonConfiguration, lifecycleOwner: LifecycleOwner) {
        // The owner is stored before observeState, which returns early without it, and the
        // observer is registered before the view model receives its configuration.
        this.lifecycleOwner = lifecycleOwner
        observeState()
        downloadButtonViewModel.bind(downloadButtonConfiguration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeState()
        downloadButtonViewModel.resumeObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val owner = this.lifecycleOwner
        if (owner != null) {
            // This drops every observer tied to that owner on the state LiveData, not only this
            // view's callback.
            downloadButtonViewModel.stateLiveData.removeObservers(owner)
        }
        downloadButtonViewModel.stopObserving()
    }

    companion object {
        @JvmStatic
        fun handleClick(layout: DownloadButtonLayout, view: View) = layout.onButtonClicked(view)
    }
}
