package navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands each pushed screen on to whoever collects the screens; with no collector the screen is
 * dropped.
 */
class QubNavigationServiceImpl : QubNavigationService {
    private val screenChannel = MutableSharedFlow<Screen>()
    val screens = screenChannel.asSharedFlow()

    override suspend fun navigate(screen: Screen) {
        screenChannel.emit(screen)
    }
}
