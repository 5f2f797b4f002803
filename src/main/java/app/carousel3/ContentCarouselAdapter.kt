/*
 * Supplies a ContentAdapterBase whose createContent always returns null, so its item count stays
 * zero; it creates EmptyViewHolder instances and binding does nothing.
 */
package app.carousel3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.cardtwo.EmptyViewHolder
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder

class ContentCarouselAdapter : ContentAdapterBase() {
    override fun createContent(contentDto: ContentDto?): Any? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires every holder to be a BaseViewHolder, which holds for those made by
        // onCreateViewHolder.
        bindHolder(holder as BaseViewHolder, position)
    }

    fun bindHolder(holder: BaseViewHolder, position: Int) {

    }
}
