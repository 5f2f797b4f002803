/*
 * Disables every WebView under a given view and makes it unfocusable by recursing through the
 * tree. Every ViewGroup on the way gets one shared hierarchy listener. Any child added later runs
 * through the same routine, so late-added WebViews and groups are handled too.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children

/**
 * A single instance is shared by every group that disableWebViews visits.
 */
private val disablingListener = object : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child == null) {
            return
        }
        // Recursion means an added ViewGroup also gets this listener, along with all of its
        // descendants.
        disableWebViews(child)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // Do nothing.
    }
}

// Disables every WebView in the hierarchy, including views added to it later.
fun disableWebViews(candidate: View) {
    if (candidate is WebView) {
        val view: WebView = candidate
        view.isEnabled = false
        view.isFocusable = false
    }

    if (candidate is ViewGroup) {
        val group: ViewGroup = candidate
        // A ViewGroup holds only one hierarchy listener, so this replaces any listener the group
        // already had.
        group.setOnHierarchyChangeListener(disablingListener)
        group.children.forEach { view ->
            disableWebViews(view)
        }
    }
}
