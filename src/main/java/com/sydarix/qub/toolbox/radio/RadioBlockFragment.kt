/*
 * Shows a radio block screen: a collapsing header with picture, title, description and play button
 * above a sectioned list of segments. onViewCreated reads the navigation arguments, wires the
 * header clicks, creates the list adapter, asks the view model to load by slug, then observes its
 * LiveData so the header and list refresh as values arrive. Playback goes through the injected
 * player view model, fed with the upcoming segments that the radio block view model computes.
 * Every view access goes through a nullable binding that only exists between onCreateView and
 * onDestroyView.
 */
package com.sydarix.qub.toolbox.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.Keep
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import com.sydarix.qub.toolbox.hideKeyboardForFragment
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.observeEvents
import com.sydarix.tvaplus.R
import app.ui.binding2.CollapsingHeaderBinding
import app.ui.description.DescriptionDialogFragment
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.UUID
import listener.AdapterChangeListener
import app.touch.ContentSelectionListener
import moremenu.MoreMenuFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.player.PlayerSharedViewModel
import radio.RadioBlockViewModel
import app.radio.segments.RadioBlockSegmentAdapter
import app.util3.buildSizedImageUrl
import app.util3.fitToChildrenHeight
import app.util3.parseHtml
import app.util3.setMinimumHeightBelowLayout

@Keep
class RadioBlockFragment : MoreMenuFragment() {

    /**
     * Set only by readArguments when arguments are present; loadRadioBlock reads it, so with no
     * arguments the lateinit access throws.
     */
    private lateinit var slug: String
    private var radioId: String? = null

    /**
     * Created in setupRecyclerView; updateTracks and the adapter change listener both use it, so
     * it must exist before the segments observer is registered.
     */
    private lateinit var adapter: SectionedRecyclerViewAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; all uses go through safe calls, so
     * callbacks arriving after the view is destroyed do nothing.
     */
    private var binding: CollapsingHeaderBinding? = null

    private val viewModel by viewModel<RadioBlockViewModel>()
    private val playbackService by inject<PlayerSharedViewModel>()

    /**
     * Fills the header from the arguments before the load finishes, so the screen shows the title
     * and a 1080-wide picture (or the album placeholder) right away.
     */
    private fun readArguments() {
        arguments?.also { args ->
            val parsedArgs = RadioBlockFragmentArgs.fromBundle(args)
            radioId = parsedArgs.radioBlockId
            slug = parsedArgs.radioBlockSlug
            setTitle(parsedArgs.radioBlockTitle)
            binding?.header?.imageView.loadImage(
                buildSizedImageUrl(parsedArgs.radioBlockPicture, 1080), R.drawable.placeholder_album
            )
        }
    }

    private fun setupClickListeners() {
        bindPlayButton()
        bindDescriptionClick()
    }

    private fun loadRadioBlock() {
        viewModel.load(slug)
    }


    /**
     * Uses whatever radioBlock value is loaded so far; before the load completes both title and
     * description are null and the dialog is still created with them.
     */
    private fun showDescriptionDialog() {
        val segmentTitle = viewModel.radioBlock.value?.title
        val description = viewModel.radioBlock.value?.description
        val descriptionDialog = DescriptionDialogFragment.newInstance(segmentTitle, description, null, null, null)
        descriptionDialog.show(parentFragmentManager, "DescriptionDialogFragment")
    }


    private fun observeRadioBlock() {

        // Requests the same 1080 width as readArguments, so the loaded image replaces the argument
        // picture at the same size.
        viewModel.imageUrl.observe(viewLifecycleOwner) { url ->
            binding?.header?.imageView.loadImage(
                buildSizedImageUrl(url, 1080),
                R.drawable.placeholder_album)
        }

        viewModel.title.observe(viewLifecycleOwner) { title -> setTitle(title) }

        // The let runs even when description is null because parseHtml is only reached through a
        // safe call; the inner null check then skips setting text, and visibility is decided from
        // the raw string.
        viewModel.description.observe(viewLifecycleOwner) { description ->

            description?.parseHtml().let { descriptionSpanned ->
                if (descriptionSpanned != null) {
                    binding?.header?.descriptionView?.setDescription(descriptionSpanned)
                }
            }
            setDescriptionVisibility(description)
        }

    }

    private fun observeTracks() {
        viewModel.segments.observe(viewLifecycleOwner) { tracks -> updateTracks(tracks) }
    }

    private fun setupObservers() {
        observeRadioBlock()
        observeTracks()
        observeEvents(this, viewModel)
    }

