/*
 * Turns library content DTOs into carousel presentation items, and prunes content lists before
 * display. toPresentation picks one CarouselItem wrapper for each DTO class it knows and yields
 * null for any other class. toPresentations applies it across a list and drops those nulls, so
 * unknown content disappears instead of failing. filterNonEmptyLists works on whole lists, keeping
 * only those with content to show or flagged as in progress.
 */
package app.multicontent3

import carousel.item.AdItem
import carousel.item.AudioItem
import carousel.item.AudioSeasonItem
import carousel.item.AudioShowItem
import carousel.item.AudioStreamItem
import carousel.item.BookItem
import carousel.item.CarouselItem
import carousel.item.ChannelItem
import carousel.item.ContestItem
import carousel.item.CustomPageItem
import carousel.item.ExternalLinkItem
import carousel.item.FeedItem
import carousel.item.InstantStoryItem
import carousel.item.LinkItem
import carousel.item.PageCarouselItem
import carousel.item.PosterCarouselItem
import carousel.item.RadioBlockCarouselItem
import carousel.item.ReferenceCarouselItem
import carousel.item.StoryCarouselItem
import carousel.item.StreamCarouselItem
import carousel.item.VideoCarouselItem
import carousel.item.VideoParentCarouselItem
import carousel.item.VideoSeasonCarouselItem
import app.content.model.AdDto
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.ContestDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

fun ContentDto.toPresentation(): CarouselItem? {
    // Kotlin checks these branches from the top and takes the first match, so a DTO that is an
    // instance of several listed classes gets the wrapper of the earliest one. Reordering branches
    // can change which item is built, and any other ContentDto falls through to null.
    return when (this) {
        is StoryDto -> StoryCarouselItem(this)
        is VideoDto -> VideoCarouselItem(this)
        is ExternalLinkPresentationDto -> ExternalLinkItem(this)
        is LinkPresentationDto -> LinkItem(this)
        is VideoParentDto -> VideoParentCarouselItem(this)
        is VideoSeasonDto -> VideoSeasonCarouselItem(this)
        is VideoStreamDto -> StreamCarouselItem(this)
        is ChannelDto -> ChannelItem(this)
        is PageDto -> PageCarouselItem(this)
        is PosterDto -> PosterCarouselItem(this)
        is AudioDto -> AudioItem(this)
        is AudioShowDto -> AudioShowItem(this)
        is AudioSeasonDto -> AudioSeasonItem(this)
        is AudioStreamDto -> AudioStreamItem(this)
        is FeedDto -> FeedItem(this)
        is ReferenceDto -> ReferenceCarouselItem(this)
        is RadioBlockDto -> RadioBlockCarouselItem(this)
        is AdDto -> AdItem(this)
        is BookDto -> BookItem(this)
        is InstantStoryDto -> InstantStoryItem(this)
        is CustomPageDto -> CustomPageItem(this)
        is ContestDto -> ContestItem(this)
        else -> null
    }
}

fun List<ContentDto>.toPresentations(): List<CarouselItem> {
    // Null results are dropped, so the output can be shorter than the input: three DTOs, one with
    // no mapping, yield two items. An empty input yields an empty list.
    return mapNotNull { it.toPresentation() }
}

fun List<ContentListDto>.filterNonEmptyLists(): List<ContentListDto> {
    // A list is kept if it has at least one content or isProgress is true, so an empty list with
    // isProgress set survives while an empty one without it is removed. Kept lists stay in their
    // original order.
    return filter { it.contents.isNotEmpty() || it.isProgress }
}
