/*
 * Maps one content DTO to the card UI state that a carousel item shows. createUiState first picks
 * a path from the list type and presentation format. Only single-format lists reach
 * buildContentUiState, which branches on the DTO's runtime type. Audio and radio blocks become
 * two-line cards whose visibility comes from the permission checker and whose more-menu comes from
 * a feature flag keyed by typology. References become reference cards, and every other DTO becomes
 * an empty card.
 */
package app.carousel

import android.content.Context
import app.cardstate.CardItemUiState
import app.cardstate.CardItemUiState.CardTwoItemUiState
import app.cardstate.CardItemUiState.EmptyCardItemUiState
import app.cardstate.CardItemUiState.RefCardItemUiState
import app.cardstate.UiStateConfiguration.ContentConfiguration
import app.cardstate.UiStateConfiguration.NoConfiguration
import app.content.StepDataFactory
import app.feature.MoreMenuFeature
import app.permission.PermissionGroupChecker
import app.time.TimeFormatter
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.formatGmtDate
import com.sydarix.tvaplus.R
import features.FeatureChecker
import app.config2.AppConfigSource
import androidx.annotation.Keep as Keep2

/**
 * Context and configService go only to the base class, while the permission, feature and step-data
 * services are also kept here because buildContentUiState calls them for each card.
 */
@Keep2
class ContentDtoUiStateFactory(
    context: Context,
    configService: AppConfigSource,
    private val permissionService: PermissionGroupChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory
) :
    BaseUiStateFactory(context, configService, permissionService, featureFlagService, stepDataFactory) {
    /**
     * The list type is checked before the presentation format, so a MULTI_COLUMN list with MULTI
     * format still yields EmptyCardItemUiState. resolutionTimestamp passes through unchanged to
     * whichever builder runs.
     */
    fun createUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long
    ): CardItemUiState =
        when {
            isMultiColumn(contentListTypeEnum) -> EmptyCardItemUiState
            // Multi-format lists skip the per-type branching below entirely.
            isMultiFormat(presentationFormatEnum) -> buildMultiFormatUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
            else -> buildContentUiState(contentDto, contentListTypeEnum, resolutionTimestamp)
        }

    /**
     * Unknown DTO types fall to EmptyCardItemUiState instead of failing. For audio, the title is
     * left empty and the label fills itemType. Time is the GMT-formatted date, a space, then the
     * elapsed duration, with a null duration treated as 0. Progress is truncated by toInt, so 42.9
     * becomes 42, and a null progress becomes 0. Audio passes -1 as badgeText, where a radio block
     * passes a string resource.
     */
    private fun buildContentUiState(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ) = when (contentDto) {
        is AudioDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            title = "",
            itemType = contentDto.label,
            subTitle = contentDto.showName,
            time = contentDto.date.formatGmtDate() + " " + TimeFormatter.formatElapsed(contentDto.duration ?: 0L),
            percentProgression = contentDto.progress?.toInt() ?: 0,
            badgeText = -1,
            displayableTags = contentDto.displayableTag ?: "",
            showPlayButton = true,
            visible = permissionService.hasPermissionGroups(contentDto.permissionGroups),
            colorBadgeBackground = R.color.by_content_radio_background_color,
            colorBadgeText = R.color.by_content_radio_text_color,
            showMoreMenu = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
            stepData = stepDataFactory.forContent(contentDto),
            contentListTypeEnum = contentListTypeEnum,
            uiStateConfiguration = ContentConfiguration(contentDto),
            resolutionTimestamp = resolutionTimestamp
        )

        is RadioBlockDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            title = contentDto.label,
            itemType = contentDto.uncutAudio?.label ?: "",
            subTitle = contentDto.uncutAudio?.showName ?: "",
            time = contentDto.date.formatGmtDate() + " " + TimeFormatter.formatElapsed(contentDto.uncutAudio?.duration ?: 0L),
            percentProgression = contentDto.progress?.toInt() ?: 0,
            badgeText = R.string.listen_segments,
            displayableTags = contentDto.displayableTag ?: "",
            showPlayButton = true,
            visible = permissionService.hasPermissionGroups(contentDto.permissionGroups),
            colorBadgeBackground = R.color.by_content_radio_background_color,
            colorBadgeText = R.color.by_content_radio_text_color,
            showMoreMenu = featureFlagService.isFeatureEnabled(MoreMenuFeature(contentDto.typology)),
            stepData = stepDataFactory.forContent(contentDto),
            contentListTypeEnum = contentListTypeEnum,
            uiStateConfiguration = contentDto.uncutAudio?.let {
                // The configuration is built from the nested uncut audio, not the block itself. A
                // block without uncut audio gets NoConfiguration, and its itemType and subTitle
                // become empty strings and its duration 0.
                ContentConfiguration(it)
            } ?: NoConfiguration,
            resolutionTimestamp = resolutionTimestamp
        )

        is ReferenceDto -> RefCardItemUiState(
            itemId = contentDto.contentId,
            extraData = contentDto.extraData,
            contentListTypeEnum = contentListTypeEnum
        )

        else -> EmptyCardItemUiState
    }
}
