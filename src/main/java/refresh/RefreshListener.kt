package refresh

/**
 * Told when the user pulls a SwipeRefreshView to refresh its list.
 */
interface RefreshListener {
    fun onRefresh()
}
