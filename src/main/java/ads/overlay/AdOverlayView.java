/*
 * Holds the views and state of an ad overlay: expand, fullscreen, exit, info and skip buttons, a
 * seek bar, title and countdown text, and a playback controller that the click handlers call into.
 * A caller must set the controller with setOnPlaybackListener before any handler reaches it, and
 * release clears it again. resetAdState detaches the click listeners and hides the skip button, so
 * the next ad starts from a cleared view.
 */
package ads.overlay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;
import com.sydarix.tvaplus.R;

public final class AdOverlayView extends FrameLayout {
    public ImageView expandButton;
    public FrameLayout container;
    public VastSkipButton skipButton;
    public ImageView fullscreenButton;
    public ImageView exitButton;
    public SeekBar progressBar;
    public TextView adTitleView;
    public TextView countdownView;
    public String adMessage;
    public ImageView infoButton;
    public sh.a_2 playbackController;
    /**
     * Written by ControlClickListener mode 0: it holds the expand button's activated state from
     * before that click toggled it.
     */
    public boolean expanded;
    public String adLabel;
    public int state;

    public final void resetAdState() {
        expandButton.setActivated(false);
        container.setOnClickListener(null);
        expandButton.setOnClickListener(null);
        fullscreenButton.setOnClickListener(null);
        exitButton.setOnClickListener(null);
        skipButton.setOnClickListener(null);
        // The skip button stays hidden until setSkipButtonVisibility(true) is called.
        skipButton.setVisibility(View.GONE);
    }

    public final void setAdMessage(String message) {
        // A null or empty message falls back to the string resource. Otherwise each standalone
        // "xx" (in any case) and each "%d" becomes "%1$d", so the text works as a format pattern;
        // for example, "Ad ends in XX" becomes "Ad ends in %1$d".
        adMessage = TextUtils.isEmpty(message) ? getContext().getString(R.string.jw_vast_playback_countdown_text) : message.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
    }

    public final void setIsFullscreen(boolean fullscreen) {
        fullscreenButton.setActivated(fullscreen);
        int visibility = fullscreen ? View.VISIBLE : View.GONE;
        // The exit button is shown only while fullscreen.
        exitButton.setVisibility(visibility);
    }

    public final void setOnPlaybackListener(sh.a_2 listener) {
        this.playbackController = listener;
        // Mode 7 reaches the listener's default branch, which shows the expand button and the grey
        // container and then calls e() on the controller.
        infoButton.setOnClickListener(new ControlClickListener(this, 7));
        // The listener must not be null here, because f() is called on it right away.
        infoButton.setVisibility(playbackController.f() ? View.VISIBLE : View.GONE);
    }

    public final void setPlayButtonStatus(boolean activated) {
        expandButton.setActivated(activated);
    }

    public final void setSkipButtonVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        skipButton.setVisibility(visibility);
    }

    // Lets go of the playback listener when the overlay is taken down.
    public final void release() {
        this.playbackController = null;
    }

    public AdOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
