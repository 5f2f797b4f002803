/*
 * Shows the playback queue in a RecyclerView, where tapping a row either toggles play/pause or
 * starts that track, and rows carry a swipe callback. onViewCreated wires everything in a fixed
 * order: elevation, the list with its adapter and touch helper, the header click, LiveData
 * observers, an initial queue load, and finally the adapter's change signal. The adapter holds the
 * track list, the current track and the playing flag, all fed from the shared
 * PlayerSharedViewModel. When the adapter signals it is ready, its tracks are pushed back to the
 * view model as the playlist.
 */
package com.sydarix.qub.toolbox.music.queue

import clicklisteners.SwitchClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding2.RecyclerPageBinding

import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.tvaplus.R

import org.koin.android.ext.android.inject

import app.player.PlayerSharedViewModel

import app.queue.QueueTrackAdapter

import recycler.RecyclerViewUtils

import app.recycler.swipe.DeleteSwipeCallback

import app.touch.ContentSelectionListener

class QueueFragment : Fragment() {

    companion object {
        /**
         * JvmStatic exposes this as a static method on the class for Java callers, and it forwards
         * to the private handler.
         */
        @JvmStatic
        fun onCloseClick(fragment: QueueFragment, view: View) = fragment.onCloseClick(view)
    }
    /**
     * Only non-null between onCreateView and onDestroyView, and every use goes through safe calls,
     * so late callbacks become no-ops instead of crashing.
     */
    private var binding: RecyclerPageBinding? = null
    /**
     * Assigned in setupRecyclerView, so onResume and the observers rely on onViewCreated having
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: QueueTrackAdapter

    private val viewModel: PlayerSharedViewModel by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_queue, container, false)
        binding = RecyclerPageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding reference is dropped, so the torn-down
        // RecyclerView no longer points at it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row so the list matches the view model's state when the fragment comes
        // back.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateElevation(view)
        setupRecyclerView()
        setupCloseButton()
        observeViewModel()
        updateQueueList()

        observeQueueReady()
    }

    private fun updateElevation(view: View) {
        // Uses the back stack depth as the z-elevation, so with two entries the view gets 2f and
        // draws above views with lower elevation.
        val elevation =
            parentFragmentManager.backStackEntryCount.toFloat()
        ViewCompat.setElevation(view, elevation)
    }

    private fun setupItemTouchHelper() {
        // Create the swipe callback for the touch helper
        DeleteSwipeCallback(
            context,
            adapter
        ).also { callback ->
            binding?.recyclerView?.adapter = adapter
            // Initialize ItemTouchHelper with our callback
            ItemTouchHelper(callback)
                .also {
                    // The adapter receives the helper before it is attached, so it can already use
                    // it once the helper is active on the list.
                    adapter.setTouchHelper(it)
                    it.attachToRecyclerView(binding?.recyclerView)
                }
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@QueueFragment.context)
        }

        // The track click listener is passed in here, so row taps reach onTrackSelected.
        adapter = QueueTrackAdapter(context, createTrackClickListener())
        binding?.recyclerView?.adapter = adapter

        // A boolean resource decides whether the header container is shown at all.
        binding?.container?.visibility = if (resources.getBoolean(R.bool.queue_header_border_visible)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.container?.let { container ->
            binding?.recyclerView?.let { recyclerView ->
                RecyclerViewUtils.attachScrollShadow(recyclerView, container, 80)
            }
        }

        // This must run after the adapter exists, because the swipe callback is built around it.
        setupItemTouchHelper()
    }

    private fun createTrackClickListener() = object : ContentSelectionListener {
        override fun onContentSelected(track: PlayableMedia) {
            onTrackSelected(track)
        }
    }

    private fun onTrackSelected(mediaItem: PlayableMedia) {
        // Tapping the track that is already current only toggles playback; any other track is
        // selected by uuid and then played.
        if (isCurrentTrack(mediaItem)) {
            viewModel.togglePlayPause()
        } else {
            viewModel.selectTrack(mediaItem.uuid)
            viewModel.play()
        }
    }

    private fun isCurrentTrack(mediaItem: PlayableMedia): Boolean {
        // Compared with ==, so this uses PlayableMedia's equals.
        return viewModel.currentTrack == mediaItem
    }

    private fun observeViewModel() {
        // The value from isPlayingLiveData is passed to setPlaying, and the whole list is redrawn
        // so each row's play state updates.
        viewModel.isPlayingLiveData.observe(viewLifecycleOwner) { isShuffleEnabled ->
            adapter.setPlaying(isShuffleEnabled)
            adapter.notifyDataSetChanged()
        }

        viewModel.currentSourceLiveData.observe(viewLifecycleOwner) { currentTrack ->
            adapter.setCurrentTrack(currentTrack)
            adapter.notifyDataSetChanged()
            scrollToCurrentPosition()
        }

        // Treats the value as a one-shot event: it reloads only if the event is unhandled, then
        // marks it handled, so re-observing after a view recreation does not reload again.
        viewModel.recommendationsLoadedLiveData.observe(viewLifecycleOwner) { consumable ->
            if (!consumable.hasBeenHandled) {
                updateQueueList()
                consumable.getContentIfNotHandled()
            }
        }

    }

    private fun setupCloseButton() {
        binding?.headerView?.setOnClickListener(SwitchClickListener(this, 19))
    }

    private fun scrollToCurrentPosition() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
        // The scroll is needed only when the current row sits on or past an edge of the visible
        // range. With rows 3 to 10 visible, index 10 or 3 scrolls and index 5 does not. Without a
        // layout manager both bounds fall back to 0, and the null-safe scroll call then does
        // nothing.
        val currentPosition = adapter.currentTrackIndex()

        // Only scroll if the current item is at or beyond the edges of the visible range
        if (currentPosition >= (layoutManager?.findLastVisibleItemPosition()
                ?: 0) || currentPosition <= (layoutManager?.findFirstVisibleItemPosition() ?: 0)
        ) {
            layoutManager?.scrollToPosition(currentPosition)
        }
    }



    private fun observeQueueReady() {
        // Only a true signal pushes the adapter's current track list to the view model as the
        // playlist; false is ignored.
        adapter.getChangeSignal().observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                viewModel.setPlaylist(adapter.tracks)
            }
        }
    }

    private fun updateQueueList() {
        // Replaces the adapter's tracks with the view model's current queue.
        val queue = viewModel.getQueue()
        adapter.setTracks(queue)
    }

    private fun onCloseClick(view: View) {
        // The view argument is unused; closing goes through the activity's back handling and does
        // nothing if the fragment is detached.
        activity?.onBackPressed()
    }
}
