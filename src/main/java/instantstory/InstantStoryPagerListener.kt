package instantstory

/**
 * Callbacks handed to each [InstantStoryFragment] by the pager adapter.
 */
interface InstantStoryPagerListener {
    fun onPreviousStory()
    fun onNextStory()
    fun onDismiss()
}
