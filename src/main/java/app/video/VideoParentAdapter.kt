/*
 * Builds the header view holders for a video parent screen. Every constructor argument except the
 * view model goes to ParentContentAdapter. The adapter keeps its own references to the navigator,
 * the description listener and the theme provider. It passes these, together with the view model,
 * to each VideoParentViewHolder it creates.
 */
package app.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ads.AdManagerService
import app.home.feed.FeedAdapter2
import app.parentcontent.ParentContentAdapter
import app.multicontent.card.MultiContentAdapter
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ItemHeaderParentContentBinding
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import outline.PositionLabeler

class VideoParentAdapter(
    context: Context?,
    navigator: ItemClickListener?,
    onShowMoreDescriptionTextViewListener: View.OnClickListener?,
    seasonsAdapter: MultiContentAdapter,
    seasonEpisodesScreenAdapter: FeedAdapter2,
    displayBlurryImage: Boolean,
    seasonEpisodesRecyclerViewHasFixedSize: Boolean,
    relatedContentsScreenAdapter: FeedAdapter2,
    relatedContentsRecyclerViewHasFixedSize: Boolean,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
    adManagerService: AdManagerService,
    advertisementPositionResolver: PositionLabeler,
    private val viewModel: VideoParentViewModel,
    themeProvider: ThemeHost,
) : ParentContentAdapter<VideoParentDto>(
    context,
    navigator,
    onShowMoreDescriptionTextViewListener,
    seasonsAdapter,
    seasonEpisodesScreenAdapter,
    displayBlurryImage,
    seasonEpisodesRecyclerViewHasFixedSize,
    relatedContentsScreenAdapter,
    relatedContentsRecyclerViewHasFixedSize,
    lifecycleOwner,
    fragmentManager,
    adManagerService,
    advertisementPositionResolver,
    themeProvider,
) {

    /**
     * Plain constructor parameters are not visible inside member functions. These copies let
     * onCreateViewHolder reach the same objects that were handed to the superclass.
     */
    private val navigator2 = navigator
    private val showMoreDescriptionListener = onShowMoreDescriptionTextViewListener
    private val themeProvider2 = themeProvider

    /**
     * viewType is ignored. Every holder this adapter creates is a VideoParentViewHolder over the
     * same ItemHeaderParentContentBinding, whatever type the position reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHeaderParentContentBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VideoParentViewHolder(binding, navigator2, viewModel, themeProvider2, showMoreDescriptionListener)
    }
}
