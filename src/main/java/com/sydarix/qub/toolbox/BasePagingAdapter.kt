/*
 * Supplies a paging adapter base that forwards every Paging load-state change to the given
 * listener and takes each row's view type from its item through ContentTypeIds. Plain lists are
 * wrapped as static PagingData. Before each submission, an optional registered listener is told
 * whether the list is empty. resetAndSubmit submits an empty page first, then the new list.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.LoadStateListener
import app.ui.cardtwo.ContentTypeIds

abstract class BasePagingAdapter<T : Any, ViewHolder : RecyclerView.ViewHolder>(
    context: Context?,
    private val loadStateListener: LoadStateListener,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, ViewHolder>(diffCallback),
    ValueChangeListener {

    private var pagingListener: ValueChangeListener? = null

    /**
     * Registering here, at construction, lets the listener receive load states from the first
     * submission onward.
     */
    init {
        observeLoadStates()
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int) = ContentTypeIds.getContentTypeId(getItem(position))

    override fun onValueChanged(value: Boolean) {}

    fun setPagingDataListener(pagingDataListener: ValueChangeListener) {
        pagingListener = pagingDataListener
    }

    fun submitData(lifecycle: Lifecycle, items: List<T>) {
        // Passes true for an empty list, e.g. listOf() gives onValueChanged(true), and three items
        // give false; nothing is called if no listener was set.
        pagingListener?.onValueChanged(items.isEmpty())
        submitData(lifecycle, PagingData.from(items))
        notifyDataSetChanged()
    }

    fun resetAndSubmit(lifecycle: Lifecycle, items: List<T>) {
        snapshot().toMutableList().clear()
        submitData(lifecycle, PagingData.from(listOf()))
        submitData(lifecycle, items)
    }

    private fun observeLoadStates() =
        addLoadStateListener { loadState ->
            loadStateListener.onLoadStateChanged(loadState)
        }
}
