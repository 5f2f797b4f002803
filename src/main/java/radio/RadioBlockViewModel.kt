/*
 * Loads a radio block by slug and exposes its image, title, description and segments as LiveData
 * mapped from that one source. load fetches through the use case on viewModelScope. On success it
 * sets the block, and otherwise it emits the exception as a screen event. getUpcomingSegments
 * builds a play queue from the loaded segments.
 */
package radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.ConsumableEvent
import app.feature.MoreMenuFeature
import app.content.model.getImageUrl
import features.FeatureChecker
import kotlinx.coroutines.launch
import usecase.GetEntityDetailsWithProgressionUseCase
import annotations.Keep

@Keep
class RadioBlockViewModel(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    featureFlagService: FeatureChecker
) : BaseViewModel() {

    val radioBlock = MutableLiveData<RadioBlockDto>()
    val imageUrl = radioBlock.map { it.images?.getImageUrl(AspectRatioIdentifier.LARGE) }
    val title: LiveData<String?> = radioBlock.map { it.label }
    val description: LiveData<String?> = radioBlock.map { it.description }
    val segments: LiveData<List<AudioDto>?> = radioBlock.map { it.segments }
    /**
     * The flag is read once, when the view model is built, so later flag changes are not seen.
     */
    private val featureEnabled = featureFlagService.isFeatureEnabled(MoreMenuFeature(TypologyEnum.AUDIO))

    fun getIsAudioEnabled(): Boolean {
        return featureEnabled
    }

    fun hasStreamableSegments(): Boolean {
        // Returns false when no block is loaded yet or the block has no segments.
        return segments.value?.any { it.streamable } ?: false
    }

    fun load(slug: String) {
        // If a block is already held, the fetch is skipped, even for a different slug.
        if (radioBlock.value == null) {
            viewModelScope.launch {
                val result = fetchRadioBlock(slug)
                if (result?.status == Status.SUCCESS) {
                    result.data?.let { radioBlock.value = it }
                } else {
                    // A null result also ends up here, which emits an event holding a null
                    // exception.
                    screenEvents.value = ConsumableEvent(result?.exception)
                }
            }
        }
    }

    // Segments activated after the given audio, with that audio first
    fun getUpcomingSegments(audioDto: AudioDto?): List<PlayableMedia> {
        // A null audio, or one with no activation time, keeps every segment; otherwise segments
        // with no time are dropped. For example, segments at 9:00, 10:00 and 11:00 with audio at
        // 10:00 give [audio, 11:00].
        return (
            segments.value?.filter { element ->
                audioDto?.activationDateTime == null || element.activationDateTime?.isAfter(audioDto.activationDateTime) == true
            } ?: emptyList()
            ).toMutableList().apply {
                audioDto?.let { first ->
                    add(0, first)
                }
            }
    }

    private suspend fun fetchRadioBlock(slug: String): CommonResult<RadioBlockDto?>? {
        return getEntityDetailsWithProgressionUseCase.execute<RadioBlockDto>(slug)?.let { CommonResult(it.status, it.data, it.exception) }
    }
}
