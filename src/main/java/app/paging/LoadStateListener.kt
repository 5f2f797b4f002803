/*
 * Callback contract for receiving Paging's combined load states.
 */
package app.paging

import androidx.paging.CombinedLoadStates

interface LoadStateListener {
  fun onLoadStateChanged(loadState: CombinedLoadStates)
}
