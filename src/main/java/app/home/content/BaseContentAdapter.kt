/*
 * Holds at most one item, built from a ContentDto by the subclass's toItem, so the adapter shows
 * one row or none.
 */
package app.home.content

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto

abstract class BaseContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    var content: Any? = null
        private set

    override fun getItemCount(): Int {
        return if (content != null) 1 else 0
    }

    fun setContent(content: ContentDto?) {
        this.content = toItem(content)
        // The row count can switch between zero and one, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    abstract fun toItem(contentDto: ContentDto?): Any?

}
