/*
 * Narrows BasePagingAdapter so that its view holders must extend BaseViewHolder, passing context,
 * load-state listener and diff callback through unchanged.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.paging.LoadStateListener

abstract class PagingAdapter<T : Any, ViewHolder : BaseViewHolder>(
    context: Context?,
    loadStateListener: LoadStateListener,
    diffCallback: DiffUtil.ItemCallback<T>
) : BasePagingAdapter<T, ViewHolder>(context, loadStateListener, diffCallback)
