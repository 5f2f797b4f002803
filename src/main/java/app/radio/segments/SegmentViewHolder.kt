/*
 * Binds one audio segment row: its title, formatted duration, a 1-based track number, and a
 * download-state indicator looked up in a shared map. bind and updateDownloadState are called
 * separately, so the indicator changes only when updateDownloadState runs.
 */
package app.radio.segments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadSource
import app.time.TimeFormatter
import app.ui.binding2.ActionRowBinding
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.bindDownloadState
import androidx.annotation.Keep

@Keep
class SegmentViewHolder(binding: ActionRowBinding) : RecyclerView.ViewHolder(binding.root) {

    private val numberTextView = binding.primaryInfo
    private val titleTextView = binding.title
    private val durationTextView = binding.secondaryInfo
    private val downloadStateLayout = binding.downloadState.root
    private val downloadStateImageView = binding.downloadState.stateImage
    private val downloadStateProgressBar = binding.downloadState.progressBar
    val itemMenuButton = binding.moreButton

    fun bind(section: AudioDto, trackIndex: Int) {
        // A null duration counts as 0, which hides the duration text.
        val duration = section.duration ?: 0L
        titleTextView.text = section.label
        durationTextView.text = TimeFormatter.formatElapsed(timeInMilliseconds = duration)
        durationTextView.visibility = if (duration > 0) View.VISIBLE else View.GONE
        // Index 0 displays as "1.".
        numberTextView.text = "${trackIndex + 1}."
    }

    fun updateDownloadState(
        dto: ContentDto?,
        downloadStates: Map<DownloadSource, DownloadState>?,
    ) {

        // A null map gives a null state. A dto that is not a DownloadSource is looked up with a
        // null key.
        val downloadState = downloadStates?.get(dto as? DownloadSource)

        bindDownloadState(
            downloadStateLayout,
            downloadStateProgressBar,
            downloadStateImageView,
            downloadState,
        )
    }
}
