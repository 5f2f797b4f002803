/*
 * Single-item adapter whose toItem maps every ContentDto to null, so setContent leaves it with
 * zero rows; any holder it creates is an EmptyViewHolder, and its bind step does nothing.
 */
package app.home.content

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cardtwo.EmptyViewHolder
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder

class ContentAdapter : BaseContentAdapter() {
    override fun toItem(contentDto: ContentDto?): Any? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made by onCreateViewHolder, which returns BaseViewHolder.
        bindHolder(holder as BaseViewHolder, position)
    }

    fun bindHolder(holder: BaseViewHolder, position: Int) {
        // do nothing
    }
}
