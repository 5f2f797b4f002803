/*
 * Overlay for a JW Player view that shows play/pause, settings and scheduler buttons and hides
 * them again a few seconds into playback. A click or key press on the focus holder reveals the
 * controls, and other interactions restart a single delayed hide on the shared handler.
 * attachPlayer must run before any click, key press or visibility change, because those checks
 * read the lateinit player; detachPlayer removes the same three listeners. The host passes a
 * ControlsContract to setContract; it decides whether the scheduler button appears and receives
 * settings and scheduler clicks.
 */
package app.playback.controls

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.webview.disableWebViews
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.sydarix.tvaplus.R
import event.bridge.AdSkipEvent
import event.bridge.PlayerStateChangeEvent
import event.bridge.PlayerStateEvent
import listeners.AdListeners
import listeners.PlayerListeners
import captions.CaptionTrackInfo
import kotlin.jvm.JvmOverloads

class NativeControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener,
    View.OnKeyListener, PlayerListeners.PlayListener, PlayerListeners.PauseListener,
    AdListeners.AdBreakStartListener {

    /**
     * Created on the thread that builds the view, so hideRunnable runs on that thread's looper.
     */
    private val handler = Handler()
    /**
     * Controls stay visible this long after the last interaction before hideRunnable fires.
     */
    private val hideDelayMs = 3000L

    // Hides the controls once the delay has passed, as long as the video is playing
    private var hideRunnable = Runnable { if (isPlaying) applyVisibility(View.GONE) }

    /**
     * Holds focus while the controls are hidden, so the next click or key press lands here and
     * reveals them.
     */
    private val focusHolder: View
    private val controlsBg: View
    private val playPauseButton: ImageView
    private val settingsButton: View
    private val schedulerButton: View

    /**
     * Set by attachPlayer; reading it earlier through canShowControls or isPlaying throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: CaptionTrackInfo
    private lateinit var playerView: JWPlayerView
    /**
     * Nullable so clearContract can drop the host; with no contract the scheduler button stays
     * hidden and settings or scheduler clicks notify no one.
     */
    private var contract: ControlsContract? = null

    init {
        val inflater = View.inflate(context, R.layout.player_controls_jwt_ott, this)
        focusHolder = inflater.findViewById<View>(R.id.focusHolder)!!
        controlsBg = inflater.findViewById<View>(R.id.controlsBg)!!
        playPauseButton = inflater.findViewById<ImageView>(R.id.play_and_pause_button)!!
        settingsButton = inflater.findViewById<View>(R.id.settings)!!
        schedulerButton = inflater.findViewById<View>(R.id.scheduler)!!
        focusHolder.setOnKeyListener(this)
        focusHolder.setOnClickListener(this)
        playPauseButton.setOnKeyListener(this)
        playPauseButton.setOnClickListener(this)
        settingsButton.setOnKeyListener(this)
        settingsButton.setOnClickListener(this)
        schedulerButton.setOnKeyListener(this)
        schedulerButton.setOnClickListener(this)
        // Starts with the play icon; onPlay and onPause swap it as the player changes state.
        showPlayIcon()
    }

    /**
     * Controls appear only outside ads and only while playing or paused; e.g. adPosition 0.0 with
     * state PAUSED gives true, while any adPosition above 0.0 gives false whatever the state.
     */
    private val canShowControls: Boolean
        get() {
            if (player.adPosition > 0.0) return false
            return when (player.state) {
                PlayerState.PLAYING, PlayerState.PAUSED -> true
                else -> false
            }
        }

    private val isPlaying: Boolean
        get() = player.state === PlayerState.PLAYING

    fun clearContract() {
        contract = null
    }

    private fun showPlayIcon() {
        playPauseButton.setImageResource(R.drawable.ic_player_play)
    }

    /**
     * Removing before posting keeps one pending hide, so repeated interactions push the hide past
     * the latest one instead of stacking runnables.
     */
    private fun scheduleHide() {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, hideDelayMs)
    }

    private fun applyVisibility(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                if (!canShowControls) return
                // Only the play/pause button is checked because setControlsVisibility always
                // changes it with the others; when already visible, focus and the timer are left
                // alone.
                if (playPauseButton.visibility != View.VISIBLE) {
                    setControlsVisibility(View.VISIBLE)
                    playPauseButton.requestFocus()
                    scheduleHide()
                }
            }

            else -> {
                // Hides only while playing, so paused video keeps its controls; focus moves to the
                // holder before the buttons go GONE so it does not sit on a hidden button.
                if (isPlaying) {
                    focusHolder.requestFocus()
                    setControlsVisibility(View.GONE)
                }
            }
        }
    }

    private fun togglePlayPause() {
        if (isPlaying) player.pause() else player.play()
    }

    private fun setControlsVisibility(visibility: Int) {
        // The scheduler button shows only when showing the controls and the contract answers true;
        // hiding, a null contract or false all give GONE.
        val playable = visibility == View.VISIBLE && contract?.isPlayable() == true
        schedulerButton.visibility = if (playable) View.VISIBLE else View.GONE
        listOf(controlsBg, playPauseButton, settingsButton).forEach { it.visibility = visibility }
    }

    override fun onPlay(playEvent: PlayerStateChangeEvent) {
        playPauseButton.setImageResource(R.drawable.ic_player_pause)
        // Starts the hide countdown as playback begins, so controls shown while paused disappear
        // shortly after resuming.
        scheduleHide()
    }

    override fun onPause(pauseEvent: PlayerStateEvent) {
        playPauseButton.setImageResource(R.drawable.ic_player_play)
    }

    override fun onAdBreakStart(adSkipEvent: AdSkipEvent?) {
        // Takes effect only if the state is PLAYING, per applyVisibility's hide branch; playerView
        // is stored only for the following call.
        applyVisibility(View.GONE)
        disableWebViews(playerView)
    }

    fun attachPlayer(player: CaptionTrackInfo, playerView: JWPlayerView) {
        this.playerView = playerView
        this.player = player
        // Registers this view for PLAY, PAUSE and AD_BREAK_START; detachPlayer removes exactly
        // these.
        player.addEventListener(EventType.PLAY, this)
        this.player.addEventListener(EventType.PAUSE, this)
        this.player.addEventListener(EventType.AD_BREAK_START, this)
    }

    fun detachPlayer() {
        // Reads the lateinit player, so it must follow attachPlayer.
        player.removeEventListener(EventType.PLAY, this)
        player.removeEventListener(EventType.PAUSE, this)
        player.removeEventListener(EventType.AD_BREAK_START, this)
    }

    override fun onClick(v: View) {
        when {
            // A click on the holder reveals the controls; settings notifies the contract first,
            // then pauses if playing.
            v.id == R.id.focusHolder -> applyVisibility(View.VISIBLE)
            v.id == R.id.play_and_pause_button -> togglePlayPause()
            v.id == R.id.settings -> {
                contract?.onSettingsClicked()
                if (isPlaying) player.pause()
            }

            v.id == R.id.scheduler -> {
                applyVisibility(View.GONE)
                contract?.onSchedulerClicked()
            }
        }
        // Every click restarts the hide timer; a hide that fires while not playing does nothing.
        scheduleHide()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back is left unhandled so the host can process it.
        if (keyCode == KeyEvent.KEYCODE_BACK) return false
        // Key presses on the holder are consumed to reveal the controls; keys on buttons only
        // restart the hide timer and fall through for normal navigation and clicks.
        return if (v?.id == R.id.focusHolder) {
            applyVisibility(View.VISIBLE)
            true
        } else {
            scheduleHide()
            false
        }
    }

    fun setContract(contract: ControlsContract) {
        this.contract = contract
    }
}
