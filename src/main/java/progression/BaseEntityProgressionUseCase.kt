/*
 * Fills playback progress into fetched content. process dispatches on the runtime type of its
 * argument. A single video gets its progress fetched and written straight into the DTO. Parents,
 * shows, lists, radio blocks and any other item first gather their nested contents into one list.
 * That list is then passed, with the ProgressionApi, to updateProgressions. Subclasses call
 * process after fetching, so the caller's objects carry the progress.
 */
package progression

import com.sydarix.qub.common.media.dto.AudioSeasonDto
import com.sydarix.qub.common.media.dto.AudioShowDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import qub.progression.ProgressionApi
import app.progression.updateProgressions

abstract class BaseEntityProgressionUseCase(
    private val progressionUseCase: ProgressionApi
) {
    /**
     * Replaces each video or audio season with the contents of all its episode lists and keeps
     * videos as they are. Every other type is dropped, and so is a season whose episodesLists is
     * null. Example: a video season with two lists of 3 episodes, then a video, then an audio
     * show, gives 7 items.
     */
    private fun toFlatContentList(contentList: List<ContentDto>): List<ContentDto> {
        val contents = mutableListOf<ContentDto>()
        for (content in contentList) {

            if (content is VideoSeasonDto) {
                content.episodesLists?.forEach {
                    contents.addAll(it.contents)
                }
            }

            if (content is VideoDto) {
                contents.add(content)
            }
            if (content is AudioSeasonDto) {
                content.episodesLists?.forEach {
                    contents.addAll(it.contents)
                }
            }
        }
        return contents
    }

    /**
     * The list's own contents are passed as they are, without flattening seasons.
     */
    private suspend fun processContentList(contentListDto: ContentListDto) {
        updateProgressions(progressionUseCase, contentListDto.contents)
    }

    /**
     * Fallback for any other type: concatenates every nested content list, without flattening.
     */
    private suspend fun processContentItem(contentDto: ContentDto) {
        val contentList = mutableListOf<ContentDto>()
        contentDto.listOfContentList.forEach {
            contentList.addAll(it.contents)
        }
        updateProgressions(progressionUseCase, contentList)
    }

    /**
     * If there is no progression or no data, progress is set to 0.0, overwriting any earlier
     * value.
     */
    private suspend fun updateProgressionForVideo(videoDto: VideoDto) {
        videoDto.progress =
            progressionUseCase.getProgression(videoDto.id)?.data?.progress ?: 0.0
    }

    private suspend fun processVideoParent(videoParentDto: VideoParentDto) {
        processSeasonContents(
            videoParentDto.seasons?.contents,
            videoParentDto.associatedEntities
        )
    }

    private suspend fun processAudioShow(audioShowDto: AudioShowDto) {
        processSeasonContents(
            audioShowDto.seasons?.contents,
            audioShowDto.associatedEntities
        )
    }

    private suspend fun processSeasonContents(
        seasonsContents: List<ContentDto>?,
        associatedEntities: List<ContentListDto>
    ) {
        // toMutableList makes a copy, so the addAll below never changes the DTO's own season list.
        val allSeasonNested = seasonsContents?.toMutableList() ?: mutableListOf()

        val allAssociatedEntities = mutableListOf<ContentDto>()
        associatedEntities.forEach {
            allAssociatedEntities.addAll(it.contents)
        }

        // Associated entities come after the seasons. Only seasons and videos survive the
        // flattening step.
        allSeasonNested.addAll(allAssociatedEntities)
        updateProgressions(progressionUseCase, toFlatContentList(allSeasonNested))
    }

    /**
     * When segments is null, updateProgressions is not called at all.
     */
    private suspend fun processRadioBlock(radioBlockDto: RadioBlockDto) {
        radioBlockDto.segments?.let {
            updateProgressions(progressionUseCase, it)
        }
    }

    /**
     * The branches are checked from top to bottom. An object matching more than one type takes the
     * first matching branch, and anything unmatched falls to processContentItem.
     */
    suspend fun <T : ContentDto> process(data: T) {
        when (data) {
            is VideoDto -> updateProgressionForVideo(data)
            is VideoParentDto -> processVideoParent(data)
            is ContentListDto -> processContentList(data)
            is AudioShowDto -> processAudioShow(data)
            is RadioBlockDto -> processRadioBlock(data)
            else -> processContentItem(data)
        }
    }
}
