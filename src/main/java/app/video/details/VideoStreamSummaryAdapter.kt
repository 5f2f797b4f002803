/*
 * Maps a VideoStreamDto into a VideoStreamSummaryModel and shows it as a single summary row.
 * toItem takes the direct label, formats the start and end dates into a caption, and picks the
 * channel source and the white logo URL. The row is inflated from include_video_stream_summary,
 * and binding passes the adapter's content to the holder.
 */
package app.video.details

import android.view.LayoutInflater
import android.view.ViewGroup
import annotations.Keep2
import app.home.content.BaseContentAdapter
import app.ui.binding2.VideoStreamSummaryBinding
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.formatDateRange
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.tvaplus.R

@Keep2
class VideoStreamSummaryAdapter: BaseContentAdapter() {
    override fun toItem(contentDto: ContentDto?): Any {
        // Any other content type gives a model built from null inputs, including a caption
        // formatted from two null dates.
        val videoStreamDto = contentDto as? VideoStreamDto
        return VideoStreamSummaryModel(
            title = videoStreamDto?.directLabel,
            caption = formatDateRange(videoStreamDto?.startDate, videoStreamDto?.endDate),
            channelSource = videoStreamDto?.channelSource,
            logoUrl = videoStreamDto?.channelWhiteLogo?.url
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = VideoStreamSummaryBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.include_video_stream_summary, parent, false)
        )

        return VideoStreamSummaryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are cast to BaseViewHolder and bound through bind.
        if (holder is VideoStreamSummaryHolder) {
            holder.bindItem(content, position)
        } else {
            (holder as BaseViewHolder).bind(content, position)
        }
    }
}
