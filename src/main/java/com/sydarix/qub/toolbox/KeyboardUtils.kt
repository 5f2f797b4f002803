/*
 * Extension helpers that hide the soft keyboard for an activity, fragment or view through
 * InputMethodManager, then clear the view's focus.
 */
package com.sydarix.qub.toolbox

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Activity.hideKeyboardForActivity() {
    // Check if no view has focus:
    val view = this.currentFocus ?: View(this)
    // With no focused view, a new unattached View stands in.
    view.hideKeyboardForView()
}

fun View.hideKeyboardForView() {
    val inputMethodManager = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    this.clearFocus()
}

fun Fragment.hideKeyboardForFragment() {
    val activity = this.activity
    // A fragment with no activity does nothing.
    activity?.let {
        it.hideKeyboardForActivity()
    }
}
