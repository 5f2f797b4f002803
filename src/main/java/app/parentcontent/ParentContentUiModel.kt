/*
 * Holds what the parent-content header shows. ParentContentAdapter.toItem builds it from one
 * content, and HeaderParentContentViewHolder uses it for the background and the composed header.
 */
package app.parentcontent

import app.cardstate.UiStateConfiguration
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import annotation.ResId
import app.cardstate.HasUiStateConfiguration

/**
 * backgroundColor is a color resource id that the holder resolves through ContextCompat. Missing
 * image URLs arrive as empty strings, and uiStateConfiguration is NoConfiguration when no content
 * was cast.
 */
class ParentContentUiModel(
    val images: List<RatioImageDto>?,
    val imageUrl: String,
    val squareImageUrl: String,
    val displayBlurryImage: Boolean,
    val title: String,
    val description: String,
    val parentalRating: String?,
    val channelLogoUrl: String?,
    val releaseYear: String?,
    val formatDuration: String?,
    val genres: List<String>?,
    val castDetailsDto: CastDetailsDto?,
    @ResId val placeholderImage: Int,
    val backgroundColor: Int,
    val sponsors: List<MultiContentData>?,
    val libraryButtonVisible: Boolean,
    override val uiStateConfiguration: UiStateConfiguration,
) : HasUiStateConfiguration
