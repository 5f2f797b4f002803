/*
 * Routes a click on a multi-content item either to a screen or to playback. onItemClick compares
 * the integer it receives with ItemType ordinals and passes the MultiContentData to one private
 * method. That method then does one of three things: calls navigate on the NavController with a
 * generated direction or action, opens a URL through the Context, or hands audio DTOs to
 * PlayerSharedViewModel. The tracking source type given at construction goes into the AnalyticsDto
 * of most navigations. Poster items re-enter onItemClick with the nested item they carry. The
 * direct-page flag is read once and reused for later clicks.
 */
package app.navigation3

import android.content.Context
import app.config2.AppConfigSource
import app.content.model.getImageUrl
import app.feature.DirectPageFeature as FeatureFlag
import androidx.navigation.NavController as ScreenNavigator
import app.player.PlayerSharedViewModel
import app.util3.isInternalLink
import app.browse.NavLinkFactory
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AdventCalendarDirections
import com.sydarix.qub.toolbox.CatchUpDirections
import com.sydarix.qub.toolbox.ChannelDetailsDirections
import com.sydarix.qub.toolbox.CustomPageNavigationActions
import com.sydarix.qub.toolbox.FeedNavigationActions
import com.sydarix.qub.toolbox.InstantStoriesDirections
import com.sydarix.qub.toolbox.InternalWebviewDirections
import com.sydarix.qub.toolbox.NavigationActions
import com.sydarix.qub.toolbox.PageNavigationActions
import com.sydarix.qub.toolbox.RadioBlockDirections
import com.sydarix.qub.toolbox.ScheduleDirections
import com.sydarix.qub.toolbox.SlugWebviewDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.VideoDetailsNavigationActions
import com.sydarix.qub.toolbox.VideoParentNavigationActions
import com.sydarix.qub.toolbox.VideoStreamNavigationActions
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import com.sydarix.qub.toolbox.openUrl
import features.FeatureChecker
import annotations.Keep2

/**
 * Handles item clicks by navigating or starting playback according to the item type.
 */
