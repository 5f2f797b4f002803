/*
 * Shows each story of one InstantStoryDto as a page. The item count is the size of its stories
 * list, and each holder is inflated from InstantStoryItemViewBinding. Binding goes through
 * bindItem, which hands the story at that position, together with the position, to the holder.
 */
package instantstory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InstantStoryItemViewBinding
import com.sydarix.qub.common.media.dto.InstantStoryDto

class InstantStoryAdapter(
    private val storyDto: InstantStoryDto
) : RecyclerView.Adapter<InstantStoryViewHolder>() {

    override fun getItemCount(): Int {
        return storyDto.stories.size
    }

    /**
     * Indexes stories directly, so position must be below getItemCount().
     */
    fun bindItem(holder: InstantStoryViewHolder, position: Int) {
        holder.bind(storyDto.stories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstantStoryViewHolder {
        return InstantStoryViewHolder(
            InstantStoryItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InstantStoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