    /**
     * Does nothing unless the view model reports streamable segments. The header button passes no
     * track with PLAY status; a list selection passes its track with NONE. A track that is not an
     * AudioDto is passed on as null.
     */
    private fun playTrack(
        track: PlayableMedia? = null,
        status: ShufflePlayStatus = ShufflePlayStatus.NONE
    ) {
        if (viewModel.hasStreamableSegments()) {
            val segments = viewModel.getUpcomingSegments(track as? AudioDto)
            playbackService.play(segments, track?.uuid, status)
        }
    }


    private fun bindPlayButton() {
        binding?.header?.actionButton?.setOnClickListener { view ->
            playRadioBlock(view)
        }
    }

    private fun bindDescriptionClick() {
        binding?.header?.descriptionView?.setOnClickListener { view ->
            handleDescriptionClick(view)
        }
    }

    private fun playRadioBlock(view: View) {
        playTrack(status = ShufflePlayStatus.PLAY)
    }

    private fun handleDescriptionClick(view: View) {
        showDescriptionDialog()
    }


    private fun setupRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = SectionedRecyclerViewAdapter()
        binding?.recyclerView?.adapter = adapter
    }


    /**
     * A null list is ignored. A non-null list, even an empty one, drops every existing section and
     * adds one new section under a random UUID key, so each emission rebuilds the list from
     * scratch.
     */
    private fun updateTracks(tracks: List<AudioDto>?) {

        tracks?.let {
            adapter.removeAllSections()
            RadioBlockSegmentAdapter(
                items = tracks,
                parentContentSelectionListener = createTrackListener(),
                parentMoreMenuItemClickListener = moreMenuListener(),
                audioEnabled = viewModel.getIsAudioEnabled(),
                adapterChangeListener = createAdapterChangeListener(),
                lifecycleOwner = viewLifecycleOwner
            ).also { section ->
                adapter.addSection(UUID.randomUUID().toString(), section)
            }
            // Needed because the sections were replaced wholesale; no finer change notification
            // describes that.
            adapter.notifyDataSetChanged()

            // ensure dynamic header height is recalculated after RecyclerView layout pass
            binding?.recyclerView?.let { rv ->
                if (rv.isLaidOut && !rv.isLayoutRequested) {
                    setHeaderHeight(rv.height)
                } else {
                    // wait for the next layout pass
                    rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes the listener fire once; otherwise every
                            // later layout of the list would resize the header again.
                            view.removeOnLayoutChangeListener(this)
                            setHeaderHeight(view.height)
                        }
                    })
                }
            }

            // once the coordinator is laid out, size it against the toolbar
            binding?.coordinator?.let { coordinator ->
                if (coordinator.isLaidOut && !coordinator.isLayoutRequested) {
                    binding?.toolbar?.let { tb ->
                        binding?.coordinator?.let { coord ->
                            coord.setMinimumHeightBelowLayout(tb, topInset())
                        }
                    }
                    binding?.toolbar?.fitToChildrenHeight()
                } else {
                    coordinator.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)

                            binding?.toolbar?.let { tb ->
                                binding?.coordinator?.let { coord ->
                                    coord.setMinimumHeightBelowLayout(tb, topInset())
                                }
                            }
                            binding?.toolbar?.fitToChildrenHeight()
                        }
                    })
                }
            }
        }
    }

    /**
     * Selecting a list item starts playback from that item with the default NONE shuffle status.
     */
    private fun createTrackListener() = object : ContentSelectionListener {
        override fun onContentSelected(track: PlayableMedia) {
            playTrack(track)
        }
    }

    /**
     * Lets a section ask for a full refresh of the outer sectioned adapter.
     */
    private fun createAdapterChangeListener() = object : AdapterChangeListener {
        override fun onAdapterChanged() {
            adapter.notifyDataSetChanged()
        }
    }

    private fun setDescriptionVisibility(description: String?) {
        // Hides the description for both null and "".
        binding?.header?.descriptionView?.isGone = description.isNullOrEmpty()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_radio_block, container, false)
        binding = CollapsingHeaderBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        // Detaches the adapter so the RecyclerView stops holding the section and its views before
        // the binding reference is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide keyboard when entering fragment
        hideKeyboardForFragment()

        // Order matters: readArguments sets slug before loadRadioBlock uses it, and
        // setupRecyclerView creates adapter before setupObservers, since LiveData that already
        // holds a value delivers it as soon as it is observed.
        readArguments()
        setupClickListeners()
        setupRecyclerView()
        loadRadioBlock()
        setupObservers()

        setupToolbar(binding?.toolbar)

        setupCoordinator(binding?.coordinator)
    }

}
