// Stand-in for koin-androidx-navigation (not served here): a Koin view model shared by the
// destinations of one navigation graph, kept by that graph's back stack entry.
package org.koin.androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

inline fun <reified T : ViewModel> Fragment.koinNavGraphViewModel(@IdRes navGraphId: Int): Lazy<T> =
    viewModel(ownerProducer = { findNavController().getBackStackEntry(navGraphId) })
