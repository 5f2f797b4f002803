/*
 * Shows web content in a WebView from view binding; onViewCreated sets the title, configures the
 * WebView and loads the default URL. Subclasses override the open properties and loadDefaultUrl to
 * choose the URL, the slug and how links are handled. Each loadUrl call stores the page host in
 * authHost, and that host decides whether HTTP auth gets credentials and whether geolocation is
 * granted. The binding exists only between onCreateView and onDestroyView, so webView is null
 * outside that window and calls on it do nothing.
 */
package com.sydarix.qub.toolbox.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sydarix.qub.toolbox.BaseToolbarFragment
import com.sydarix.qub.toolbox.InternalWebviewDirections
import com.sydarix.tvaplus.R
import app.ui.binding2.WebOnlyBinding
import app.util3.reloadWebView
import org.koin.androidx.viewmodel.ext.android.viewModel
import webcontent.WebviewArgs
import webcontent.WebviewViewModel

open class WebviewFragment : BaseToolbarFragment() {
    val viewModel: WebviewViewModel by viewModel()

    /**
     * Cleared in onDestroyView so the fragment keeps no view references after its view is gone.
     */
    private var _viewBinding: WebOnlyBinding? = null

    private val args: WebviewArgs by navArgs()
    private val slug: String by lazy { args.slug }

    /**
     * Host of the last URL passed to loadUrl; while it is null, auth challenges and geolocation
     * prompts are never matched.
     */
    private var authHost: String? = null

    open val webView: WebView?
        get() = _viewBinding?.webView

    open fun loadDefaultUrl() {
        loadUrl(viewModel.buildUrlFromAsset(assetSlug))
    }

    open fun onTitleReceived(title: String?) { }

    fun reloadWebView() {
        webView?.reloadWebView()
    }

    // A URL that does not contain the current slug leaves the page and is handled outside the WebView
    open fun isExternalUrl(requestUrl: String): Boolean {
        // With assetSlug "help", a link to ".../help/faq" stays inside the WebView, while
        // ".../about" counts as external.
        return !requestUrl.contains(assetSlug)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.run {
            webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    val originHost = origin?.let { Uri.parse(it).host }
                    // Grants geolocation only when the origin host matches authHost, ignoring case
                    // ("Maps.Host" matches "maps.host"); retain is false, so the grant is not
                    // remembered.
                    callback?.invoke(origin, originHost != null && originHost.equals(authHost, ignoreCase = true), false)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Reports the WebView's current title instead of the callback argument; if the
                    // view is null, null is reported.
                    onTitleReceived(view?.title)
                }
            }
            webViewClient = object : WebViewClient() {

                // Answers HTTP auth challenges from the host of the loaded URL with the credentials supplied by the view model
                override fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?,
                ) {
                    // Other hosts, or a null host, go to the default handling and get no
                    // credentials.
                    if (host != null && host.equals(authHost, ignoreCase = true)) {
                        val credentials = viewModel.credentials()
                        handler?.proceed(credentials.first, credentials.second)
                    } else {
                        super.onReceivedHttpAuthRequest(view, handler, host, realm)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request becomes the string "null" here, which is then checked like
                    // any other URL.
                    val url = request?.url.toString()
                    // isAdded prevents navigation or startActivity on a detached fragment.
                    // Returning true cancels the WebView load; returning false lets the WebView
                    // load the URL itself.
                    if (shouldHandleUrls && isExternalUrl(url) && isAdded) {
                        try {
                            if (useNavigation) {
                                // Opens the link in the internal WebView destination and passes
                                // baseUrl along with it.
                                val navDirs = InternalWebviewDirections.actionToInternalWebview(url, baseUrl)
                                findNavController().navigate(navDirs)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                                startActivity(intent)
                            }
                            return true
                        } catch (ex: ActivityNotFoundException) {
                            // No app can handle the intent, so execution falls through to return
                            // false and the WebView loads the URL itself.
                            Toast.makeText(context, R.string.cannot_handle_intent_url, Toast.LENGTH_LONG).show()
                        }
                    }
                    return false
                }
            }
            settings.apply {
                javaScriptEnabled = true
                // Geolocation is enabled here, but each origin is still checked in
                // onGeolocationPermissionsShowPrompt.
                setGeolocationEnabled(true)
                databaseEnabled = true
                domStorageEnabled = true
            }
            // Loading happens after both clients are set, so the first page already goes through
            // them.
            loadDefaultUrl()
        }
    }

    fun loadUrl(url: String) {
        // authHost is set before loading so that auth challenges from the new page match its host.
        authHost = Uri.parse(url).host
        webView?.loadUrl(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = WebOnlyBinding.inflate(inflater, container, false)
        _viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from startUrl before any page loads; the base value is the empty string.
        setTitle(startUrl)
        setupWebView()
    }

    open val startUrl: String = ""
    open val baseUrl: String = ""
    open val useNavigation: Boolean = false
    /**
     * Defaults to this fragment's own slug navigation argument.
     */
    open val assetSlug: String get() = slug
    open val shouldHandleUrls: Boolean get() = true
}
