/*
 * Hosts an EPG screen that shows a channel's schedule and summary through EpgViewModel. onCreate
 * asks the view model to load the channel named by the navigation arguments. onViewCreated then
 * registers the fragment as the EPG view's listener and subscribes to three LiveData streams on
 * the view lifecycle: schedule data, the current stream and a redraw tick. Two routes lead to the
 * player screen: the view's onDataChanged callback and a ContentAnalyticsEvent view state.
 */
package ade.tv.main.ui.main.epg

import android.os.Bundle
import android.view.View
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.formatDateRange
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.tvaplus.R
import live.stream.getSummaryBackgroundColor as summaryBackgroundColor
import live.stream.getSummaryTextColor as summaryTextColor
import ade.tv.main.ui.player.PlayerLiveFragmentDirections
import app.binding2.EpgItemBinding
import app.epg.EpgChannel
import app.ui.BaseFragment
import app.text.ViewListener
import viewmodel.ViewEvent as ViewState
import app.navigation.ContentAnalyticsEvent
import ui.epg.EpgViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController

@Keep
class EpgFragment : BaseFragment<EpgItemBinding, EpgViewModel>(),
    ViewListener {
    override val viewModel: EpgViewModel by viewModel()

    /**
     * Yields an empty string only when the fragment has no arguments bundle; a bundle without the
     * key makes fromBundle throw instead.
     */
    private val slug: String
        get() = arguments?.let { EpgFragmentArgs.fromBundle(it).slug }.orEmpty()

    private val channelSource: String
        get() = arguments?.let { EpgFragmentArgs.fromBundle(it).channelSource }.orEmpty()

    /**
     * Reloads through loadData, not loadChannel, so the slug and channelSource are not passed
     * again here.
     */
    override fun onReset() {
        viewModel.loadData()
    }

    /**
     * The given channel is ignored; navigation always uses the slug from the arguments.
     */
    override fun onDataChanged(channel: EpgChannel) {
        openPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before any view exists; results reach the views through
        // the observers set up in onViewCreated.
        viewModel.loadChannel(slug, channelSource)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before the observers push data so the view can report callbacks back to this
        // fragment.
        requireBinding().epgView.contract = this
        observeChannels()
        observeCurrentChannel()
        observeScrollReset()
    }

    /**
     * ContentAnalyticsEvent states are consumed here and never reach the base handling; every
     * other state, including null, is passed to super.
     */
    override fun onViewStateChanged(state: ViewState?) {
        if (state is ContentAnalyticsEvent) {
            openPlayer()
        } else {
            super.onViewStateChanged(state)
        }
    }

    /**
     * Opens the player with the current slug, a null second argument and a content-type analytics
     * source.
     */
    private fun openPlayer() {
        findNavController()
            .navigate(
                PlayerLiveFragmentDirections.actionToVodPlayer(
                    slug,
                    null,
                    AnalyticsDto(
                        AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                        "uyfu"
                    )
                )
            )
    }

    private fun observeScrollReset() {
        viewModel.redrawTick.observe(viewLifecycleOwner) {
            requireBinding().epgView.refresh()
        }
    }

    private fun observeChannels() {
        viewModel.schedules.observe(viewLifecycleOwner) {
            // A null schedule clears the view with an empty list, and focus then returns to the
            // play/pause button after every update.
            requireBinding().epgView.setData(it ?: emptyList())
            requireBinding().playPauseButton.requestFocus()
        }
    }

    private fun observeCurrentChannel() {
        viewModel.videoStream.observe(viewLifecycleOwner) { channel ->
            with(requireBinding()) {
                streamSummary.titleTextView.text = channel?.directLabel

                // Colors change only when the stream has a source and a color resolves for it, so
                // otherwise the previous colors stay in place.
                channel?.channelSource?.let { source ->
                    summaryBackgroundColor(root.context, source)?.let { bkColor ->
                        playPauseButton.setBackgroundColor(bkColor)
                        overlayView.setBackgroundColor(bkColor)
                    }

                    summaryTextColor(root.context, source)
                        ?.let { textColor ->
                            with(streamSummary) {
                                titleTextView.setTextColor(textColor)
                                captionTextView.setTextColor(textColor)
                            }
                        }
                }

                // Runs even when channel is null, so the caption is reformatted from null dates.
                streamSummary.captionTextView.text = formatDateRange(channel?.startDate, channel?.endDate)

                // The same logo URL feeds both image views; with no logo or no URL, neither view
                // is reloaded.
                channel?.channelWhiteLogo?.let { logo ->
                    logo.url?.let { url ->
                        loadImage(
                            imageView = channelLogo,
                            placeholder = R.drawable.placeholder_source,
                            url = url
                        )

                        loadImage(
                            imageView = streamSummary.logoImageView,
                            placeholder = R.drawable.placeholder_source,
                            url = url
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_epg
}
