/*
 * Shows a list of audio segments as one section of a sectioned RecyclerView adapter, with a
 * download state for each row. On construction it subscribes to the injected view model's
 * download-state LiveData for the given lifecycle, then hands the segments to that view model.
 * Each emission is stored and reported through adapterChangeListener so the host can rebind. Row
 * taps and menu taps forward the tapped AudioDto to the parent listeners.
 */
package app.radio.segments

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadSource
import app.moremenu.MoreMenuItemClickListener
import app.player.PlayerEventsViewModel
import app.touch.ContentSelectionListener
import listener.AdapterChangeListener
import app.ui.binding2.ActionRowBinding
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.tvaplus.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.annotation.Keep

@Keep
class RadioBlockSegmentAdapter(
    items: List<AudioDto>,
    private val parentContentSelectionListener: ContentSelectionListener,
    private val parentMoreMenuItemClickListener: MoreMenuItemClickListener,
    private val audioEnabled: Boolean,
    private val adapterChangeListener: AdapterChangeListener,
    lifecycleOwner: LifecycleOwner,
) :
    Section(createConfig()), KoinComponent {

    /**
     * Resolved through Koin on first access, which happens in the init block below.
     */
    private val viewModel: PlayerEventsViewModel by inject()
    private var segments = items

    private var downloadStates: Map<DownloadSource, DownloadState>? = null

    init {
        viewModel.downloadStates.observe(
            lifecycleOwner,
            Observer { setDownloadStates(it) },
        )
        viewModel.initialize(segments, lifecycleOwner)
    }

    companion object {
        /**
         * Every row uses item_radio_block_segment, and the section sets no header or footer
         * layout.
         */
        private fun createConfig(): SectionParameters {
            val layoutResourceId = R.layout.item_radio_block_segment
            val builder = SectionParameters.builder()
            builder.itemResourceId(layoutResourceId)
            return builder.build()
        }
    }

    private fun setDownloadStates(downloadStates: Map<DownloadSource, DownloadState>) {
        // Replaces the whole map rather than merging it, and the listener is called even if
        // nothing changed.
        this.downloadStates = downloadStates
        adapterChangeListener.onAdapterChanged()
    }

    private fun onItemClick(track: AudioDto, view: View) {
        parentContentSelectionListener.onContentSelected(track)
    }

    private fun onMoreMenuClick(track: AudioDto, view: View) {
        parentMoreMenuItemClickListener.onMoreMenuItemClick(track)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, section: Int) {
        if (holder is SegmentViewHolder) {
            // The int parameter is the row's position within this section. It serves both as the
            // list index and as the displayed track number.
            val track = segments.get(section)
            holder.bind(track, section)

            // When audioEnabled is false, the menu button keeps whatever visibility and listener
            // it already had.
            if (audioEnabled) {
                holder.itemMenuButton.visibility = View.VISIBLE
                holder.itemMenuButton.setOnClickListener {
                    onMoreMenuClick(track, it)
                }
            }

            holder.itemView.setOnClickListener {
                onItemClick(track, it)
            }

            // downloadStates is null before the first emission, so the holder then binds a null
            // state.
            holder.updateDownloadState(track, downloadStates)
        }
    }

    override fun getContentItemsTotal(): Int {
        return segments.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return SegmentViewHolder(ActionRowBinding.bind(view))
    }
}
