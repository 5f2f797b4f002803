package telnevex

/**
 * Callbacks handed to each [TelneVexFragment] by the pager adapter.
 */
interface TelneVexPagerListener {
    fun onPreviousStory()
    fun onNextStory()
    fun onDismiss()
}
