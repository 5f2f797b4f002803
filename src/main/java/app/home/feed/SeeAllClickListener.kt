/*
 * Single-method callback that receives a feed row position when see-all is triggered.
 */
package app.home.feed

fun interface SeeAllClickListener {
    fun onItemClick(position: Int)
}
