package overlay;

import android.view.View;
import android.view.ViewGroup;

import app.state.ParcelableState;
import ads.overlay.AdOverlayView;
import app.events.PlaybackCommands;
import app.events2.AdEventDispatcher;
import app.events2.ControlsDispatcher;
import app.events2.FullscreenDispatcher;
import captions.CaptionTrackInfo;
import com.longtailvideo.jwplayer.core.events.AdEvent;
import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import listeners.AdListeners;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the overlay an IMA ad
 * break plays under. It lays its view over the player's content and swaps the two while a break
 * runs; the fullscreen and controls dispatchers are kept for whoever takes it down.
 */
public final class AdOverlayController implements AdListeners.AdBreakStartListener, AdListeners.AdBreakEndListener {
    public final ParcelableState config;
    public final ViewGroup container;
    public final View contentView;
    public final PlaybackCommands commands;
    public final AdEventDispatcher adDispatcher;
    public final FullscreenDispatcher fullscreenDispatcher;
    public final ControlsDispatcher controlsDispatcher;
    public final CaptionTrackInfo player;
    public final Object pipController;
    public final AdOverlayView overlayView;

    public AdOverlayController(ParcelableState config, ViewGroup container, View contentView, PlaybackCommands commands,
                               AdEventDispatcher adDispatcher, FullscreenDispatcher fullscreenDispatcher,
                               ControlsDispatcher controlsDispatcher, CaptionTrackInfo player, Object pipController) {
        this.config = config;
        this.container = container;
        this.contentView = contentView;
        this.commands = commands;
        this.adDispatcher = adDispatcher;
        this.fullscreenDispatcher = fullscreenDispatcher;
        this.controlsDispatcher = controlsDispatcher;
        this.player = player;
        this.pipController = pipController;
        overlayView = new AdOverlayView(container.getContext(), null, 0);
        overlayView.setVisibility(View.GONE);
        container.addView(overlayView);
        adDispatcher.addListener(AdEvent.AD_BREAK_START, this);
        adDispatcher.addListener(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void onAdBreakStart(AdSkipEvent event) {
        overlayView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAdBreakEnd(AdClientEvent event) {
        overlayView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }
}
