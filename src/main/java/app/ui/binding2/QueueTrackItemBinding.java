/*
 * Holds the views of one play-queue row under a ConstraintLayout root. bind casts the given view
 * to ConstraintLayout, throwing ClassCastException for any other type. The constructor then looks
 * up all eight children with findViewById. No lookup is checked, so a child the layout lacks
 * leaves its field null. playPauseButton is kept as a plain View, so any widget type can fill it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * The views of one row of the play queue (queue_track_item).
 */
public final class QueueTrackItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final View playPauseButton;
    public final ImageView queueTrackItemImageView;
    public final TextView queueTrackItemTitleTextView;
    public final TextView queueTrackItemAlbumTextView;
    public final TextView queueTrackItemArtistTextView;
    public final ImageView queueTrackItemExplicitImageView;
    public final ImageView trackItemHandle;

    private QueueTrackItemBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById also checks the view it is called on, so if the root itself carried
        // R.id.container, container would be the root.
        this.container = root.findViewById(R.id.container);
        this.playPauseButton = root.findViewById(R.id.playPauseButton);
        this.queueTrackItemImageView = root.findViewById(R.id.queueTrackItemImageView);
        this.queueTrackItemTitleTextView = root.findViewById(R.id.queueTrackItemTitleTextView);
        this.queueTrackItemAlbumTextView = root.findViewById(R.id.queueTrackItemAlbumTextView);
        this.queueTrackItemArtistTextView = root.findViewById(R.id.queueTrackItemArtistTextView);
        this.queueTrackItemExplicitImageView = root.findViewById(R.id.queueTrackItemExplicitImageView);
        this.trackItemHandle = root.findViewById(R.id.trackItemHandle);
    }

    public static QueueTrackItemBinding bind(View view) {
        return new QueueTrackItemBinding((ConstraintLayout) view);
    }
}
