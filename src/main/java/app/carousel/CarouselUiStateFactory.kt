/*
 * Turns one content list into the carousel container state that the UI renders. createUiState is
 * the only public entry. It trims the contents to what the list type may show and builds one card
 * per kept item through ItemUiStateFactory, or six placeholder cards for an empty progress list.
 * It then derives the title, see-all, background, source and overlay fields from the same list.
 * The helpers only read the list, context resources, the session login state and the feature
 * checker, and no value besides the image base URL is kept between calls.
 */
package app.carousel

import android.content.Context
import app.auth.session.SessionStore
import app.cardstate.CardItemUiState
import app.cardstate.ContainerUiState
import app.cardstate.ContentSize
import app.cardstate.ReferenceCardItem
import app.cardstate.UiStateConfiguration
import app.config2.AppConfigSource
import app.content.ExternalStepData
import app.content.StepDataFactory
import app.feature.LibraryFeature
import app.multicontent2.spanCount
import app.util3.buildSvgUrl
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.getColorIfVisible
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.tvaplus.R
import features.FeatureChecker
import java.util.UUID

class CarouselUiStateFactory(
    private val context: Context,
    configService: AppConfigSource,
    private val defaultSourceImageFormat: SourceImageFormat,
    private val cardItemUiStateFactory: ItemUiStateFactory,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory,
    private val authenticationService: SessionStore,
) {

    /**
     * Read once when the factory is built, so a later change to the config source's base URL is
     * not seen by getSourceImageUrl.
     */
    private val imageBaseUrl = configService.accessConfig.baseUrl

    /**
     * Returns 0 when the list opts out of backgrounds. Otherwise the end colour comes from the
     * resource matching the list type. If no type matches or getColorIfVisible yields null, the
     * list's own backgroundColor is used, and 0 when that is null too.
     */
    private fun getEndBackgroundColor(contentListUi: ContentListUI): Int = if (!contentListUi.data.useBackground) {
        0
    } else {
        when {
            isList(contentListUi.data.contentListType) -> context.getColorIfVisible(R.color.carousel_list_end_background_color)

            isStandard(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_standard_end_background_color)

            isMosaic(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_mosaiq_end_background_color)

            isHero(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_hero_end_background_color)

            else -> null
        } ?: contentListUi.backgroundColor ?: 0
    }

    /**
     * Hides the title only for the container at position 0, unless the view state's showTitle() is
     * true. A null viewUiState counts as not asking, so position 0 gets an empty title, and every
     * other position keeps the list title.
     */
    private fun getListTitle(contentListDto: ContentListDto, position: Int, viewUiState: ContentSize?) = if (position == 0 && viewUiState?.showTitle() != true) "" else contentListDto.title


    /**
     * Mirrors getEndBackgroundColor with the start-colour resources; keep the type branches of
     * both in step so both ends are chosen by the same rule.
     */
    private fun getStartBackgroundColor(contentListUi: ContentListUI): Int = if (!contentListUi.data.useBackground) {
        0
    } else {
        when {
            isList(contentListUi.data.contentListType) -> context.getColorIfVisible(R.color.carousel_list_start_background_color)

            isStandard(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_standard_start_background_color)

            isMosaic(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_mosaiq_start_background_color)

            isHero(contentListUi.data.contentListType) -> context
                .getColorIfVisible(R.color.carousel_hero_start_background_color)

            else -> null
        } ?: contentListUi.backgroundColor ?: 0
    }

    /**
     * When the list is a progress list whose own contents are empty, six placeholder cards are
     * built from a VIDEO reference item, with the overlay computed with a false second argument.
     * This check reads contentListUi.data.contents, not the contents argument. Otherwise each
     * given content maps to one card, and the overlay stays at the item factory default of NONE. A
     * missing presentation format becomes _16X9 in both branches.
     */
    private fun buildItems(
        contents: List<ContentDto>,
        contentListUi: ContentListUI,
        resolutionTimestamp: Long,
        viewUiState: ContentSize?,
    ): List<CardItemUiState> =
        if (contentListUi.data.isProgress && contentListUi.data.contents.isEmpty()) {
            List(6) {
                cardItemUiStateFactory.createItemUiState(
                    createReferenceDto(TypologyEnum.VIDEO),
                    contentListUi.data.contentListType,
                    contentListUi.data.presentationFormatEnum
                    // Ensure presentationFormatEnum is not null, default is _16X9
                        ?: PresentationFormatEnum._16X9,
                    getOverlayMode(contentListUi.data.isProgress, false),
                    resolutionTimestamp,
                    viewUiState,
                )
            }
        } else {
            contents.map {
                cardItemUiStateFactory.createItemUiState(
                    it,
                    contentListUi.data.contentListType,
                    contentListUi.data.presentationFormatEnum
                    // Ensure presentationFormatEnum is not null, default is _16X9
                        ?: PresentationFormatEnum._16X9,
                    resolutionTimestamp = resolutionTimestamp,
                    viewUiState = viewUiState,
                )
            }
        }

    /**
     * A progress list with a logged-in session gives NOT_CONNECTED. A progress list that is logged
     * out, with the second argument false, gives NO_PROGRESS. Every other case, including any
     * non-progress list, gives NONE. Example: isProgress true, logged out, argument true gives
     * NONE.
     */
    private fun getOverlayMode(isProgress: Boolean, hasReferenceDto: Boolean) = if (isProgress && authenticationService.isLoggedIn()) {
        ContainerOverlayMode.NOT_CONNECTED
    } else if (isProgress && !authenticationService.isLoggedIn() && !hasReferenceDto) {
        ContainerOverlayMode.NO_PROGRESS
    } else {
        ContainerOverlayMode.NONE
    }

    /**
     * Limits how many contents a container shows, by list type. Mosaic keeps rows times columns
     * items, or at most MAX_MOSAIQ_CONTENT_ITEMS when that product is 0. List keeps the first
     * CAROUSEL_DEFAULT_ITEM_COUNT, and every other type keeps all contents. take returns a shorter
     * list as is, without failing.
     */
    private fun getVisibleContents(contentListDto: ContentListDto) = if (isMosaic(contentListDto.contentListType)) {
        val itemCount = getMosaicItemCount(contentListDto)
        if (itemCount == 0) {
            // No item count available, display max 60 of content items
            contentListDto.contents.take(MAX_MOSAIQ_CONTENT_ITEMS)
        } else {
            contentListDto.contents.take(itemCount)
        }
    } else if (isList(contentListDto.contentListType)) {
        contentListDto.contents.take(CAROUSEL_DEFAULT_ITEM_COUNT)
    } else {
        contentListDto.contents
    }

    /**
     * Uses the list's extra-small row count whenever it is present, including an explicit 0; only
     * a missing value falls back to the mosaicRowsCount resource.
     */
    private fun getMosaicRowsCount(contentListDto: ContentListDto) = contentListDto.mosaicRows?.screenSizeXS ?: context.resources.getInteger(R.integer.mosaicRowsCount)

    /**
     * The item count is rows times columns, where the column count is an integer resource chosen
     * by spanCount for the presentation format. Example: 2 rows with a 3-column format gives 6
     * items. A configured 0 rows gives 0, which getVisibleContents turns into the
     * MAX_MOSAIQ_CONTENT_ITEMS cap.
     */
    private fun getMosaicItemCount(contentListDto: ContentListDto): Int {
        val mosaicRows = getMosaicRowsCount(contentListDto)
        val colsCount = context
            // Number of columns for the presentation format
            .resources
            .getInteger(spanCount(contentListDto.presentationFormatEnum))
        return mosaicRows * colsCount
    }

    /**
     * Builds the source logo URL from the base URL read at construction. A null source code
     * becomes an empty identifier instead of failing. One specific source code is forced to the
     * BLACK format, and all others use the injected default format.
     */
    private fun getSourceImageUrl(source: String?): String = buildSvgUrl(
        baseUrl = imageBaseUrl,
        identifier = source ?: "",
        format = if (source == "hublo") SourceImageFormat.BLACK else defaultSourceImageFormat,
    )

    /**
     * Hero containers follow getListTitle, so the hero at position 0 can lose its title. Lists for
     * which isSeeMore holds and link lists always get an empty title, and any other type keeps the
     * list title.
     */
    private fun getContainerTitle(contentListDto: ContentListDto, position: Int, viewUiState: ContentSize?) = when {
        isHero(contentListDto.contentListType) -> {
            getListTitle(contentListDto, position, viewUiState)
        }

        isSeeMore(contentListDto) || isLink(contentListDto.contentListType) -> ""

        else -> contentListDto.title
    }

    /**
     * Same position rule as getListTitle, expressed as a flag: only position 0 without showTitle()
     * true is hidden.
     */
    private fun isTitleVisible(position: Int, viewUiState: ContentSize?) = position != 0 || viewUiState?.showTitle() == true

    /**
     * True only for standard lists whose resolved title is empty; other list types never count as
     * title-empty here.
     */
    private fun isTitleEmpty(title: String, contentListDto: ContentListDto) = isStandard(contentListDto.contentListType) && title.isEmpty()

    /**
     * This and the next check are both true only for a standard list with an empty title while
     * see-all is visible; isSeeAllActionVisible uses them to turn the title action off.
     */
    private fun isSeeAllEnabled(title: String, contentListDto: ContentListDto, isSeeAllVisible: Boolean) = isTitleEmpty(title, contentListDto) && isSeeAllVisible

    private fun isSeeAllEnabledForCarousel(title: String, contentListDto: ContentListDto, isSeeAllVisible: Boolean) = isTitleEmpty(title, contentListDto) && isSeeAllVisible

    /**
     * A list qualifies for see-all only when its type's overflow check passes and isSeeMore is
     * false. It also needs a non-blank slug and no linked content of its own. Example: a list-type
     * container with 5 contents overflows the limit of 4, so it is eligible if the other three
     * conditions hold.
     */
    private fun isLinkedContentEligible(contentListDto: ContentListDto): Boolean = (isMosaicOverflowing(contentListDto) || isStandardOverflowing(contentListDto) || isCarouselOverflowing(contentListDto)) && !isSeeMore(contentListDto) && contentListDto.slug.isNotBlank() && contentListDto.linkedContentDto == null

    /**
     * Reads the dto's own isSeeMore property, which also sets isMonoSource in createUiState.
     */
    private fun hasSeeMore(contentListDto: ContentListDto): Boolean = contentListDto.isSeeMore

    /**
     * The result becomes isTitleVisible in the state, and a list whose isSeeMore property is set
     * always gets false. Otherwise the first matching branch decides: a list needs a non-blank
     * title, and a hero follows the position rule. A link list, or an empty standard title with
     * see-all visible, gives false, and everything else is true. Heroes and lists never reach the
     * link and standard checks.
     */
    private fun isSeeAllActionVisible(
        title: String,
        contentListDto: ContentListDto,
        viewUiState: ContentSize?,
        position: Int,
        isSeeAllVisible: Boolean,
    ): Boolean = !hasSeeMore(contentListDto) && when {
        isList(contentListDto.contentListType) -> title.isNotBlank()

        isHero(contentListDto.contentListType) -> isTitleVisible(position, viewUiState)

        isLink(contentListDto.contentListType) ||
                isSeeAllEnabled(title, contentListDto, isSeeAllVisible) ||
                isSeeAllEnabledForCarousel(title, contentListDto, isSeeAllVisible) -> {
            false
        }

        else -> true
    }

    /**
     * Overflow thresholds are more than CAROUSEL_DEFAULT_ITEM_COUNT (4) for lists and more than
     * STANDARD_DEFAULT_ITEM_COUNT (3) for standard lists. Example: a standard list with 4 contents
     * overflows, but one with 3 does not.
     */
    private fun isCarouselOverflowing(contentListDto: ContentListDto) = isList(contentListDto.contentListType) && contentListDto.contents.size > CAROUSEL_DEFAULT_ITEM_COUNT

    private fun isStandardOverflowing(contentListDto: ContentListDto) = isStandard(contentListDto.contentListType) && contentListDto.contents.size > STANDARD_DEFAULT_ITEM_COUNT

    /**
     * A mosaic overflows when its contents exceed rows times columns. An explicit 0 rows means no
     * limit, so it never overflows, and a missing row value uses the resource count.
     */
    private fun isMosaicOverflowing(contentListDto: ContentListDto) = if (isMosaic(contentListDto.contentListType)) {
        if (contentListDto.mosaicRows?.screenSizeXS == 0) {
            // Don't limit number of mosaic items when rows count is 0 in configuration
            false
        } else {
            contentListDto.contents.size > getMosaicItemCount(contentListDto)
        }
    } else {
        false
    }

    /**
     * Builds the full carousel state for the list at the given position. Items are built from the
     * trimmed contents before the state, so the overlay can inspect them.
     */
    fun createUiState(
        contentListUi: ContentListUI,
        position: Int,
        resolutionTimestamp: Long = 0,
        viewUiState: ContentSize? = null,
    ): ContainerUiState.CarouselUiState {
        // Either the view state or the list itself can ask to show every content; otherwise
        // getVisibleContents trims by type.
        val visibleContents = if (viewUiState?.showAllContent() == true || contentListUi.data.showAllContent) {
            contentListUi.data.contents
        } else {
            getVisibleContents(contentListUi.data)
        }
        // With a view state, see-all is shown whenever not all content is shown, whatever the
        // overflow, slug or linked content. Without one, the overflow-based eligibility decides.
        val isLinkedContentEligible = if (viewUiState != null) {
            !viewUiState.showAllContent()
        } else {
            isLinkedContentEligible(contentListUi.data)
        }
        val items = buildItems(visibleContents, contentListUi, resolutionTimestamp, viewUiState)
        // An empty contentId gets a fresh random UUID on every call, so that container's id
        // changes between rebuilds. The overlay's second argument is true when no built item is a
        // ReferenceCardItem. Followable needs linked content marked followable and the FEED
        // library feature enabled. completeInfoNeeded scans all contents, not only the visible
        // ones. The configuration uses the linked content when present, else the list itself.
        return ContainerUiState.CarouselUiState(
            containerId = contentListUi.data.contentId.ifEmpty { UUID.randomUUID().toString() },
            title = getContainerTitle(contentListUi.data, position, viewUiState),
            description = contentListUi.data.containerDescription ?: "",
            startBackgroundColor = getStartBackgroundColor(contentListUi),
            endBackgroundColor = getEndBackgroundColor(contentListUi),
            isSeeAllVisible = isLinkedContentEligible,
            isLinkedContentIndicatorVisible = contentListUi.data.linkedContentDto != null,
            isLinkedContentFollowable = contentListUi.data.linkedContentDto != null && contentListUi.data.linkedContentDto?.followable == true && featureFlagService.isFeatureEnabled(LibraryFeature(TypologyEnum.FEED)),
            isTitleVisible = isSeeAllActionVisible(
                getContainerTitle(contentListUi.data, position, viewUiState),
                contentListUi.data,
                viewUiState,
                position,
                isLinkedContentEligible,
            ),
            isMonoSource = contentListUi.data.isSeeMore,
            sourceText = contentListUi.data.linkedContentDto?.label ?: "",
            sourceImageUrl = getSourceImageUrl(contentListUi.data.linkedContentDto?.sourceCode),
            isSourceTintLight = defaultSourceImageFormat == SourceImageFormat.WHITE,
            containerOverlayMode = getOverlayMode(contentListUi.data.isProgress, items.none { it is ReferenceCardItem }),
            presentationFormatEnum = contentListUi.data.presentationFormatEnum ?: PresentationFormatEnum._16X9,
            items = items,
            linkedContentStepData = contentListUi.data.linkedContentDto?.let { stepDataFactory.forContent(it) } ?: ExternalStepData(),
            viewUiState = viewUiState,
            stepData = stepDataFactory.forContent(contentListUi.data),
            uiStateConfiguration = UiStateConfiguration.ContentConfiguration(contentListUi.data.linkedContentDto ?: contentListUi.data),
            contentListTypeEnum = contentListUi.data.contentListType,
            completeInfoNeeded = contentListUi.data.contents.any { it is InstantStoryDto || it is VideoStreamDto },
            isUseBackgroundActive = contentListUi.data.useBackground,
            titleStyle = if (contentListUi.data.useSmallTitle) R.style.CarouselSmallTitle else R.style.CarouselTitle,
        )
    }

    /**
     * CAROUSEL_DEFAULT_ITEM_COUNT drives both list trimming and list overflow, so changing it
     * moves both. STANDARD_DEFAULT_ITEM_COUNT only sets standard overflow, because standard lists
     * are never trimmed. MAX_MOSAIQ_CONTENT_ITEMS only caps mosaics whose item count is 0.
     */
    private companion object {
        private const val CAROUSEL_DEFAULT_ITEM_COUNT = 4
        private const val STANDARD_DEFAULT_ITEM_COUNT = 3
        private const val MAX_MOSAIQ_CONTENT_ITEMS = 60
    }
}
