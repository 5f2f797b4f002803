/*
 * Holds caption tracks and quality levels as observable pairs of a current index and a list, and
 * derives flags that are true only when a list is present and non-empty.
 */
package app.captions2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import annotations.Keep2
import captions.CaptionTrack
import quality.QualityLevel
import viewmodel2.KoinViewModel

@Keep2
class CaptionsViewModel : KoinViewModel() {

    val captionsLiveData = MutableLiveData<Pair<Int, List<CaptionTrack>>?>()
    val alternateLiveData = MutableLiveData<Pair<Int, List<QualityLevel>>?>()
    val captionsPresent = captionsLiveData.map { it?.second?.isNotEmpty() == true }
    val alternatePresent = alternateLiveData.map { it?.second?.isNotEmpty() == true }

    fun updateCaptions(
        currentCaptions: Int?,
        captions: List<CaptionTrack>?
    ) {
        // Needs both values and at least two tracks, then keeps just the first two; for example,
        // index 1 with three tracks publishes (1, first two), while a single track or a null index
        // publishes null, so captionsPresent becomes false.
        if (currentCaptions != null && captions != null && captions.size >= 2) {
            captionsLiveData.value = currentCaptions to captions.subList(0, 2)
        } else {
            captionsLiveData.value = null
        }
    }

}
