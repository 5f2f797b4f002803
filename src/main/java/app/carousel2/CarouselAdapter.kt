/*
 * Adapts carousel rows to a RecyclerView by handing layout choice, holder setup and row binding to
 * one CarouselRowBinder that holds this adapter, while key presses go to onKeyEvent together with
 * the adapter's own RecyclerView.
 */
package app.carousel2

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.adapter.BaseCarouselAdapter
import app.adapter.CarouselContract
import app.annotation.Keep2
import app.cardstate.UiState2
import toolbox.multicontent.compose.CarouselOverlayClickListener
import ui.list.BindingViewHolder

@Keep2
open class CarouselAdapter constructor(
    isInfinite: Boolean, carouselContract: CarouselContract,
    onCarouselOverlayClickListener: CarouselOverlayClickListener? = null
) : BaseCarouselAdapter<ViewDataBinding>(
    isInfinite, carouselContract
), CarouselKeyListener {

    /**
     * Built once per adapter with the same infinite flag and contract as the base class, plus this
     * adapter itself, so the binder can reach back into it.
     */
    private val carouselHelper = CarouselRowBinder(
        isInfinite = isInfinite,
        carouselContract = carouselContract,
        allContentListAdapter = this,
        onCarouselOverlayClickListener = onCarouselOverlayClickListener
    )

    override fun onKeyPressed(
        view: View,
        keyCode: Int,
        keyEvent: KeyEvent,
        itemPosition: Int,
        rowPosition: Int
    ): Boolean {
        return onKeyEvent(
            recycler = getRecyclerView(),
            view = view,
            keyCode = keyCode,
            keyEvent = keyEvent,
            itemPosition = itemPosition,
            rowPosition = rowPosition
        )
    }

    override fun getItemAt(position: Int): UiState2? = getItemAt2(position)

    override fun getItemViewType(position: Int): Int = carouselHelper.getLayoutType(position)

    override fun getNextPosition(position: Int): Int? = getPositionCache()[position]

    /**
     * getItemViewType already yields a layout id from getLayoutType, so the view type is returned
     * unchanged and must stay a layout id.
     */
    override fun getLayoutId(viewType: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Runs once per new holder, after the base class has created it, so this setup is not
        // repeated on every bind.
        carouselHelper.setupViewHolder(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Bind row content
        carouselHelper.bindRow(holder, position)
    }
}
