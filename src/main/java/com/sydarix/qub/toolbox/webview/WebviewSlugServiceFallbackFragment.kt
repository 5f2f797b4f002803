/*
 * Loads the slug navigation argument directly as the URL instead of building one, and turns off
 * link interception so every link is handled by the WebView itself.
 */
package com.sydarix.qub.toolbox.webview

import androidx.navigation.fragment.navArgs
import webcontent.SlugServiceArgs

class WebviewSlugServiceFallbackFragment : WebviewFragment() {

    private val args: SlugServiceArgs by navArgs()
    private val slug: String by lazy { args.slug }

    override fun loadDefaultUrl() {
        loadUrl(assetSlug)
    }
    override val useNavigation get() = true
    override val assetSlug get() = slug
    override val shouldHandleUrls get() = false
}
