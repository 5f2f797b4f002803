/*
 * Shows a channel's details screen on top of the shared multi-content fragment. The slug from the
 * navigation arguments is passed to the view model to load the details. The observed details then
 * fill the header and footer adapters and the toolbar title. Tapping a stream slug in the header
 * navigates to the video stream, with analytics that carry the tracking source and the loaded
 * channel's id.
 */
package com.sydarix.qub.toolbox.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.carousel3.ContentAdapterBase
import app.home.content.BaseContentAdapter
import app.home.content.OnSlugClickListener
import app.multicontent2.BaseMultiContentFragment
import app.navigation3.ItemClickHandler
import channel.details.ChannelDetailsViewModel
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import header.HeaderThreeAdapter
import header.HeaderTwoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelDetailsFragment : BaseMultiContentFragment() {

    private val contentType: String? = MultiContentTypeEnum.CHANNEL_DETAILS.value
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Starts true and is not reassigned in this class, so the up-arrow hiding in onViewCreated
     * runs each time the view is created.
     */
    private var shouldLoad: Boolean = true
    /**
     * Kept in a field so each call to observeViewModel registers the same observer instance, whose
     * callback forwards the details to the header update.
     */
    private val detailsObserver: Observer<ChannelDetailsDto> = Observer {
        handleDetailsLoaded(it)
    }

    override val viewModel: ChannelDetailsViewModel by viewModel()


    private fun handleDetailsLoaded(dto: ChannelDetailsDto?) {
        updateHeaderContent(dto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldLoad) {
            hideActionBarUp()
        }
    }

    /**
     * The as? casts skip a header or footer of another adapter type. A null dto is still passed to
     * setContent and sets the title to null.
     */
    private fun updateHeaderContent(dto: ChannelDetailsDto?) {
        multiContentHeaderAdapter?.let {
            (it as? HeaderTwoAdapter)?.setContent(dto)
        }
        multiContentFooterAdapter?.let {
            (it as? HeaderThreeAdapter)?.setContent(dto)
        }
        title = dto?.title
        setToolbarTitle(title)
    }

    /**
     * Returns an empty string when the fragment has no arguments. If arguments exist but lack a
     * non-null slug, fromBundle throws instead.
     */
    private fun getSlug(): String {
        return arguments?.let {
            ChannelDetailsFragmentArgs.fromBundle(it).slug
        } ?: ""
    }

    private fun onStreamSelected(slug: String) {
        // Reads the current LiveData value, so a tap before the details have loaded sends a null
        // channel id in the analytics.
        val channelDetailsDto = viewModel.getChannelDetailsLiveData().value
        val action =
            VideoStreamNavigationActions.create(
                slug,
                AnalyticsDto(
                    trackingSourceType.value,
                    channelDetailsDto?.id
                )
            )
        findNavController().navigate(action)
    }

    override fun createHeaderAdapter(): BaseContentAdapter {
        return HeaderTwoAdapter(OnSlugClickListener { slug ->
            onStreamSelected(slug)
        })
    }

    override fun createFooterAdapter(): ContentAdapterBase {
        return HeaderThreeAdapter()
    }

    override fun getMultiContentType(): String? {
        return contentType
    }

    override fun createNavigator(): ItemClickHandler {
        return ItemClickHandler(context, findNavController(), sharingService, trackingSourceType)
    }

    override fun onLoadRequested(refresh: Boolean, reload: Boolean) {
        // Both the refresh and reload flags are passed through unchanged, together with the slug
        // from the arguments.
        viewModel.loadChannelDetails(getSlug(), refresh, reload)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // the next view.
        viewModel.getChannelDetailsLiveData().observe(viewLifecycleOwner, detailsObserver)
    }

    companion object {
        /**
         * Used both for the navigator and for the analytics of stream navigation.
         */
        private val trackingSourceType: TrackingSourceType = TrackingSourceType.SOURCE_TYPE_CONTENT
    }
}
