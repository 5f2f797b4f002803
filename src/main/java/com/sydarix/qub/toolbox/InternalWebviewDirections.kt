/*
 * Builds the navigation directions to the internal webview screen. They carry the URL, an optional
 * title and a flag for whether the webview's own title is used.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sydarix.tvaplus.R

abstract class InternalWebviewDirections constructor() {

    companion object Companion {
        /**
         * The title defaults to null and the flag to false, so callers may pass only a URL.
         */
        fun actionToInternalWebview(
            url: String,
            title: String? = null,
            useWebviewTitle: Boolean = false
        ): NavDirections = ActionNavigationToInternalWebview(
            url,
            title,
            useWebviewTitle
        )
    }

    data class ActionNavigationToInternalWebview(
        val url: String,
        val title: String?,
        val useWebviewTitle: Boolean
    ) : NavDirections {
        /**
         * The Bundle is rebuilt on each read, and its three keys match the property names.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("url", this@ActionNavigationToInternalWebview.url)
                this.putString("title", this@ActionNavigationToInternalWebview.title)
                this.putBoolean("useWebviewTitle", this@ActionNavigationToInternalWebview.useWebviewTitle)
            }

        override val actionId: Int = R.id.actionNavigationToInternalWebview
    }
}
