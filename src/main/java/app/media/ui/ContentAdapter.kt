/*
 * Pages ContentDto items into BaseViewHolder rows and lets ContentDiffCallback match items by id.
 * An item is removed by rebuilding the paged data from the current snapshot.
 */
package app.media.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.paging.LoadStateListener
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.PagingAdapter
import androidx.annotation.Keep as Keep2

/**
 * Base paging adapter for [ContentDto] items.
 */
@Keep2
abstract class ContentAdapter(context: Context?, loadStateListener: LoadStateListener) :
    PagingAdapter<ContentDto, BaseViewHolder>(context, loadStateListener, ContentDiffCallback()) {

    fun removeContentById(lifecycle: Lifecycle, contentId: String?) {
        // Works on a copy of the loaded items and drops every entry with a matching id, not just
        // the first, before resubmitting the rest. A null id also matches null items and items
        // without an id.
        snapshot().items.toMutableList().also { list ->
            list.removeIf(FilterPredicate { (it as ContentDto?)?.contentId == contentId })
            submitData(lifecycle, list)
        }
    }

    companion object {
        /** Whether an item passes a filter; FilterPredicate hands removeIf's items to it. */
        @JvmStatic
        fun testPredicate(item: Any?, filter: (Any?) -> Boolean): Boolean = filter(item)
    }
}
