/*
 * Translates search settings into the values passed to the content search: a search type becomes a
 * typology, and an owner becomes an optional owner string.
 */
package app.search4

import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * Maps a search type item to the library typology used for search.
 */
fun toTypology(searchType: SearchTypeItem): TypologyEnum =
	when (searchType) {
		SearchTypeItem.CHANNEL -> TypologyEnum.CHANNEL
		SearchTypeItem.VIDEOS -> TypologyEnum.VIDEO
		SearchTypeItem.VIDEO_PARENT_SHOW -> TypologyEnum.VIDEO_SHOW
		// Movie, documentary and performance map to VIDEO_SHOW along with show, so the mapping
		// cannot be reversed; unlisted items map to UNKNOWN.
		SearchTypeItem.VIDEO_PARENT_MOVIE -> TypologyEnum.VIDEO_SHOW
		SearchTypeItem.VIDEO_PARENT_DOCUMENTARY -> TypologyEnum.VIDEO_SHOW
		SearchTypeItem.VIDEO_PARENT_PERFORMANCE -> TypologyEnum.VIDEO_SHOW
		SearchTypeItem.STORY -> TypologyEnum.STORY
		SearchTypeItem.FEED -> TypologyEnum.FEED
		SearchTypeItem.AUDIO -> TypologyEnum.AUDIO
		SearchTypeItem.AUDIO_SHOW -> TypologyEnum.AUDIO_SHOW
		SearchTypeItem.BOOK -> TypologyEnum.BOOK_VARIANT
		else -> TypologyEnum.UNKNOWN
	}

/**
 * ALL yields null, and any other owner yields its value string.
 */
fun ownerValue(owner: ContentOwnerEnum): String? =
	if (owner == ContentOwnerEnum.ALL) null else owner.value