@Keep2
open class ItemClickHandler(
    private val context: Context?,
    private val navController: ScreenNavigator,
    private val playerSharedViewModel: PlayerSharedViewModel,
    private val trackingSourceType: TrackingSourceType,
    private val featureFlagService: FeatureChecker? = null,
    private val configService: AppConfigSource? = null,
) : ItemClickListener {
    // Evaluated once, on first use.
    private val directPageEnabled by lazy {
        // True only when a FeatureChecker was supplied and it reports loadDirectPage as enabled; a
        // null service gives false. Being lazy, the value is fixed at the first TVA_DIRECT click,
        // so later flag changes are not seen by this handler.
        featureFlagService?.isFeatureEnabled(FeatureFlag("loadDirectPage")) == true
    }

    private fun isDirectPageEnabled(): Boolean {
        return directPageEnabled
    }

    private fun openBook(contentDto: BookDto?) {
        // Both a Context and a BookDto with a non-null url are required; if any of them is
        // missing, the click does nothing.
        if (context != null && contentDto != null) {
            contentDto.url?.let {
                openUrl(context, it)
            }
        }
    }

    private fun openInstantStory(multiContentData: MultiContentData) {
        val instantStory = multiContentData.contentDto as? InstantStoryDto
        // Navigation happens only for an InstantStoryDto whose siblings slug list is non-null and
        // non-empty. Both the clicked slug and the whole sibling array are passed on.
        instantStory?.siblingsSlugList?.let { slugArray ->
            if (slugArray.isNotEmpty()) {
                navController.navigate(
                    InstantStoriesDirections.actionToInstantStories(multiContentData.contentDto!!.slug, slugArray.toTypedArray())
                )
            }
        }
    }

    private fun handleLinkClick(multiContentData: MultiContentData) {
        // The item id picks the target, and ids not listed here do nothing. QUB_RADIO_DIRECT
        // without an AudioStreamDto in extra also does nothing. QUB_RADIO_BALADOS and EMISSIONS
        // share one branch that builds a link from slug, title and id.
        when (multiContentData.id) {
            "RATTRAPAGE" -> navController.navigate(CatchUpDirections.catchUpAction())
            "HORAIRE_RADIO" -> navController.navigate(ScheduleDirections.scheduleAction(FamilyTypeEnum.RADIO))
            "HORAIRE" -> navController.navigate(ScheduleDirections.scheduleAction(FamilyTypeEnum.TVAPLUS))
            "CALENDRIER_AVENT" -> navController.navigate(AdventCalendarDirections.actionToAdventCalendar())
            "QUB_RADIO_BALADOS",
            "EMISSIONS",
            -> navController.navigate(
                NavLinkFactory.createLink(multiContentData.slug, multiContentData.title, multiContentData.id)
            )

            "QUB_RADIO_DIRECT" -> (multiContentData.extra as? AudioStreamDto)?.let { dto ->
                playerSharedViewModel.play(listOf(dto), dto.uuid)
            }
            "TVA_DIRECT" -> {
                // With the direct-page flag on, TVA_DIRECT takes the same link route as the
                // entries above. With it off, it goes straight to the video stream screen for the
                // slug and carries analytics.
                if (isDirectPageEnabled()) {
                    navController.navigate(
                        NavLinkFactory.createLink(multiContentData.slug, multiContentData.title, multiContentData.id)
                    )
                } else {
                    navController.navigate(
                        VideoStreamNavigationActions.factory.create(
                            multiContentData.slug,
                            AnalyticsDto(trackingSourceType.value, multiContentData.sourceContentId)
                        )
                    )
                }
            }
        }
    }

    private fun openNestedItem(multiContentData: MultiContentData) {
        (multiContentData.extra as? MultiContentData)?.let {
            multiContentData.extra?.let { nestedData ->
                when (nestedData) {
                    is MultiContentData -> {
                        // The nested item is dispatched again through onItemClick using its own
                        // itemType ordinal, so it gets whatever handling that type has. A nested
                        // item with a null itemType is ignored.
                        nestedData.itemType?.let { onItemClick(it.ordinal, nestedData) }
                    }
                }
            }
        }
    }

    private fun openSegments(multiContentData: MultiContentData) {
        navController.navigate(
            RadioBlockDirections.radioBlockAction(
                multiContentData.id,
                multiContentData.slug,
                multiContentData.title,
                null,
            )
        )
    }

    private fun openAudioShow(slug: String, title: String, sourceContentId: String?) {
        // Unlike the other navigations, this one turns a null tracking source value into an empty
        // string before building the AnalyticsDto.
        navController.navigate(
            NavigationActions.factory.create(
                slug,
                title,
                AnalyticsDto(trackingSourceType.value.orEmpty(), sourceContentId)
            )
        )
    }

    private fun openChannel(slug: String) {
        navController.navigate(ChannelDetailsDirections.channelDetailsAction(slug))
    }

    private fun openContest(slug: String, title: String) {
        navController.navigate(SlugWebviewDirections.slugWebviewAction(slug, title))
    }

    private fun openCustomPage(multiContentData: MultiContentData) {
        val customPageDto = multiContentData.contentDto as? CustomPageDto
        // Only a CustomPageDto in contentDto leads anywhere. Its own slug, label and customId are
        // used, not the fields of the MultiContentData.
        if (customPageDto != null) {
            navController.navigate(
                CustomPageNavigationActions.factory.create(
                    customPageDto.slug,
                    customPageDto.label,
                    customPageDto.customId
                )
            )
        }
    }

    private fun openEpisode(slug: String, containerSlug: String, title: String, sourceContentId: String?) {
        navController.navigate(
            VideoDetailsNavigationActions.factory.create(
                slug,
                title,
                AnalyticsDto(trackingSourceType.value, sourceContentId),
                containerSlug,
            )
        )
    }

    private fun openExternalLink(url: String, title: String?) {
        val internalDomains = configService?.appConfig?.internalLinks
        // URLs matching the configured internal links open in the in-app webview through openPage,
        // with the URL as the slug. Other URLs go to openUrl, which needs a Context, so a null
        // Context drops the click. Without a config service, internalDomains is null.
        if (isInternalLink(url, internalDomains)) {
            openPage(url, title)
        } else {
            context?.let { openUrl(it, url) }
        }
    }

    private fun openFeed(slug: String, title: String, sourceContentId: String?, coverUrl: String?) {
        navController.navigate(
            FeedNavigationActions.factory.create(
                AnalyticsDto(trackingSourceType.value, sourceContentId),
                slug,
                title,
                coverUrl,
            )
        )
    }

    private fun openPage(slug: String, title: String?) {
        navController.navigate(
            InternalWebviewDirections.actionToInternalWebview(slug, title)
        )
    }

    private fun openPageWithImages(slug: String, title: String?, headerImage: String?) {
        navController.navigate(
            PageNavigationActions.create(slug, title, imageUrl = headerImage)
        )
    }

    private fun openStory(slug: String) {
        navController.navigate(StoryDirections.storyAction(slug))
    }

    private fun openStream(slug: String, sourceContentId: String?) {
        navController.navigate(
            VideoStreamNavigationActions.factory.create(
                slug,
                AnalyticsDto(trackingSourceType.value, sourceContentId),
            )
        )
    }

    private fun openVideoParent(slug: String, title: String, sourceContentId: String?) {
        navController.navigate(
            VideoParentNavigationActions.factory.create(
                slug,
                title,
                AnalyticsDto(trackingSourceType.value, sourceContentId)
            )
        )
    }

    /**
     * Analytics are reported before playback, using the content source type and the audio id
     * rather than this handler's trackingSourceType. The player then gets a one-item list with the
     * item's uuid as its start. openAudioStream follows the same steps for streams.
     */
    private fun openAudio(audio: AudioDto?) {
        audio?.let { dto ->
            playerSharedViewModel.reportAnalytics(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    dto.id
                )
            )
            playerSharedViewModel.play(listOf(dto), dto.uuid)
        }
    }

    private fun openAudioStream(audioStream: AudioStreamDto?) {
        audioStream?.let { dto ->
            playerSharedViewModel.reportAnalytics(
                AnalyticsDto(
                    TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                    dto.id
                )
            )
            playerSharedViewModel.play(listOf(dto), dto.uuid)
        }
    }

    /**
     * itemType must be an ordinal of the same ItemType enum. The first matching branch runs, and
     * an ordinal with no branch does nothing; AudioSeason and VideoSeason, for example, have no
     * branch here.
     */
    override fun onItemClick(itemType: Int, multiContentData: MultiContentData) {
        when {
            itemType == ItemType.Poster.ordinal -> openNestedItem(multiContentData)
            itemType == ItemType.Link.ordinal -> handleLinkClick(multiContentData)
            itemType == ItemType.Book.ordinal -> openBook(multiContentData.contentDto as BookDto?)
            itemType == ItemType.Segments.ordinal -> openSegments(multiContentData)
            // A missing contentDto or containerSlug becomes an empty container slug.
            itemType == ItemType.Episode.ordinal -> openEpisode(
                multiContentData.slug,
                multiContentData.contentDto?.containerSlug ?: "",
                multiContentData.title,
                multiContentData.sourceContentId
            )

            itemType == ItemType.VideoParent.ordinal -> openVideoParent(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.sourceContentId
            )
            itemType == ItemType.Channel.ordinal -> openChannel(multiContentData.slug)
            // Page and Feed take their header image from the item images in the 16x6 aspect ratio,
            // or null when the item has no images.
            itemType == ItemType.Page.ordinal -> openPageWithImages(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.images?.getImageUrl(
                    AspectRatioIdentifier.AR16x6
                )
            )

            // A non-String extra becomes an empty URL, and a missing title becomes an empty
            // string.
            itemType == ItemType.ExternalLink.ordinal -> openExternalLink(
                multiContentData.extra as? String ?: "",
                multiContentData.title as? String ?: ""
            )

            itemType == ItemType.Story.ordinal -> openStory(multiContentData.slug)
            itemType == ItemType.Stream.ordinal -> openStream(
                multiContentData.slug,
                multiContentData.sourceContentId
            )

            itemType == ItemType.Feed.ordinal -> openFeed(
                multiContentData.slug,
                multiContentData.title,
                multiContentData.sourceContentId,
                multiContentData.images?.getImageUrl(
                    AspectRatioIdentifier.AR16x6
                )
            )

            itemType == ItemType.Audio.ordinal -> openAudio(multiContentData.extra as? AudioDto)
            itemType == ItemType.AudioStream.ordinal -> openAudioStream(multiContentData.extra as? AudioStreamDto)
            itemType == ItemType.TelraFen.ordinal -> openAudioShow(multiContentData.slug, multiContentData.title, multiContentData.sourceContentId)
            // RadioBlock clicks play audio exactly like Audio clicks, using an AudioDto carried in
            // extra; without one, nothing happens.
            itemType == ItemType.RadioBlock.ordinal -> openAudio(multiContentData.extra as? AudioDto)
            itemType == ItemType.TelneVex.ordinal ->openInstantStory(multiContentData)
            itemType == ItemType.CustomPage.ordinal ->  openCustomPage(multiContentData)

            itemType == ItemType.Contest.ordinal -> openContest(multiContentData.slug, multiContentData.title)
        }
    }
}
