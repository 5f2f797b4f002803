package app.ui.binding2;

import android.view.View;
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

import binding.ViewBinding;

/**
 * Holds the player control views, all found by the caller; nothing is looked up or checked here.
 */
public final class PlayerControlsBinding implements ViewBinding {
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final TextView titleText;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final ImageView artworkImage;
    /**
     * Each Group sets visibility for the views it references in the ConstraintLayout, so changing
     * a group overrides those views' own visibility.
     */
    public final Group secondaryGroup;
    public final ImageButton shuffleButton;
    public final TextView durationText;
    public final Group controlsGroup;
    public final TextView elapsedText;
    public final TextView liveLabel;
    public final ProgressBar loadingProgress;
    public final ColorableMediaRouteButton castButton;
    public final ImageButton repeatButton;
    public final Group extrasGroup;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final SeekBar seekBar;
    public final TextView queueText;
    public final Group progressGroup;
    public final ImageButton skipBackButton;
    public final ImageButton skipForwardButton;
    public final ImageButton rewindButton;
    public final TextView lyricsText;
    public final TextView creditsText;
    public final ImageButton favoriteButton;
    public final ImageButton shareButton;
    public final AddToLibraryButtonLayout libraryButton;
    public final DownloadButtonLayout downloadButton;
    /**
     * Thirty-one views are passed positionally, and many share a type, such as eleven ImageButtons
     * and nine TextViews. Swapping two of them compiles silently, so keep the argument order
     * matching the field list.
     */
    public PlayerControlsBinding(ConstraintLayout root, ImageButton previousButton, ImageButton nextButton, TextView titleText, View dividerView, TextView subtitleText, TextView timeText, ImageView artworkImage, Group secondaryGroup, ImageButton shuffleButton, TextView durationText, Group controlsGroup, TextView elapsedText, TextView liveLabel, ProgressBar loadingProgress, ColorableMediaRouteButton castButton, ImageButton repeatButton, Group extrasGroup, ImageButton playButton, ImageButton pauseButton, SeekBar seekBar, TextView queueText, Group progressGroup, ImageButton skipBackButton, ImageButton skipForwardButton, ImageButton rewindButton, TextView lyricsText, TextView creditsText, ImageButton favoriteButton, ImageButton shareButton, AddToLibraryButtonLayout libraryButton, DownloadButtonLayout downloadButton) {
        super();
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.artworkImage = artworkImage;
        this.secondaryGroup = secondaryGroup;
        this.shuffleButton = shuffleButton;
        this.durationText = durationText;
        this.controlsGroup = controlsGroup;
        this.elapsedText = elapsedText;
        this.liveLabel = liveLabel;
        this.loadingProgress = loadingProgress;
        this.castButton = castButton;
        this.repeatButton = repeatButton;
        this.extrasGroup = extrasGroup;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.seekBar = seekBar;
        this.queueText = queueText;
        this.progressGroup = progressGroup;
        this.skipBackButton = skipBackButton;
        this.skipForwardButton = skipForwardButton;
        this.rewindButton = rewindButton;
        this.lyricsText = lyricsText;
        this.creditsText = creditsText;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.libraryButton = libraryButton;
        this.downloadButton = downloadButton;
    }
}
