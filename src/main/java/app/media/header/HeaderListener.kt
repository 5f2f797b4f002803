package app.media.header

/**
 * Passed, possibly null, to header fragments built by MediaHeaderFragmentFactory.
 */
interface HeaderListener {
    fun onHeaderClick()
}
