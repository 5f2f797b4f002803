/*
 * Inflates or binds the player_controls layout and exposes each control as a final field. inflate
 * hands whatever LayoutInflater returns to bind. bind casts that view to ConstraintLayout, looks
 * up 31 child IDs with findViewById and passes the results straight into the constructor. No
 * lookup is checked for null, so a missing ID leaves its field null rather than throwing, but each
 * non-null result must still match its parameter type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;
import com.sydarix.qub.toolbox.download.DownloadButtonLayout;
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout;
import com.sydarix.tvaplus.R;

import binding.ViewBinding;

/**
 * Holds the player control views of the full-screen audio player (player_controls).
 */
public final class PlayerControlsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton playerPreviousImageButton;
    public final ImageButton nextImageButton;
    public final TextView playerTrackNameTextView;
    /**
     * nextTrackView is typed as a plain View, so any view class under that ID is accepted.
     */
    public final View nextTrackView;
    public final TextView playerArtistNameTextView;
    public final TextView playerProgressTextView;
    public final ImageView playerArtworkImageView;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so the info, audio, music and radio groups each switch a whole set of controls
     * at once.
     */
    public final Group playerInfoControlGroup;
    public final ImageButton playerShuffleImageButton;
    public final TextView playerDurationTextView;
    public final Group playerAudioControlGroup;
    public final TextView playerLiveRadioSubtitleTextView;
    public final TextView playerLiveRadioTextView;
    public final ProgressBar playerLoadingProgressBar;
    /**
     * Media route button of a custom colorable type; bind reads it from the layout like any other
     * field and fails with ClassCastException if the view under playerMediaRouteButton is of
     * another type.
     */
    public final ColorableMediaRouteButton playerMediaRouteButton;
    public final ImageButton repeatImageButton;
    public final Group playerMusicControlGroup;
    public final ImageButton playerPlayPauseImageButton;
    public final ImageButton pauseButton;
    public final SeekBar playerProgressSeekBar;
    public final TextView nextTrackTextView;
    public final Group playerRadioControlGroup;
    public final ImageButton playerRadioPreviousButton;
    public final ImageButton radioNextButton;
    public final ImageButton playerRewindButton;
    public final TextView playerTrackSampleTextView;
    public final TextView playerAlbumNameTextView;
    public final ImageButton playerMenuImageButton;
    public final ImageButton playerCloseImageButton;
    /**
     * The quick add-to-library and download controls are whole custom layouts bound as single
     * views; this binding does not expose their inner views.
     */
    public final AddToLibraryButtonLayout quickAdd2LibraryButton;
    public final DownloadButtonLayout quickDownloadButton;
    /**
     * Assigns all 32 arguments to fields in parameter order with no checks, so null values are
     * stored as they come.
     */
    public PlayerControlsBinding(ConstraintLayout root, ImageButton playerPreviousImageButton, ImageButton nextImageButton, TextView playerTrackNameTextView, View nextTrackView, TextView playerArtistNameTextView, TextView playerProgressTextView, ImageView playerArtworkImageView, Group playerInfoControlGroup, ImageButton playerShuffleImageButton, TextView playerDurationTextView, Group playerAudioControlGroup, TextView playerLiveRadioSubtitleTextView, TextView playerLiveRadioTextView, ProgressBar playerLoadingProgressBar, ColorableMediaRouteButton playerMediaRouteButton, ImageButton repeatImageButton, Group playerMusicControlGroup, ImageButton playerPlayPauseImageButton, ImageButton pauseButton, SeekBar playerProgressSeekBar, TextView nextTrackTextView, Group playerRadioControlGroup, ImageButton playerRadioPreviousButton, ImageButton radioNextButton, ImageButton playerRewindButton, TextView playerTrackSampleTextView, TextView playerAlbumNameTextView, ImageButton playerMenuImageButton, ImageButton playerCloseImageButton, AddToLibraryButtonLayout quickAdd2LibraryButton, DownloadButtonLayout quickDownloadButton) {
        super();
        this.root = root;
        this.playerPreviousImageButton = playerPreviousImageButton;
        this.nextImageButton = nextImageButton;
        this.playerTrackNameTextView = playerTrackNameTextView;
        this.nextTrackView = nextTrackView;
        this.playerArtistNameTextView = playerArtistNameTextView;
        this.playerProgressTextView = playerProgressTextView;
        this.playerArtworkImageView = playerArtworkImageView;
        this.playerInfoControlGroup = playerInfoControlGroup;
        this.playerShuffleImageButton = playerShuffleImageButton;
        this.playerDurationTextView = playerDurationTextView;
        this.playerAudioControlGroup = playerAudioControlGroup;
        this.playerLiveRadioSubtitleTextView = playerLiveRadioSubtitleTextView;
        this.playerLiveRadioTextView = playerLiveRadioTextView;
        this.playerLoadingProgressBar = playerLoadingProgressBar;
        this.playerMediaRouteButton = playerMediaRouteButton;
        this.repeatImageButton = repeatImageButton;
        this.playerMusicControlGroup = playerMusicControlGroup;
        this.playerPlayPauseImageButton = playerPlayPauseImageButton;
        this.pauseButton = pauseButton;
        this.playerProgressSeekBar = playerProgressSeekBar;
        this.nextTrackTextView = nextTrackTextView;
        this.playerRadioControlGroup = playerRadioControlGroup;
        this.playerRadioPreviousButton = playerRadioPreviousButton;
        this.radioNextButton = radioNextButton;
        this.playerRewindButton = playerRewindButton;
        this.playerTrackSampleTextView = playerTrackSampleTextView;
        this.playerAlbumNameTextView = playerAlbumNameTextView;
        this.playerMenuImageButton = playerMenuImageButton;
        this.playerCloseImageButton = playerCloseImageButton;
        this.quickAdd2LibraryButton = quickAdd2LibraryButton;
        this.quickDownloadButton = quickDownloadButton;
    }

    /**
     * attachToParent is passed straight to LayoutInflater.inflate rather than applied afterwards
     * as in this package's other inflate methods; whatever view inflate returns is what bind then
     * casts to ConstraintLayout.
     */
    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.player_controls, parent, attachToParent));
    }

    /**
     * Works on any ConstraintLayout view, whether it came from inflate or from a caller that
     * already holds the inflated player_controls view.
     */
    public static PlayerControlsBinding bind(View view) {
        // The cast throws ClassCastException when view is not a ConstraintLayout; every lookup
        // below starts from this root.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each findViewById result takes the type of the constructor parameter in the same
        // position, so the argument order must match the parameter list exactly. Swapping two
        // ImageButton IDs would compile and silently bind the wrong views, while a view of the
        // wrong class throws ClassCastException here. View.findViewById searches root and all its
        // descendants and returns null for an absent ID, which is then stored as it is.
        return new PlayerControlsBinding(root,
                root.findViewById(R.id.playerPreviousImageButton),
                root.findViewById(R.id.nextImageButton),
                root.findViewById(R.id.playerTrackNameTextView),
                root.findViewById(R.id.nextTrackView),
                root.findViewById(R.id.playerArtistNameTextView),
                root.findViewById(R.id.playerProgressTextView),
                root.findViewById(R.id.playerArtworkImageView),
                root.findViewById(R.id.playerInfoControlGroup),
                root.findViewById(R.id.playerShuffleImageButton),
                root.findViewById(R.id.playerDurationTextView),
                root.findViewById(R.id.playerAudioControlGroup),
                root.findViewById(R.id.playerLiveRadioSubtitleTextView),
                root.findViewById(R.id.playerLiveRadioTextView),
                root.findViewById(R.id.playerLoadingProgressBar),
                root.findViewById(R.id.playerMediaRouteButton),
                root.findViewById(R.id.repeatImageButton),
                root.findViewById(R.id.playerMusicControlGroup),
                root.findViewById(R.id.playerPlayPauseImageButton),
                root.findViewById(R.id.pauseButton),
                root.findViewById(R.id.playerProgressSeekBar),
                root.findViewById(R.id.nextTrackTextView),
                root.findViewById(R.id.playerRadioControlGroup),
                root.findViewById(R.id.playerRadioPreviousButton),
                root.findViewById(R.id.radioNextButton),
                root.findViewById(R.id.playerRewindButton),
                root.findViewById(R.id.playerTrackSampleTextView),
                root.findViewById(R.id.playerAlbumNameTextView),
                root.findViewById(R.id.playerMenuImageButton),
                root.findViewById(R.id.playerCloseImageButton),
                root.findViewById(R.id.quickAdd2LibraryButton),
                root.findViewById(R.id.quickDownloadButton));
    }
}
