package com.sydarix.qub.toolbox

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Observes the state of the given loading liveData and show/hide progress bar layout accordingly.
 * If no liveData is provided, observes dialog events coming from the provided viewModel.
 */
fun observeProgress(
    lifecycleOwner: LifecycleOwner,
    viewModel: BaseViewModel,
    progressBarLayout: View,
    liveData: MutableLiveData<Boolean>? = null
) {
    (liveData ?: viewModel.dialogEvents).observe(lifecycleOwner) { show ->
        progressBarLayout.visibility = when {
            // GONE rather than INVISIBLE, so the hidden layout frees its space. Any false emission
            // hides it.
            show -> View.VISIBLE
            else -> View.GONE
        }
    }
}
