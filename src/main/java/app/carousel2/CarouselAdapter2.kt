/*
 * Concrete row adapter that hands layout choice, view holder setup and binding to a
 * CarouselRowBinder. It passes itself to the binder both as the contract and as the key listener.
 * The binder reads rows back through getItemAt and saved focus indices through getNextPosition. It
 * sends key presses to onKeyPressed, which routes them into the base back-key handling along with
 * the attached RecyclerView.
 */
package app.carousel2

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import annotations.Keep2
import app.adapter.CarouselContract
import app.cardstate.UiState2
import app.paging.LoadStateListener
import toolbox.multicontent.compose.CarouselOverlayClickListener
import ui.list.BindingViewHolder

@Keep2
open class CarouselAdapter2(
        context: Context?,
        loadStateListener: LoadStateListener,
        isInfinite: Boolean,
        carouselContract: CarouselContract,
        private val onCarouselOverlayClickListener: CarouselOverlayClickListener
) : BaseCarouselAdapter<UiState2, ViewDataBinding>(
        context,
        loadStateListener,
        carouselContract
), CarouselKeyListener {

    /**
     * Created on first use, after this adapter is fully constructed, because the binder keeps
     * references to this adapter.
     */
    private val rowBinder: CarouselRowBinder by lazy {
        CarouselRowBinder(isInfinite, this, this, onCarouselOverlayClickListener)
    }

    override fun getItemAt(position: Int): UiState2? {
        return super.getItem(position)
    }

    /**
     * Each new holder gets its nested list and adapter here, before any bind reaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return super.onCreateViewHolder(parent, viewType).also { vh ->
            rowBinder.setupViewHolder(vh)
        }
    }

    /**
     * The argument is a row index; the result is the item last focused in that row, or null if
     * that row never reported focus.
     */
    override fun getNextPosition(position: Int): Int? {
        return this.positionMap[position]
    }

    /**
     * The binder returns a layout resource ID, which the base onCreateViewHolder inflates
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return rowBinder.getLayoutType(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        rowBinder.bindRow(holder, position)
    }

    override fun onKeyPressed(view: View, keyCode: Int, keyEvent: KeyEvent, itemPosition: Int, rowPosition: Int): Boolean {
        return this.onKeyEvent(recyclerView, view, keyCode, keyEvent, itemPosition, rowPosition)
    }
}
