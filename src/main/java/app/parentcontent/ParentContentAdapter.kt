/*
 * Adapts one content item into a single header row that hosts nested season, episode and related
 * lists plus an optional ad. toItem maps the content into a ParentContentUiModel, remembering the
 * content and reading the library flag set earlier. onBindViewHolder attaches the injected child
 * adapters to the holder's lists and sets their visibility from item counts and flags. It then
 * binds the pending ad and binds the base adapter's content to the holder. The setters only store
 * state, so their values take effect on the next toItem or bind, and onViewRecycled detaches the
 * child adapters.
 */
package app.parentcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardstate.ItemUiState
import app.cardstate.UiStateConfiguration
import app.content.model.VideoContentDto
import app.content.model.getImageUrl
import app.home.content.BaseContentAdapter
import app.home.feed.FeedAdapter2 as FeedAdapter
import app.lifecycle2.DurationFormatter
import app.multicontent.card.MultiContentAdapter
import app.multicontent3.toPresentation
import app.navigation3.ItemClickListener
import app.typography.ThemeHost
import app.ui.binding2.ItemHeaderParentContentBinding
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewHolder
import com.sydarix.qub.toolbox.ad.AdView
import com.sydarix.qub.toolbox.getBackgroundColorRes
import com.sydarix.qub.toolbox.getParentPlaceholderRes
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import outline.PositionLabeler
import ads.AdManagerService

