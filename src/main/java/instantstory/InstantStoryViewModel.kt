/*
 * Loads an instant story by slug and exposes it as LiveData. fetchInstantStory raises the dialog
 * event and launches the load in viewModelScope. It lowers the dialog when the load returns, then
 * publishes the story on success or sends the exception as a consumable screen event otherwise.
 * The running job is cancelled in onCleared.
 */
package instantstory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.AppConfigSource
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.ConsumableEvent
import dialog.ExclusiveContentDialogService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import usecase.GetEntityDetailsUseCase

class InstantStoryViewModel(
    private val getEntityDetailsUseCase: GetEntityDetailsUseCase,
    private val configService: AppConfigSource,
    exclusiveContentDialogService: ExclusiveContentDialogService,
) : BaseViewModel(exclusiveContentDialogService) {

    private val storyLiveData = MutableLiveData<InstantStoryDto>()
    /**
     * Kept so onCleared can cancel a fetch still in flight.
     */
    private var fetchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        fetchJob?.cancel()
    }

    fun fetchInstantStory(slug: String) {
        // After a successful load, later calls return at once. A failure stores nothing, so the
        // next call loads again.
        if (storyLiveData.value == null) {
            dialogEvents.value = true
            fetchJob = viewModelScope.launch {
                val instantStoryResult = loadInstantStory(slug)
                dialogEvents.value = false
                // A null result falls into else and emits an event holding a null exception. A
                // SUCCESS with null data emits nothing.
                when (instantStoryResult?.status) {
                    Status.SUCCESS -> instantStoryResult.data?.let { storyLiveData.value = it }
                    else -> screenEvents.value = ConsumableEvent(instantStoryResult?.exception)
                }
            }
        }
    }

    private suspend fun loadInstantStory(slug: String): CommonResult<InstantStoryDto>? = getEntityDetailsUseCase.getEntityDetails(
        EntityDetailsParams(
            slug = slug,
        )
    )

    fun getStory(): LiveData<InstantStoryDto> = storyLiveData

    fun getPlatformKey(): String = configService.accessConfig.baseUrl

}
