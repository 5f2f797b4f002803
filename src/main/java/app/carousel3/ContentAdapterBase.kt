/*
 * Holds at most one content object, built by a subclass from a ContentDto, and shows it as a list
 * of zero or one items.
 */
package app.carousel3

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto

abstract class ContentAdapterBase : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var content: Any? = null
        private set

    fun setContent(dto: ContentDto?) {
        // Every call rebuilds the content and refreshes the whole list, because the count may
        // switch between zero and one.
        content = createContent(dto)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (content != null) 1 else 0
    }

    abstract fun createContent(contentDto: ContentDto?): Any?

    companion object
}
