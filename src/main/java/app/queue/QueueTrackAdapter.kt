/*
 * Shows the playback queue as a list that can be reordered and swiped. setTracks keeps only
 * streamable media, and bindTrack fills each row, showing a play/pause view on the current track
 * whose selected state follows playing. Moves and swipes edit tracks in place, notify the adapter
 * and post true on a LiveData so observers learn of the user's edits. setPlaying and
 * setCurrentTrack only store state, so rows reflect them at their next bind. setTouchHelper has to
 * run before holders are created, since each holder gets the helper at creation.
 */
package app.queue

import clicklisteners.TaggedClickListener
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData as n0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as s0_2
import app.content.model.getImageUrl
import app.recycler.swipe.MoveListener
import app.touch.ContentSelectionListener
import app.ui.binding2.QueueTrackItemBinding
import app.util3.buildSizedImageUrl
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.toolbox.calculateRatioSize
import com.sydarix.qub.toolbox.getTrackPlaceholderRes
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.tvaplus.R
import app.markers.Marker
import androidx.annotation.Keep as Keep2

@Marker
@Keep2
class QueueTrackAdapter(context: Context?, private val mediaTrackOnClickListener: ContentSelectionListener) :
    RecyclerView.Adapter<QueueTrackViewHolder>(), MoveListener {
    var tracks = mutableListOf<PlayableMedia>()
        private set
    /**
     * Only ever set to true, after a move or a successful removal.
     */
    private val changeSignal = n0_2<Boolean>()
    /**
     * Pixel size used when building artwork URLs; it is 0 when no context is given.
     */
    private var artworkSize: Int = if (context == null) 0 else {
        calculateRatioSize(
            context,
            context.resources.getDimension(R.dimen.queue_track_item_image_size)
        )
    }
    private var currentTrack: PlayableMedia? = null
    private var playing = false
    private var touchHelper: s0_2? = null

    fun getChangeSignal() = changeSignal
    /**
     * Uses equals. Returns -1 when no current track is set or it is not in the filtered list.
     */
    fun currentTrackIndex() = tracks.indexOf(currentTrack)

    override fun getItemCount() = tracks.size

    override fun onBindViewHolder(viewHolder: QueueTrackViewHolder, position: Int) =
        bindTrack(viewHolder, position)

    fun bindTrack(viewHolder: QueueTrackViewHolder, position: Int) {
        val track = tracks[position]

        with(viewHolder.artworkView) {
            clipToOutline = true
            loadImageWithDefaults(
                this, getTrackPlaceholderRes(track),
                buildSizedImageUrl(track.mediaArtwork?.getImageUrl(AspectRatioIdentifier.SMALL), artworkSize)
            )
        }

        viewHolder.titleView.text = track.mediaTitle

        if (track.mediaSubTitle.isNullOrEmpty()) {
            viewHolder.albumView.visibility = View.GONE
        } else {
            with(viewHolder.albumView) {
                visibility = View.VISIBLE
                text = track.mediaSubTitle
            }
        }

        viewHolder.artistView.text = track.mediaPerformer

        with(viewHolder.playPauseButton) {
            // Only the row whose track equals currentTrack shows the button; isSelected reflects
            // playing, not the row.
            visibility = if (currentTrack == track) View.VISIBLE else View.GONE
            isSelected = playing
        }

        if (track.parentalWarning) {
            viewHolder.explicitView.visibility = View.VISIBLE
        } else {
            viewHolder.explicitView.visibility = View.GONE
        }

        viewHolder.container.setOnClickListener(TaggedClickListener(7, this, track))

        // Every bind attaches a new GestureDetector with the holder as its listener, and the
        // handle's touches then go to the holder.
        viewHolder.handleView.context?.let { context ->
            viewHolder.setGestureDetector(GestureDetector(context, viewHolder))
        }

        viewHolder.handleView.setOnTouchListener(viewHolder)
    }

    /**
     * Removes by equality, then reinserts at toPosition. Moving index 1 to 3 in [A,B,C,D,E] gives
     * [A,C,D,B,E].
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val movingItem = tracks[fromPosition]
        tracks.remove(movingItem)
        tracks.add(toPosition, movingItem)
        notifyItemMoved(fromPosition, toPosition)
        // postValue delivers later on the main thread, so several quick edits may reach observers
        // as one update.
        changeSignal.postValue(true)
    }

    override fun onSwiped(position: Int) {
        // The current track's row is never removed, and a position outside the list is ignored.
        if (currentTrackIndex() != position) {
            val deletingItem = tracks.getOrNull(position)
            if (deletingItem != null) {
                tracks.remove(deletingItem)
                notifyItemRemoved(position)
                changeSignal.postValue(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueTrackViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val view = layoutInflater.inflate(R.layout.queue_track_item, parent, false)

        val binding = QueueTrackItemBinding.bind(view)

        // The holder keeps whatever touchHelper is set at this moment, which is null if
        // setTouchHelper has not run yet.
        return QueueTrackViewHolder(binding, touchHelper)
    }

    /**
     * Stored only, with no notify; visible rows keep their old state until rebound.
     */
    fun setPlaying(value: Boolean) {
        playing = value
    }

    fun setCurrentTrack(value: PlayableMedia?) {
        currentTrack = value
    }

    fun setTouchHelper(touchHelper: s0_2) {
        this.touchHelper = touchHelper
    }

    fun setTracks(listOfTracks: List<PlayableMedia>) {
        // Media that is not streamable is dropped, so every position in this adapter refers to the
        // filtered list, not to listOfTracks.
        tracks = listOfTracks.filter { it.streamable }.toMutableList()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Static for Java callers; hands the track to the listener given at construction.
         */
        @JvmStatic
        fun onTrackClick(adapter: QueueTrackAdapter, track: PlayableMedia, view: View) = adapter.mediaTrackOnClickListener.onContentSelected(track)
    }
}
