/*
 * Turns a content item into a VideoDetailsModel and shows it as one header row built from
 * VideoDetailsHeaderBinding. toItem reads the display fields from a VideoDto and uses the context
 * for the title and duration text. onCreateViewHolder inflates the row and attaches the
 * description click listener once. onBindViewHolder passes the adapter's content to
 * VideoDetailsHeaderHolder.bind, which reads it as the model.
 */
package app.video.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.Keep2
import app.home.content.BaseContentAdapter
import app.ui.binding2.VideoDetailsHeaderBinding
import app.video4.getDisplayTitle
import app.video4.getDurationText
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import androidx.recyclerview.widget.RecyclerView

@Keep2
class VideoDetailsHeaderAdapter(
        private val context: Context?,
        private val onVideoMoreDescriptionTextViewListener: View.OnClickListener?
): BaseContentAdapter() {

    override fun toItem(contentDto: ContentDto?): Any {
        // A content item that is not a VideoDto gives a model with every field null, which the
        // holder shows by hiding or blanking each view.
        val videoDto: VideoDto? = contentDto as? VideoDto
        // The single genre string is wrapped in a one-element list. A null genre gives a null
        // list, so the genre layout is hidden.
        return VideoDetailsModel(
            title = videoDto?.getDisplayTitle(context),
            videoParentTitle = videoDto?.videoParentDto?.title,
            description = videoDto?.description,
            activationDate = videoDto?.activationDate,
            formatDuration = videoDto?.getDurationText(context),
            channelLogoUrl = videoDto?.channelLogoUrl,
            genres = videoDto?.genre?.let { listOf(it) },
            expirationDate = videoDto?.expirationDate,
            parentalRating = videoDto?.parentalRating
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VideoDetailsHeaderBinding.inflate(layoutInflater, parent, false)
        return VideoDetailsHeaderHolder(binding).apply {
            // The listener is set here rather than at bind time, so it is attached once per
            // holder. A null listener leaves the description without a click handler.
            getDescriptionView().setOnClickListener(onVideoMoreDescriptionTextViewListener)
        }
    }

    /**
     * Holders of any other type are skipped by the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? VideoDetailsHeaderHolder)?.bind(content, position)
    }
}