open class ParentContentAdapter<T : VideoContentDto>(
    private val context: Context?,
    private val navigator: ItemClickListener? = null,
    private val onShowMoreDescriptionTextViewListener: View.OnClickListener? = null,
    private val seasonsAdapter: MultiContentAdapter,
    private val seasonEpisodesScreenAdapter: FeedAdapter,
    private val displayBlurryImage: Boolean,
    private val seasonEpisodesRecyclerViewHasFixedSize: Boolean,
    private val relatedContentsScreenAdapter: FeedAdapter,
    private val relatedContentsRecyclerViewHasFixedSize: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val adManagerService: AdManagerService,
    private val advertisementPositionResolver: PositionLabeler,
    private val themeProvider: ThemeHost,
) : BaseContentAdapter() {

    /**
     * Holds the last value passed to toItem. While it is null, the model gets empty urls, title
     * and description, null optional fields, and NoConfiguration.
     */
    private var currentContent: T? = null
    /**
     * Read only when toItem builds a model, so a change made through setLibraryVisible appears
     * after the next toItem.
     */
    private var libraryVisible: Boolean = false
    /**
     * When null, bindAd leaves the ad view untouched.
     */
    private var adRequest: ItemUiState.AdItemUiState? = null

    /**
     * Combined with the seasons adapter's item count in bindSeasonsVisibility, so true on its own
     * does not show an empty list.
     */
    private var seasonsVisible: Boolean = true
    private var relatedVisible: Boolean = true

    override fun toItem(value: ContentDto?): Any? {
        currentContent = value as? T
        // Missing images, or no url for the ratio, fall back to an empty string, so both urls in
        // the model are non-null.
        val imageUrl = currentContent?.images?.getImageUrl(AspectRatioIdentifier.AR16x9) ?: ""
        val squareImageUrl = currentContent?.images?.getImageUrl(AspectRatioIdentifier.AR1x1) ?: ""
        val images = currentContent?.images
        val displayBlurryImage = displayBlurryImage
        val title = currentContent?.title.orEmpty()
        val description = currentContent?.description.orEmpty()
        val parentalRating: String? = currentContent?.parentalRating
        val channelLogoUrl: String? = currentContent?.channelLogoUrl
        val releaseYear: String? = currentContent?.releaseYear
        // Formatted only when content exists. The context may be null and is passed through as is.
        val formatDuration: String? = currentContent?.let { DurationFormatter.formatDuration(it, context) }
        val castDetails: CastDetailsDto? = currentContent?.castDetailsDto
        val genres: List<String>? = currentContent?.genres
        // Both helpers are called even when the content is null, so the placeholder and background
        // resources are always set.
        val placeholderImage: Int = getParentPlaceholderRes(currentContent)
        val backgroundColorRes: Int = getBackgroundColorRes(currentContent)
        // Sponsors whose presentation mapping returns null are dropped. Content with no sponsors
        // list gives null, not an empty list.
        val sponsors: List<MultiContentData>? =
            currentContent?.sponsors?.mapNotNull { it.toPresentation()?.toCarouselData() }
        val libraryButtonVisible = libraryVisible

        // The state configuration wraps the content in ContentConfiguration, or is NoConfiguration
        // when there is no content.
        return ParentContentUiModel(
            images,
            imageUrl = imageUrl,
            squareImageUrl = squareImageUrl,
            displayBlurryImage = displayBlurryImage,
            title = title,
            description = description,
            parentalRating = parentalRating,
            channelLogoUrl = channelLogoUrl,
            releaseYear = releaseYear,
            formatDuration = formatDuration,
            genres = genres,
            castDetailsDto = castDetails,
            placeholderImage = placeholderImage,
            backgroundColor = backgroundColorRes,
            sponsors = sponsors,
            libraryButtonVisible = libraryButtonVisible,
            uiStateConfiguration = currentContent?.let { UiStateConfiguration.ContentConfiguration(it) } ?: UiStateConfiguration.NoConfiguration,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemHeaderParentContentBinding.inflate(LayoutInflater.from(parent.context), parent)
        return HeaderParentContentViewHolder(binding, navigator, themeProvider, onShowMoreDescriptionTextViewListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only header holders are set up, and any other holder type is ignored.
        if (holder is HeaderParentContentViewHolder) {
            // Runs on every bind. Layout managers are recreated each time, and the adapters
            // cleared in onViewRecycled are attached again here before the holder binds its model.
            setupSeasonsList(holder.seasonsRecyclerView)
            setupSeasonEpisodesList(holder.seasonEpisodesRecyclerView)
            setupRelatedList(holder.relatedRecyclerView)
            bindSeasonsVisibility(holder.seasonsRecyclerView)
            bindRelatedVisibility(holder.relatedRecyclerView)
            bindAd(holder.adView)
            holder.bind(content, position)
        }
    }

    private fun bindSeasonsVisibility(recyclerView: RecyclerView) {
        // Example: three seasons with seasonsVisible false gives GONE, and zero seasons gives GONE
        // whatever the flag is.
        recyclerView.visibility = if (seasonsAdapter.itemCount > 0 && seasonsVisible) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderParentContentViewHolder) {
            holder.clearAdapters()
        }
    }

    private fun bindRelatedVisibility(recyclerView: RecyclerView) {
        // Depends only on the related adapter's item count at bind time.
        recyclerView.visibility = if (relatedContentsScreenAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    private fun setupSeasonsList(recyclerView: RecyclerView) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = seasonsAdapter
        }
    }

    private fun setupSeasonEpisodesList(recyclerView: RecyclerView) {
        // With no episodes nothing is set, so the list keeps its existing visibility and gets no
        // adapter or layout manager here.
        if (seasonEpisodesScreenAdapter.itemCount > 0) {
            with(recyclerView) {
                visibility = View.VISIBLE
                setHasFixedSize(seasonEpisodesRecyclerViewHasFixedSize)
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = seasonEpisodesScreenAdapter
            }
        }
    }

    private fun setupRelatedList(recyclerView: RecyclerView) {
        recyclerView.apply {
            setHasFixedSize(relatedContentsRecyclerViewHasFixedSize)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = relatedContentsScreenAdapter
        }
    }

    private fun bindAd(adView: AdView) {
        adRequest?.let {
            // Passes 0 and this adapter's hashCode along with the service and position resolver,
            // then shows the view. A null request leaves visibility as the layout or an earlier
            // bind set it.
            adView.bindAd(it, adManagerService, 0, hashCode(), advertisementPositionResolver)
            adView.visibility = View.VISIBLE
        }
    }

    /**
     * Stored only, so the model picks this up the next time toItem runs.
     */
    internal fun setLibraryVisible(visible: Boolean) {
        libraryVisible = visible
    }

    /**
     * Read in bindSeasonsVisibility, so it applies the next time the header is bound.
     */
    internal fun setSeasonsVisible(visible: Boolean) {
        seasonsVisible = visible
    }

    /**
     * Passing null stops later binds from touching the ad view but does not hide an ad already
     * shown.
     */
    internal fun setAdRequest(adRequest: ItemUiState.AdItemUiState?) {
        this.adRequest = adRequest
    }
}
