package com.sydarix.qub.toolbox

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import com.sydarix.tvaplus.R.id as ToolboxViewIds

fun showSystemNavigationBars(view: View?, activity: Activity?) {
    // On API 30 and up, only view is used. Below that, only activity is used. A null for the one
    // in use makes the call do nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view?.windowInsetsController?.show(WindowInsets.Type.navigationBars())
    } else {
        // Assigning replaces every flag, so the immersive and fullscreen flags set by
        // hideSystemNavigationBars are all cleared.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

fun hideSystemNavigationBars(view: View?, activity: Activity?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        view?.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
    } else {
        // This assignment overwrites any flags already present, including a light navigation bar
        // set by showSystemNavigationBars.
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the navigation bar as well as top status bar for max immersion
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}

fun ViewGroup.hasVisibleChild() = children.any { it.isVisible }

internal fun hideBottomNavView(activity: Activity?) {
    // Nothing happens when activity is null.
    if (activity != null) {
        activity.findViewById<View>(ToolboxViewIds.bottomNavView)?.visibility = View.GONE
    }
}

internal fun hideBottomNavigation(activity: Activity?) {
    // Nothing happens when activity is null. The body is the same as hideBottomNavView.
    if (activity != null) {
        activity.findViewById<View>(ToolboxViewIds.bottomNavView)?.visibility = View.GONE
    }
}

internal fun showBottomNavigation(activity: Activity?) {
    // The counterpart of hideBottomNavigation; nothing happens when activity is null.
    activity?.findViewById<View>(ToolboxViewIds.bottomNavView)?.visibility = View.VISIBLE
}

/** A screen's own title shows only where the activity shows no action bar of its own (the flag). */
fun AppCompatActivity.getVisibilityFromFlag(): Int =
    if (supportActionBar?.isShowing == true) View.GONE else View.VISIBLE
