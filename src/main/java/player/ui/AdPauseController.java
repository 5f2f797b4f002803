/*
 * Decides when a set of VisibilityTarget views are shown or hidden as playback, ad, cast,
 * accessibility and user-input events arrive. Player and ad callbacks update adActive and show the
 * targets when touch or keyboard focus is active. The input setters show targets at once and call
 * scheduleHide when the input ends. scheduleHide keeps at most one delayed DispatchRunnable posted
 * on handler; ad start cancels it and ad stop posts it again. The hide delay is static, so every
 * instance shares it, and it is lengthened while accessibility is on. handler and listeners are
 * assigned from outside and must be set before any callback arrives.
 */
package player.ui;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.ArrayList;

import app.carousel2.DispatchRunnable;
import app.events2.AdEventDispatcher;
import app.events2.CastDispatcher;
import app.events2.PlaybackEventHandler;
import app.events2.PlaylistEventDispatcher;
import event.bridge.AdClientEvent;
import event.bridge.AdSkipEvent;
import event.bridge.ErrorEvent;
import event.bridge.PlayerStateChangeEvent;
import event.bridge.PlayerStateEvent;
import event.bridge.ToggleEvent;
import listeners.AdListeners;
import listeners.CastListeners;
import listeners.PlayerListeners;
import player.ui2.PlayerViewModel;

public final class AdPauseController implements
        AccessibilityManager.AccessibilityStateChangeListener,
        PlayerListeners.PlayListener, PlayerListeners.PauseListener, PlayerListeners.IdleListener,
        PlayerListeners.ErrorListener, PlayerListeners.PlaylistCompleteListener, AdListeners.AdBreakStartListener,
        CastListeners.CastListener, AdListeners.AdBreakEndListener, AdStateListener {

    /**
     * Read each time a hide is posted, so a change affects only later schedules.
     */
    public static int hideDelayMs = 2000;
    public static int accessibleHideDelayMs = 5000;

    public Handler handler;
    public boolean adActive;
    /**
     * Together with keyboardFocused, decides whether the idle, pause, error and playlist-complete
     * callbacks show the targets.
     */
    public boolean touchActive;
    public boolean keyboardFocused;
    public boolean controlsHovered;
    /**
     * Set whenever a hide is scheduled, that is while the controls are up; the delayed hide
     * (DispatchRunnable 20) acts only while it is set.
     */
    public boolean controlsVisible;
    /**
     * Whether the controls may show during playback (ControlsPresenter); a new playlist item
     * clears it.
     */
    public boolean enabled;
    /**
     * Set by the control bar (PlayerViewModel) on an error, a setup error or play: whether its
     * controls stay up once the playlist completes.
     */
    public boolean stayVisible;

    /**
     * The hide that was last posted, or null before the first scheduleHide. It is not cleared
     * after it runs or is cancelled, so later calls remove it again, which is a no-op for Handler.
     */
    @Nullable
    public DispatchRunnable pendingHideTask;

    public AccessibilityManager accessibilityManager;
    public ArrayList<VisibilityTarget> listeners;
    public CastDispatcher adMediaState;
    public PlaylistEventDispatcher adTimeline;
    public AdEventDispatcher adPlayerState;
    public PlaybackEventHandler adEventSource;

    @Override
    public final void onIdle() {
        adActive = false;
        boolean state = touchActive || keyboardFocused;
        if (state) {
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        }
    }

    @Override
    public final void onPlaylistComplete() {
        adActive = false;
        boolean state = touchActive || keyboardFocused;
        if (state) {
            // With keyboard focus, every target shows; with touch alone, PlayerViewModel targets
            // are skipped. Example: touch on, keyboard off and targets [PlayerViewModel, X] shows
            // only X.
            boolean adListener = keyboardFocused;
            for (VisibilityTarget listener : listeners) {
                if (adListener || !(listener instanceof PlayerViewModel)) {
                    listener.show();
                }
            }
        }
    }

    @Override
    public final void onAdBreakStart(AdSkipEvent adPlayerState) {
        adActive = true;
        // Only the AdClient.IMA client hides the targets; other clients just set the flag.
        if (adPlayerState.client == AdClient.IMA) {
            for (VisibilityTarget listener : listeners) {
                listener.hide();
            }
        }
    }

    @Override
    public final void onError(ErrorEvent adPlayerError) {
        adActive = false;
        // On an ad error, active interaction shows the targets.
        if (touchActive || keyboardFocused) {
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        }
    }

    @Override
    public final void onPlay(PlayerStateChangeEvent adPlayerState) {
        adActive = true;
    }

    @Override
    public final void onPause(PlayerStateEvent adPlayerState) {
        adActive = false;
        boolean state = touchActive || keyboardFocused;
        if (state) {
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        }
    }

    @Override
    public final void onCast(ToggleEvent adPlayerApi) {
        // The toggle's enabled value is routed through setKeyboardFocused, so enabling it shows
        // every target and disabling it schedules a hide.
        boolean enabledState = adPlayerApi.enabled;
        setKeyboardFocused(enabledState);
    }

    @Override
    public final void onAdBreakEnd(AdClientEvent adPlayerState) {
        adActive = true;
        if (adPlayerState.client == AdClient.IMA) {
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        }
    }

    @Override
    public final void onAdStarted() {
        // Cancels the pending hide so the controls stay up. The reference is kept and removed
        // again by the next scheduleHide.
        DispatchRunnable deferredHide = pendingHideTask;
        if (deferredHide != null) {
            handler.removeCallbacks(deferredHide);
        }
    }

    @Override
    public final void onAdStopped() {
        scheduleHide();
    }

    public final void scheduleHide() {
        // Removing the old hide first keeps at most one posted, so repeated calls restart the
        // delay instead of stacking. Example: with a 2000 ms delay, calls at 0 ms and 1500 ms hide
        // once, at 3500 ms.
        if (pendingHideTask != null) {
            handler.removeCallbacks(pendingHideTask);
        }
        controlsVisible = true;
        pendingHideTask = new DispatchRunnable(this, 20);
        handler.postDelayed(pendingHideTask, (long)hideDelayMs);
    }

    // Accessibility users get a longer delay before the controls hide.
    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        if (enabled) {
            hideDelayMs = accessibleHideDelayMs;
        } else {
            // Turning accessibility off restores the literal 2000 ms, not any earlier value of
            // hideDelayMs.
            hideDelayMs = 2000;
        }
    }

    public final void setControlsHovered(boolean hovered) {
        controlsHovered = hovered;
        // While hovered, the hide is cancelled and every target is shown; leaving restarts the
        // full delay.
        if (hovered) {
            if (pendingHideTask != null) {
                handler.removeCallbacks(pendingHideTask);
            }
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        } else {
            scheduleHide();
        }
    }

    public final void setTouchActive(boolean active) {
        touchActive = active;
        if (active) {
            for (VisibilityTarget listener : listeners) {
                // Touch alone shows only PlayerViewModel targets; if keyboard focus is also held,
                // every target shows.
                if (listener instanceof PlayerViewModel || keyboardFocused) {
                    listener.show();
                }
            }
        } else {
            scheduleHide();
        }
    }

    public final void setKeyboardFocused(boolean focused) {
        keyboardFocused = focused;
        if (focused) {
            for (VisibilityTarget listener : listeners) {
                listener.show();
            }
        } else {
            scheduleHide();
        }
    }
}
