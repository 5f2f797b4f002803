/*
 * Relays a refresh signal from the remote config holder to the splash screen as LiveData. As soon
 * as the ViewModel is created, init starts collecting refreshFlow, and each emitted value goes to
 * imageCacheInvalidated.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import annotation.Keep
import app.auth3.AuthCheck
import app.config2.AppConfigSource
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import preferences.PreferencesStore
import remoteconfig.RemoteConfigHolder

@Keep
class SplashActivityViewModel(
    private val configService : AppConfigSource,
    private val firebaseRemoteConfigManager: RemoteConfigHolder,
    private val propertiesService : PreferencesStore,
    private val shouldInvalidateImageCacheUseCase: AuthCheck
    ) : BaseViewModel(), KoinComponent {

    private val configState = MutableLiveData<Any>()
    private val navigationState = MutableLiveData<Any>()
    val imageCacheInvalidated = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // postValue accepts values from any thread, but values posted in quick succession may
            // merge, so observers might see only the latest one.
            firebaseRemoteConfigManager.refreshFlow.collect { validated ->
                imageCacheInvalidated.postValue(validated)
            }
        }
    }
}
