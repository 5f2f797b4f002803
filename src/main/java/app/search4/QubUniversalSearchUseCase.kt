/*
 * Runs one content search across SOURCE feeds, stories, channels, videos, video shows, audio,
 * audio shows and book variants, then sorts the returned items by runtime type into the lists of a
 * universal search response. search calls the provider and checks the result, and only on success
 * hands the list to toUniversalResponse. Unlike the list searches in this package, it passes no
 * owner.
 */
package app.search4

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.search3.UniversalSearch
import search3.ContentSearch
import search3.TypologySubTypology

class QubUniversalSearchUseCase(
	private val qubSearchProvider : ContentSearch
) : UniversalSearch  {

	private fun toUniversalResponse(data: List<ContentDto>) : UniversalSearchResponse {
		// Video parents are split by subTypology, and one with any other subtypology lands in none
		// of the four lists; for example, one MOVIE item and one SHOW item give one entry each in
		// videoParentMovies and videoParentShows.
		val showVideos = data.filterIsInstance<VideoParentDto>().filter{ it.subTypology == VideoParentSubTypologyEnum.SHOW }
		val movieVideos = data.filterIsInstance<VideoParentDto>().filter{ it.subTypology == VideoParentSubTypologyEnum.MOVIE }
		val performanceVideos = data.filterIsInstance<VideoParentDto>().filter{ it.subTypology == VideoParentSubTypologyEnum.PERFORMANCE }
		val documentariesVideos = data.filterIsInstance<VideoParentDto>().filter{ it.subTypology == VideoParentSubTypologyEnum.DOCUMENTARY }
		// Items of any type not filtered here are dropped, and an empty input yields a response
		// whose lists are all empty.
		val channels = data.filterIsInstance<ChannelDto>()
		val videos = data.filterIsInstance<VideoDto>()
		val feeds = data.filterIsInstance<FeedDto>()
		val stories = data.filterIsInstance<StoryDto>()
		val audioContent = data.filterIsInstance<AudioDto>()
		val audioShowContent = data.filterIsInstance<AudioShowDto>()
		val books = data.filterIsInstance<BookDto>()

		return UniversalSearchResponse(
			feeds = feeds,
			stories = stories,
			channels = channels,
			videoParentShows = showVideos,
			videoParentMovies = movieVideos,
			videoParentDocumentaries = documentariesVideos,
			videoParentPerformances = performanceVideos,
			videos = videos,
			audios = audioContent,
			audioShows = audioShowContent,
			books = books)
	}

	override suspend fun search(searchCriteria: String) : CommonResult<UniversalSearchResponse> {
		val res = qubSearchProvider.search(listOf(
					TypologySubTypology(TypologyEnum.FEED.value, FeedSubTypologyEnum.SOURCE.value),
					TypologySubTypology(TypologyEnum.STORY.value),
					TypologySubTypology(TypologyEnum.CHANNEL.value),
					TypologySubTypology(TypologyEnum.VIDEO.value),
					TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),
					TypologySubTypology(TypologyEnum.AUDIO.value),
					TypologySubTypology(TypologyEnum.AUDIO_SHOW.value),
					TypologySubTypology(TypologyEnum.BOOK_VARIANT.value)),
				searchCriteria,
				5)
		val data = res?.data
		// A null provider result leaves data null, so a null result, an ERROR status and missing
		// data all map to an error result; any other status that carries data counts as success.
		return if (res?.status == Status.ERROR || data == null )
			CommonResult.error()
		else
		 	CommonResult.success(toUniversalResponse(data))
	}

	companion object

}
