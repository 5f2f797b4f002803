package app.recycler.swipe

/**
 * Told by a list's touch helper when a row is dragged to another position or swiped away.
 */
interface MoveListener {
    fun onMoved(fromPosition: Int, toPosition: Int)

    fun onSwiped(position: Int)
}
