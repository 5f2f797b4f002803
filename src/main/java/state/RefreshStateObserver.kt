package state

import com.sydarix.qub.common.home.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/** Times the refresh of one page or family (by key) and tells when it is due. */
interface RefreshStateObserver {
    fun observeStates(): SharedFlow<RefreshState>
    fun startRefreshTimer(refreshKey: String, lastRefreshTime: Long, coroutineScope: CoroutineScope)
    fun cancelRefreshTimer()
}
