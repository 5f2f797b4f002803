/*
 * Merges the config download state and an image-cache flag into one ProgressState stream for the
 * splash screen. A MediatorLiveData watches both sources, and each change in either one runs
 * updateSplashState with the current value of the other. A config ERROR starts a new fetch after a
 * one-second wait instead of changing the state. Idle is posted only when the config is usable and
 * the flag is true, and the cache check then runs on the IO dispatcher.
 */
package ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthCheck
import app.config2.AppConfigSource
import app.loading.ProgressState
import com.sydarix.qub.common.configuration.ConfigState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel2.KoinViewModel
import app.annotation.Keep2

/*
 * Loads or fetches the app configuration and manages the image cache.
 */
@Keep2
abstract class BaseSplashViewModel(
    private val configService: AppConfigSource,
    private val shouldInvalidateImageCacheUseCase: AuthCheck,
) : KoinViewModel() {

    companion object

    /**
     * Kept so that each new fetch cancels the one before it.
     */
    private var fetchJob: Job? = null

    private val imageCacheFlag = MutableLiveData(false)
    private val uiState = MediatorLiveData<ProgressState>()

    private fun manageGlideCache() {
        viewModelScope.launch(Dispatchers.IO) {
            shouldInvalidateImageCacheUseCase.check()
        }
    }

    /**
     * A false flag posts nothing, so the last state stays in place; a true flag with an unusable
     * config gives Visible.
     */
    private fun updateSplashState(configReady: Boolean, invalidate: Boolean) {
        when {
            configReady && invalidate -> {
                uiState.postValue(ProgressState.Idle)
                manageGlideCache()
            }
            invalidate -> uiState.postValue(ProgressState.Visible)
        }
    }

    private fun isConfigUsable(configState: ConfigState?): Boolean {
        return configState == ConfigState.DOWNLOADED || configState == ConfigState.CACHED
    }

    fun getUiState(): LiveData<ProgressState> = uiState

    fun fetchOnlineConfiguration(withDelay: Boolean = false) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            if (withDelay) {
                delay(1000L)
            }

            configService.fetchConfig()
        }
    }

    fun setImageCacheInvalid(invalid: Boolean) {
        imageCacheFlag.postValue(invalid)
    }

    init {
        // Set directly rather than posted, so observers see Hiding before either source fires.
        uiState.value = ProgressState.Hiding
        uiState.addSource(configService.configLiveData) {
            if (it == ConfigState.ERROR) {
                fetchOnlineConfiguration(true)
            } else {
                updateSplashState(isConfigUsable(it), imageCacheFlag.value ?: false)
            }
        }
        // For example, a CACHED config plus a flag that turns true yields Idle.
        uiState.addSource(imageCacheFlag) {
            updateSplashState(
                isConfigUsable(configService.configLiveData.value), it
            )
        }
    }
}
