/*
 * Holds the views of one queue row, taken from its view binding, and passes the row root and the
 * optional ItemTouchHelper up to SwipeTouchListener. The adapter fills these fields in bindTrack
 * and uses the holder itself as the touch listener on handleView and as the listener of its
 * GestureDetector.
 */
package app.queue

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper as s0_2
import app.touch.SwipeTouchListener
import app.ui.binding2.QueueTrackItemBinding
import androidx.annotation.Keep as Keep2

@Keep2
class QueueTrackViewHolder(binding: QueueTrackItemBinding, touchHelperAdapter: s0_2?) :
    SwipeTouchListener(binding.root, touchHelperAdapter) {
    val container: ConstraintLayout = binding.container
    val playPauseButton: View = binding.playPauseButton
    val artworkView: ImageView = binding.queueTrackItemImageView
    val titleView: TextView = binding.queueTrackItemTitleTextView
    val albumView: TextView = binding.queueTrackItemAlbumTextView
    val artistView: TextView = binding.queueTrackItemArtistTextView
    val explicitView: ImageView = binding.queueTrackItemExplicitImageView
    /**
     * Drag handle; the adapter routes touches on this view to the holder.
     */
    val handleView: ImageView = binding.trackItemHandle
}
