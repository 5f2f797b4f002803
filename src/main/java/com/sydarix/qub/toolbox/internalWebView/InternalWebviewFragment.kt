/*
 * Shows a web page inside a fragment with its own title bar, taking the address from navigation
 * arguments and handing the WebView, start address and URL-handling flag to the WebviewFragment
 * base class. onCreateView inflates the layout and builds the binding by hand, throwing if an
 * expected child view is missing. The binding exists only between onCreateView and onDestroyView,
 * so every view access goes through the nullable binding. onViewCreated then hides the host action
 * bar, shows the start address as the title and attaches the back button listener. A received page
 * title replaces that title only when the arguments ask for it.
 */
package com.sydarix.qub.toolbox.internalWebView

import clicklisteners.SwitchClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ImageLabelBinding
import app.ui.binding2.WebContainerBinding
import com.sydarix.qub.toolbox.webview.WebviewFragment
import com.sydarix.tvaplus.R
import navargs.WebviewArguments

open class InternalWebviewFragment : WebviewFragment() {

    private var binding: WebContainerBinding? = null

    private var showActionBar: Boolean = false

    private val webviewArgs by navArgs<WebviewArguments>()

    /**
     * Resolved lazily on first use, which needs the navigation arguments to be present by then; a
     * null url becomes an empty string.
     */
    private val url: String by lazy { webviewArgs.url.orEmpty() }

    private fun setupBackButton() {
        binding?.contentBinding?.imageView?.setOnClickListener(SwitchClickListener(this, 15))
    }

    private fun setTitleText(title: String?) {
        binding?.contentBinding?.textView?.text = title
    }

    @SuppressLint("RestrictedApi")
    private fun hideSupportActionBar() {
        // When no action bar is returned, nothing is hidden.
        getActionBar()?.apply {
            setShowHideAnimationEnabled(false)

            hide()
        }
    }

    override val startUrl get() = url

    override fun loadDefaultUrl() = loadUrl(url)

    override val webView: WebView? get() = binding?.webView

    /**
     * showActionBar starts as false in this class.
     */
    override val shouldHandleUrls get() = showActionBar

    override fun onTitleReceived(title: String?) {
        super.onTitleReceived(title)

        // Without this flag the start address set in onViewCreated stays as the title.
        if (webviewArgs.useWebviewTitle) {
            setTitleText(title)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.fragment_internal_webview, container, false)

        // The close image and title are searched inside actionBarLayout, not the root, while the
        // webview is searched in the root. Both the root and actionBarLayout are cast to
        // ConstraintLayout, so any other view type there throws ClassCastException.
        val contentBinding = v.let {
            val actionBarLayout: View = ViewBindings.findChildViewById<View>(it, R.id.actionBarLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + it.resources.getResourceName(R.id.actionBarLayout)
                )
            val firstImageView: ImageView =
                ViewBindings.findChildViewById<ImageView>(actionBarLayout, R.id.actionBarCloseIv)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            actionBarLayout.resources.getResourceName(R.id.actionBarCloseIv)
                    )
            val textView: TextView = ViewBindings.findChildViewById<TextView>(actionBarLayout, R.id.actionBarTitleTv)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        actionBarLayout.resources.getResourceName(R.id.actionBarTitleTv)
                )
            val actionBarBinding = ImageLabelBinding(actionBarLayout as ConstraintLayout, firstImageView, textView)

            val webView: WebView = ViewBindings.findChildViewById<WebView>(it, R.id.webview)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + it.resources.getResourceName(R.id.webview)
                )

            WebContainerBinding(it as ConstraintLayout, actionBarBinding, webView)
        }

        // Kept so the other members can reach the views until onDestroyView clears it.
        binding = contentBinding

        return v
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed views; later calls such as
        // onTitleReceived then do nothing through the safe calls.
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideSupportActionBar()
        // The start address acts as a placeholder title until a page title arrives.
        setTitleText(startUrl)
        setupBackButton()
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: InternalWebviewFragment, view: View) = with(fragment) {
            activity?.onBackPressed()
        }
    }
}
