/*
 * Binds the observer to the fragment's view lifecycle; viewLifecycleOwner throws when the fragment
 * has no view.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> Fragment.observeWithViewLifecycle(data: LiveData<T>, observer: Observer<T>) {
    data.observe(viewLifecycleOwner, observer)
}
