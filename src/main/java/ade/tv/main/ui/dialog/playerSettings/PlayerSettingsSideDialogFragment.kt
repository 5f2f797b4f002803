/*
 * Shows a side dialog with two selectable lists: caption tracks on top and quality levels below.
 * Both are fed from the player found in the host activity. On attach, the fragment registers for
 * caption-list and level events and seeds the view model with the player's current values; on
 * detach, it unregisters and drops the player. Events and seed values both go into view-model
 * LiveData, which the view observes and passes to the two adapters. A tap in either list goes back
 * to the player through a small listener that holds the fragment.
 */
package ade.tv.main.ui.dialog.playerSettings

import app.carousel2.PlayerSettingsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import annotations.Keep2
import sidedialog.BaseSideDialog
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.sydarix.tvaplus.R
import app.binding2.MotionListBindingBase
import app.player.events.PlayerEventBridge
import event.bridge.CaptionsListEvent
import event.bridge.ThumbnailsEvent
import listeners.PlayerListeners
import app.captions2.CaptionsViewModel
import captions.CaptionTrack
import quality.QualityLevel

@Keep2
class PlayerSettingsSideDialogFragment :
    BaseSideDialog<MotionListBindingBase, CaptionsViewModel>(), PlayerListeners.CaptionsListListener,
    PlayerListeners.LevelsListener {
    override val viewModel: CaptionsViewModel by viewModels()

    private val captionsListener by lazy { CaptionsSelectionListener(this) }
    private val qualityListener by lazy { QualitySelectionListener(this) }

    private var player: PlayerEventBridge? = null

    /**
     * If the activity has no view with that id, or the view has no player, then player stays null,
     * no listener is added, the view model is not seeded and later taps do nothing.
     */
    private fun bindPlayer() {
        player =
            (requireActivity().findViewById<JWPlayerView>(R.id.jwPlayerView))?.player?.also {
                it.addEventListener(EventType.CAPTIONS_LIST, this)
                it.addEventListener(EventType.LEVELS, this)
                viewModel.updateCaptions(it.playlistIndex, it.playlist as List<CaptionTrack>?)
                // Quality is stored as (currentPosition, qualityLevels), with null levels turned
                // into an empty list. Seeding here lets both lists show current values before the
                // first event arrives.
                viewModel.alternateLiveData.value = it.currentPosition to (it.qualityLevels as List<QualityLevel>?).orEmpty()
            }
    }

    private fun unbindPlayer() {
        player?.also {
            it.removeEventListener(EventType.CAPTIONS_LIST, this)
            it.removeEventListener(EventType.LEVELS, this)
        }
        // Clearing the field makes taps that reach the selection listeners after detach do
        // nothing.
        player = null
    }

    override val layoutRes: Int
        get() = R.layout.dialog_side_player_settings

    override val motionRoot: MotionLayout
        get() = binding.motionRoot

    override fun onCaptionsList(event: ThumbnailsEvent?) =
        viewModel.updateCaptions(event?.index, event?.items as List<CaptionTrack>?)

    override fun onLevels(event: CaptionsListEvent?) {
        // A null event stores null, which the observer then hands to the adapter as null items and
        // a null index.
        viewModel.alternateLiveData.value = event?.let { it.index to it.items as List<QualityLevel> }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before the view exists; the LiveData keeps the seeded values until the
        // observers in onViewCreated deliver them.
        bindPlayer()
    }

    private val captionsAdapter by lazy { PlayerSettingsAdapter(captionsListener) }
    private val qualityAdapter by lazy { PlayerSettingsAdapter(qualityListener) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState).also {
        binding.recyclerViewTop.adapter = captionsAdapter
        binding.recyclerViewBottom.adapter = qualityAdapter
    }

    override fun onDetach() {
        // Unbinding here pairs with bindPlayer in onAttach, so each attach keeps one registration
        // per event type.
        unbindPlayer()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.captionsLiveData.observe(viewLifecycleOwner) {
            // The pair is passed second element first; for quality that is qualityLevels, then
            // currentPosition.
            captionsAdapter.updateItems(it?.second, it?.first)
        }
        viewModel.alternateLiveData.observe(viewLifecycleOwner) {
            qualityAdapter.updateItems(it?.second, it?.first)
        }
    }

    private class CaptionsSelectionListener(
        val fragment: PlayerSettingsSideDialogFragment
    ) : PlayerSettingsAdapter.SelectionListener {
        override fun onItemSelected(index: Int) {
            // Sends the tapped row's index to setPosition on the player.
            fragment.player?.setPosition(index)
        }
    }

    private class QualitySelectionListener(
        val fragment: PlayerSettingsSideDialogFragment
    ) : PlayerSettingsAdapter.SelectionListener {
        override fun onItemSelected(index: Int) {
            // Sends the tapped row's index to setCurrentQuality on the player.
            fragment.player?.setCurrentQuality(index)
        }
    }
}
