/*
 * Contract for key handling in a carousel row: implementers look up an item or a following
 * position, either possibly null, and answer whether a key press was consumed.
 */
package app.carousel2

import android.view.KeyEvent
import android.view.View
import app.cardstate.UiState2

interface CarouselKeyListener {
    fun getItemAt(position:Int): UiState2?
    fun getNextPosition(position:Int): Int?
    fun onKeyPressed(
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int,
    ): Boolean
}
