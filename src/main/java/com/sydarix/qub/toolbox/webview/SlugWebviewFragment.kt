/*
 * Loads a page whose URL the view model builds from the slug navigation argument, and reloads it
 * whenever the view model emits a reload request. The same slug becomes assetSlug, which the base
 * class checks to decide which links are external, while fallbackUrl becomes startUrl and is shown
 * as the title.
 */
package com.sydarix.qub.toolbox.webview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import webcontent.SlugArgs

open class SlugWebviewFragment : WebviewFragment() {

    private val args: SlugArgs by navArgs()
    private val slug: String by lazy { args.slug }
    private val pageSlug: String by lazy { args.slug }
    private val fallbackUrl: String by lazy { args.fallbackUrl }
    open val slugValue: String get() = slug
    override val startUrl get() = fallbackUrl
    override val assetSlug get() = pageSlug

    override fun loadDefaultUrl() {
        loadUrl(viewModel.buildUrlFromSlug(slugValue))
    }

    private fun observeReload() {
        viewModel.reloadRequests().observe(viewLifecycleOwner) {
            loadDefaultUrl()
            // loadDefaultUrl runs first so that authHost is reset to the slug URL's host before
            // the WebView reloads.
            reloadWebView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeReload()
    }
}
