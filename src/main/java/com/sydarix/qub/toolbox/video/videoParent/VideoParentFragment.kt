/*
 * Sets up the shared parent-content screen for a video parent, taking its slug, title and
 * analytics data from navigation arguments parsed with VideoParentFragmentArgs. The base class
 * uses createHeaderAdapter, which hands the season, episode and related-content adapters, the ad
 * services and the view model to a VideoParentAdapter. The companion's onDescriptionClick opens a
 * description dialog filled from whatever parent content the view model has loaded at that moment.
 */
package com.sydarix.qub.toolbox.video.videoParent

import clicklisteners.SwitchClickListener
import android.view.View
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.navigation.ItemType
import app.home.content.BaseContentAdapter
import app.ui.description.DescriptionDialogFragment
import app.content.model.getImageUrl
import app.lifecycle2.BaseParentContentFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.video.VideoParentAdapter
import app.video.VideoParentViewModel

class VideoParentFragment : BaseParentContentFragment<VideoParentDto>() {
    /**
     * Backs isSeasonSelectorVisible and starts as false.
     */
    private var isLoaded = false
    override val viewModel: VideoParentViewModel by viewModel()
    override fun getMultiContentType(): String? = MultiContentTypeEnum.VIDEO_PARENT_DETAILS.value
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    override val itemType = ItemType.VideoSeason
    /**
     * The arguments bundle is parsed again on every access. The result is null when the fragment
     * has no arguments, but fromBundle throws if arguments exist and lack a required key.
     */
    override val analyticsDto: AnalyticsDto? get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).analyticsDto }
    override val isSeasonSelectorVisible: Boolean
        get() = isLoaded

    /**
     * Falls back to an empty string only when there are no arguments at all.
     */
    override val title2: String
        get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).videoParentTitle } ?: ""

    /**
     * Uses the slug argument as the content id, with an empty string when arguments are absent.
     */
    override val contentId2: String
        get() = arguments?.let { VideoParentFragmentArgs.fromBundle(it).slug } ?: ""

    override val clickListener: View.OnClickListener = SwitchClickListener(this, 21)

    override fun createHeaderAdapter(): BaseContentAdapter {
        // isSeasonSelectorVisible is read once here, so the adapter gets the value of isLoaded at
        // the moment the header adapter is created, not later changes.
        return VideoParentAdapter(
            context,
            createNavigator(),
            clickListener,
            seasonsAdapter,
            seasonEpisodesScreenAdapter,
            isSeasonSelectorVisible,
            isRelatedContentsEnabled,
            relatedContentsScreenAdapter,
            isSeasonEpisodesEnabled,
            viewLifecycleOwner,
            parentFragmentManager,
            viewModel.adManagerService,
            viewModel.advertisementPositionResolver,
            viewModel,
            get()
        )
    }

    companion object
    {
        @JvmStatic
        fun onDescriptionClick(fragment: VideoParentFragment, view: View)
        {
            // Static entry point taking the fragment explicitly, so the dialog logic needs no
            // instance call.
            showDescriptionDialog(fragment, view)
        }

        // Before the parent has loaded, parentContentLiveData.value is null and every dialog field
        // is passed as null.
        private fun showDescriptionDialog(fragment: VideoParentFragment, view: View) {
            DescriptionDialogFragment.newInstance(
                title = fragment.viewModel.parentContentLiveData.value?.title,
                imageUrl = (fragment.viewModel.parentContentLiveData.value?.images).getImageUrl(AspectRatioIdentifier.AR16x9),
                description = fragment.viewModel.parentContentLiveData.value?.description,
                director = fragment.viewModel.parentContentLiveData.value?.castDetailsDto?.director,
                cast = fragment.viewModel.parentContentLiveData.value?.castDetailsDto?.castMembers
            ).show(fragment.parentFragmentManager, "DescriptionDialogFragment")
        }
    }
}
