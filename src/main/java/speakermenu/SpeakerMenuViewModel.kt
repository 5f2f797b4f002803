/*
 * Exposes speaker-menu data to the UI as LiveData fed by flows from the speaker item provider.
 * Construction launches one collector per flow in viewModelScope, each copying every emission into
 * its MutableLiveData, and then starts the provider in that same scope. Clearing the ViewModel
 * disposes the provider, while the collectors end with viewModelScope.
 */
package speakermenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.launch
import app.speaker.AvailableSpeakerItemProvider
import usecase.ChangeSpeakerUseCase
import usecase.ShouldDismissSpeakerMenuUseCase
import androidx.annotation.Keep as n_2

@n_2
class SpeakerMenuViewModel(
    private val speakerItemService: AvailableSpeakerItemProvider,
    private val changeSpeakerUseCase: ChangeSpeakerUseCase,
    private val shouldDismissSpeakerMenuUseCase: ShouldDismissSpeakerMenuUseCase,
    private val authenticationService: SessionStore,
) : ViewModel() {


    /**
     * Each private MutableLiveData is written only by its collector and published read-only
     * through the property beside it.
     */
    private val _activeSpeaker = MutableLiveData<SpeakerItem?>()
    val activeSpeaker: LiveData<SpeakerItem?> = _activeSpeaker
    private val _availableSpeakers = MutableLiveData<List<SpeakerItem>>()
    val availableSpeakers: LiveData<List<SpeakerItem>> = _availableSpeakers
    private val _castRouteDiscovery = MutableLiveData<Boolean>()
    val castDiscovery: LiveData<Boolean> = _castRouteDiscovery

    private val _availableSpeakersStateViewModelState = MutableLiveData<ViewModelState>()
    val availableSpeakersState: LiveData<ViewModelState> = _availableSpeakersStateViewModelState
    private val _activeSpeakerStateViewModelState = MutableLiveData<ViewModelState>()
    val activeSpeakerState: LiveData<ViewModelState> = _activeSpeakerStateViewModelState

    private val _castRouteDiscoveryStateViewModel = MutableLiveData<ViewModelState>()
    val discoveryState: LiveData<ViewModelState> = _castRouteDiscoveryStateViewModel

    /**
     * The collectors are launched before the provider is started, and both run in viewModelScope.
     */
    init {
        observeAll()
        speakerItemService.start(viewModelScope)
    }

    private fun observeAll() {
        observeAvailableSpeakers()
        observeActiveSpeaker()
        observeCastRoutesDiscovery()
    }

    private fun observeActiveSpeaker() {
        viewModelScope.launch {
            // Null emissions are also stored, so observers see when no speaker is active;
            // assigning value requires the main thread, which viewModelScope's main dispatcher
            // supplies.
            speakerItemService.getCurrentSpeaker().collect {
                _activeSpeaker.value = it
            }
        }
    }

    private fun observeAvailableSpeakers() {
        viewModelScope.launch {
            speakerItemService.getSpeakers().collect {
                _availableSpeakers.value = it
            }
        }
    }

    private fun observeCastRoutesDiscovery() {
        viewModelScope.launch {
            // The Boolean from getAvailable is stored as-is, with no mapping applied.
            speakerItemService.getAvailable().collect {
                _castRouteDiscovery.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the provider started in init; viewModelScope is cancelled on clear as well,
        // which stops the three collectors.
        speakerItemService.dispose()
    }
}
