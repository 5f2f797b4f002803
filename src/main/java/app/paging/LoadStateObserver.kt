/*
 * Turns combined Paging load states into three LiveData signals: whether a refresh is running,
 * whether a refresh or append is running, and a one-shot event for the first error found.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.sydarix.qub.toolbox.ConsumableEvent
import androidx.annotation.Keep as Keep2

@Keep2
class LoadStateObserver(
  private val errorLiveData: MutableLiveData<ConsumableEvent<Exception?>>,
  private val loadingLiveData: MutableLiveData<Boolean>,
  private val pagingIsRefreshingLiveData: MutableLiveData<Boolean>,
) : LoadStateListener {

  override fun onLoadStateChanged(loadState: CombinedLoadStates) {
    // These assignments go through value, so the callbacks must arrive on the main thread.
    pagingIsRefreshingLiveData.value = loadState.isLoading()

    // isError is true while refresh or append is Loading, whatever its name says; errors are
    // reported only once neither is loading.
    if (loadState.isError()) {
      loadingLiveData.value = true
    } else {
      loadingLiveData.value = false
      var errorState: LoadState.Error? = null
      // Append is checked first, then prepend, then refresh, so only one error is reported when
      // several fail.
      if (loadState.append is LoadState.Error) {
        errorState = loadState.append as LoadState.Error
      } else if (loadState.prepend is LoadState.Error) {
        errorState = loadState.prepend as LoadState.Error
      } else if (loadState.refresh is LoadState.Error) {
        errorState = loadState.refresh as LoadState.Error
      }
      if (errorState != null) {
        // A Throwable that is not an Exception becomes a null payload.
        errorLiveData.value = ConsumableEvent(errorState.error as? Exception)
      }
    }
  }

  private fun CombinedLoadStates.isError(): Boolean {
    return this.refresh is LoadState.Loading || this.append is LoadState.Loading
  }

  private fun CombinedLoadStates.isLoading(): Boolean {
    return this.refresh is LoadState.Loading
  }
}
