package navigation

/**
 * Opens the screens that view models push (BaseViewModel.pushScreenEvent).
 */
interface QubNavigationService {
    suspend fun navigate(screen: Screen)
}
