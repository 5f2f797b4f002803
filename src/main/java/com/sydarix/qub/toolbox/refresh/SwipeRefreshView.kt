package com.sydarix.qub.toolbox.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydarix.tvaplus.R
import app.ui.binding2.SwipeRecyclerBinding
import refresh.RefreshListener

/**
 * SwipeRefreshView is a custom view extending ConstraintLayout. It serves to construct a layout that includes a SwipeRefreshLayout.
 * The SwipeRefreshLayout will house a recycler that can respond to such refresh.
 *
 * Constructor:
 * - Inflate the refreshView - which you can find in the resources
 * - Initialize used resources
 *
 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 *
 * @property binding An instance of SwipeRecyclerBinding that provides access to the layout components.
 * @property listener An instance of RefreshListener interface in charge of managing callbacks made by the refresh listener.
 *
 */
class SwipeRefreshView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * The binding of the inflated refresh layout.
     */
    var binding: SwipeRecyclerBinding? = null

    init {
        // Inflated with this view as parent so the XML layout params resolve, but not attached
        // until the explicit addView below.
        val refreshView = LayoutInflater.from(context).inflate(
            R.layout.refresh_view,
            this,
            false
        )
        addView(refreshView)
        // Initialize refreshViews
        binding = refreshView.let { SwipeRecyclerBinding.bind(it) }

        // Pull the spinner down to offset 0, without scaling it
        binding?.root?.setProgressViewEndTarget(false, 0)

        // Set up listener
        binding?.root?.let { refreshView ->
            refreshView.setOnRefreshListener {
                // Until setListener is called, a swipe starts the spinner but notifies nobody, so
                // nothing calls stopRefreshing.
                listener?.onRefresh()
            }

        }
    }

    /**
     * Stops the refresh animation.
     */
    fun stopRefreshing(){
        // The binding root is the SwipeRefreshLayout itself, so this hides its spinner.
        binding?.root?.isRefreshing = false
    }

    /**
     * The listener notified when a refresh is triggered.
     */
    private var listener: RefreshListener? = null

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }
}
