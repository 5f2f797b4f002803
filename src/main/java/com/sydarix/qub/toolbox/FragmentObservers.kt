/*
 * Passes each screen event of the view model to showErrorIfUnhandled on the fragment's context,
 * scoped to the fragment's view lifecycle, so it must be called once the view exists.
 */
package com.sydarix.qub.toolbox

import androidx.fragment.app.Fragment

fun observeEvents(fragment: Fragment, viewModel: BaseViewModel) {
    viewModel.screenEvents.observe(fragment.viewLifecycleOwner) { event ->
        fragment.context.showErrorIfUnhandled(event)
    }
}
