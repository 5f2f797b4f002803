/*
 * Replaces the main nav host's graph with a newly inflated copy of the main navigation graph,
 * using the given destination id as its start.
 */
package app.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.sydarix.tvaplus.R

fun Fragment.setStartDestination(destination: Int) {
    // The cast throws if navHostFragmentMain is missing or is not a NavHostFragment.
    val navHostFragment = requireActivity().supportFragmentManager
        .findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
    val inflater = navHostFragment.navController.navInflater
    val graph = inflater.inflate(R.navigation.main)
    graph.setStartDestination(destination)
    navHostFragment.navController.graph = graph
}
