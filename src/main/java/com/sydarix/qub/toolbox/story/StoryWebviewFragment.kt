/*
 * Hosts a story page in a WebView and connects the page to the host activity. onCreate builds the
 * click tracker, onCreateView inflates the binding, and onViewCreated reads the navigation
 * arguments, clears cookies, configures the WebView, then starts tracking and observes progress
 * and events. The chrome client swaps the WebView for the page's fullscreen view and back again;
 * show and hide share customView, customViewCallback and originalOrientation. The file chooser
 * hands its callback to onActivityResult through the filePathCallback field, matched by request
 * code 1.
 */
package com.sydarix.qub.toolbox.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.android.gms.ads.MobileAds
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.toolbox.hideBottomNavigation
import com.sydarix.qub.toolbox.hideSystemNavigationBars
import com.sydarix.qub.toolbox.observeEvents
import com.sydarix.qub.toolbox.observeProgress
import com.sydarix.qub.toolbox.showBottomNavigation
import com.sydarix.qub.toolbox.showSystemNavigationBars
import app.ui.binding2.WebPanelBinding as FragmentStoryWebviewBinding
import app.navigation3.ItemClickHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.PlayerSharedViewModel
import stories.StoryRepository
import stories.StoryWebviewViewModel

/**
 * Shows a story in a WebView.
 */
class StoryWebviewFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so calls made
     * after the view is gone do nothing.
     */
    private var viewBinding: FragmentStoryWebviewBinding? = null

    /**
     * Held from onShowFileChooser until onActivityResult answers it and clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Non-null while the page shows a fullscreen view, and that makes onShowCustomView refuse a
     * second one.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Saved when fullscreen starts and restored when it ends; falls back to portrait when there is
     * no activity.
     */
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private var bypassEmbargo: String? = null
    /**
     * shouldOverrideUrlLoading reads this, so readArguments must set it before any URL loads;
     * reading it unset throws.
     */
    private lateinit var storySlug: String

    private val sharedPlayerViewModel: PlayerSharedViewModel by inject()

    private val viewModel: StoryWebviewViewModel by viewModel()

    private val storyRepository: StoryRepository by inject()

    /**
     * Built in onCreate, before the view exists.
     */
    private lateinit var contentTracker: ItemClickHandler
    private fun createContentTracker(): ItemClickHandler {
        return ItemClickHandler(context, findNavController(), sharedPlayerViewModel, TrackingSourceType.SOURCE_TYPE_CONTENT)
    }

    /**
     * Does nothing when there are no arguments, which leaves storySlug unset; fromBundle throws if
     * storySlug is missing or null.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            storySlug = StoryWebviewFragmentArgs.fromBundle(bundle).storySlug
            bypassEmbargo = StoryWebviewFragmentArgs.fromBundle(bundle).bypassEmbargo
        }
    }

    private fun setupStoryState() {
        viewModel.track()
        viewModel.trackScreen()
    }

    private fun handleExternalUrl(url: String) {
        // Links outside the story are not opened.
        activity
    }

    /**
     * Configure reception of cookies and mark your webview with Mobile Ads.
     */
    private fun configureCookies() {
        // Clears all stored cookies and flushes the store, so the page starts with no cookies.
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
        val webView = viewBinding?.webView
        webView?.let {
            // Third-party cookies are allowed for this WebView only, and the WebView is registered
            // with the Mobile Ads SDK.
            CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
            MobileAds.registerWebView(it)
        }
        // Runs only after the cookie setup; like that setup, it does nothing when the binding is
        // null.
        setupWebView()
    }

    /**
     * Setup webview custom WebChromeClient for file upload callback from the web
     * content application.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        viewBinding?.webView?.apply {
            webChromeClient = object : WebChromeClient() {

                /**
                 * Present file upload function native UI.
                 */
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {

                    // Returning true means the chooser is handled here, so the saved callback must
                    // be answered once, which onActivityResult does.
                    this@StoryWebviewFragment.filePathCallback = filePathCallback
                    startActivityForResult(fileChooserParams.createIntent(), 1)
                    return true
                }

                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // Only one fullscreen view is shown at a time; a second request is dismissed
                    // at once through its own callback.
                    if (customView != null) {
                        callback?.onCustomViewHidden()
                        return
                    }
                    customView = view
                    viewBinding?.webView?.visibility = View.GONE
                    viewBinding?.frame?.apply {
                        visibility = View.VISIBLE
                        addView(customView)
                    }
                    customViewCallback = callback
                    // Saved before the switch to full sensor, so onHideCustomView can restore the
                    // user's orientation.
                    originalOrientation = activity?.requestedOrientation
                        ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    hideSystemNavigationBars(viewBinding?.webView, activity)
                    hideBottomNavigation(activity)
                    activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    // Ignores a hide when no view is showing, so the stale callback and saved
                    // orientation are not reused.
                    if (customView == null) return
                    viewBinding?.webView?.visibility = View.VISIBLE
                    viewBinding?.frame?.apply {
                        visibility = View.GONE
                        removeView(customView)
                    }
                    // Tells the page that the fullscreen view closed before the reference is
                    // dropped.
                    customViewCallback?.onCustomViewHidden()
                    customView = null

                    showSystemNavigationBars(viewBinding?.webView, activity)
                    showBottomNavigation(activity)
                    activity?.requestedOrientation = originalOrientation
                }
            }

            webViewClient = object : WebViewClient() {

                // Story URLs stay in the WebView; other links are handed off unless they are pause requests
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {

                    // While the fragment is detached, every navigation is blocked.
                    if (!isAdded) { return true }
                    val url = request?.url.toString()

                    // The slug check comes first. With slug "spring", ".../story/spring/2" loads
                    // in the WebView (false), ".../pause" is stopped, and ".../about" goes to
                    // handleExternalUrl and is also stopped. A URL that contains both the slug and
                    // "pause" still loads.
                    return if (url.contains(storySlug)) { false } else if (url.contains("pause")) { true } else {
                        handleExternalUrl(url)
                        true
                    }
                }

                // Every HTTP auth challenge is tracked and then cancelled, so protected resources
                // do not load.
                override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?,realm: String?) {
                    viewModel.track()
                    handler?.cancel()
                }
            }

            settings.javaScriptEnabled = true
            settings.apply {
                viewModel.track()
            }
        }
    }

    /**
     * Only request code 1, which onShowFileChooser uses, is handled; other codes go only to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // On success parseResult turns the returned intent into URIs; on cancel or failure an
            // empty array is sent, which the page takes as no file chosen.
            if (resultCode == Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
            } else {
                filePathCallback?.onReceiveValue(emptyArray())
            }
            // Cleared so that a later result cannot answer the same callback twice.
            filePathCallback = null
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentTracker = createContentTracker()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentStoryWebviewBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    companion object {}

    /**
     * readArguments must run first, because configureCookies installs the client that reads
     * storySlug and trackContentPreview also uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        configureCookies()
        setupStoryState()

        // Progress is observed on viewLifecycleOwner, so it stops when the view is destroyed.
        viewBinding?.progressLayout?.root?.let {
            observeProgress(viewLifecycleOwner, viewModel, it)
        }

        observeEvents(this, viewModel)

        viewModel.trackContentPreview(storySlug)
    }
}
