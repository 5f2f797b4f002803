/*
 * Declares the callbacks that carousel adapters forward clicks, key events and focus changes to,
 * along with requests for the lifecycle owner and layout config, so one host handles them for
 * every row.
 */
package app.adapter

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.CardItemUiState2
import app.content.StepData
import viewmodel2.AuthViewModel as LayoutConfig

interface CarouselContract {
    fun dispatchStep(p0: Int, p1: Int, p2: StepData)
    /**
     * Returns true when the event is consumed.
     */
    fun onKeyEvent(
        recycler: RecyclerView?,
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int,
    ): Boolean
    fun onItemFocused(
        view: View, hasFocus: Boolean, i: Int, rowPosition: Int, item: CardItemUiState2
    )

    fun getLifecycleOwner(): LifecycleOwner

    fun getLayoutConfig(): LayoutConfig
}
