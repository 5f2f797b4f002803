/*
 * Runs a device sign-in screen: it fetches auth data with a user code, shows that code and a URL,
 * and polls the auth service until it reports success. Fetched data goes into authDataLive, and an
 * observer on it either publishes the code and URL and starts polling, or masks the code when the
 * data is null. A successful fetch also starts a ten-minute timer that restarts the flow, and a
 * failed fetch restarts after one second. The service reports success through onAuthSuccess, which
 * stops polling and posts a navigation event.
 */
package app.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.OttAuthenticationService
import webauth.WebAuthUrlUseCase
import app.loading.LoadingState
import app.navigation.PrimaryDestination
import app.navigation.SecondaryDestination
import com.sydarix.qub.common.Status
import com.sydarix.qub.connect.service.ott.model.AuthData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import viewmodel2.KoinViewModel
import app.auth.listener.AuthCallback
import timber.log.Timber
import annotations.Keep2

@Keep2
class SignInVm(
    private val tvAuthService: OttAuthenticationService,
    getWebAuthUrlUseCase: WebAuthUrlUseCase
) : KoinViewModel(), AuthCallback {
    private var loadJob: Job? = null
    private var verificationJob: Job? = null
    private var expiryJob: Job? = null
    val state = MutableLiveData<LoadingState>(LoadingState.Dismissed)
    val authUrl = getWebAuthUrlUseCase.execute()
    private val maskedCode = "••••••"
    private val userCodeLive = MediatorLiveData<String>()
    private val authDataLive = MutableLiveData<AuthData?>()
    private val authUrlLive = MediatorLiveData<String>()

    val userCodeLiveData: LiveData<String> get() = userCodeLive
    val authUrlLiveData: LiveData<String> get() = authUrlLive

    init {
        // Null is set each time a load starts or everything is cancelled, so the code shows as
        // bullets until new data arrives.
        userCodeLive.addSource(authDataSource) {
            if (it != null) {
                userCodeLive.postValue(it.userCode)
                authUrlLive.postValue(authUrl)
                launchVerification(it)
            } else {
                showMaskedCode()
            }
        }
        tvAuthService.registerTokenListener(this)
    }

    private val authDataSource: LiveData<AuthData?> get() = authDataLive

    /**
     * Checks once at once, then every interval seconds until the job is cancelled; an interval of
     * 5 gives checks at about 0, 5 and 10 seconds. An earlier job is not cancelled here, but
     * loadAuthData cancels it before new data can arrive.
     */
    private fun launchVerification(authData: AuthData) {
        Timber.i("launchVerification authData=$authData")
        verificationJob = viewModelScope.launch {
            if (!isActive) return@launch
            tvAuthService.checkAuthState(authData)
            while (true) {
                delay(TimeUnit.SECONDS.toMillis(authData.interval))
                if (!isActive) break
                tvAuthService.checkAuthState(authData)
            }
        }
    }

    private fun loadAuthData(shouldNavigateToHome: Boolean) {
        cancelVerification()
        state.value = LoadingState.Shown
        authDataLive.value = null
        loadJob = viewModelScope.launch {
            val result = tvAuthService.fetchAuthData()
            when (result.status) {
                Status.SUCCESS -> {
                    state.value = LoadingState.Hidden
                    authDataLive.postValue(result.data)
                    Timber.i("verificationUrl=${result.data?.verificationUrl}")
                    if (shouldNavigateToHome)
                        events.postValue(PrimaryDestination)
                    // Restarts the sign-in once ten minutes have passed
                    expiryJob = viewModelScope.launch {
                        var totalTime = 0L
                        val expiredTime = TimeUnit.MINUTES.toSeconds(10)
                        // Counts 600 one-second ticks, so restart runs about ten minutes after a
                        // successful fetch unless cancelAll cancels this job first.
                        while (isActive && expiredTime > totalTime) {
                            delay(TimeUnit.SECONDS.toMillis(1))
                            totalTime++
                        }
                        restart()
                    }
                }

                Status.ERROR -> {
                    // A lasting error therefore retries about once a second, each retry going
                    // through restart.
                    delay(1000L)
                    restart()
                }

                else -> {
                }
            }
        }
    }

    private fun showMaskedCode() {
        userCodeLive.postValue(maskedCode)
    }

    private fun cancelVerification() {
        Timber.i("cancelVerification")
        verificationJob?.cancel()
        verificationJob = null
    }

    /**
     * Often called from inside loadJob or expiryJob; cancelAll cancels that calling job, but
     * reloadAuthData still runs because no suspension point lies between them. Passing true makes
     * the next successful fetch post PrimaryDestination.
     */
    fun restart() {
        cancelAll()
        reloadAuthData(true)
    }

    fun cancelAll() {
        showMaskedCode()
        authDataLive.value = null
        loadJob?.cancel()
        verificationJob?.cancel()
        expiryJob?.cancel()
        loadJob = null
        verificationJob = null
        expiryJob = null
    }

    fun reloadAuthData(shouldNavigateToHome: Boolean = false) {
        loadAuthData(shouldNavigateToHome)
    }

    /**
     * Stops polling only; expiryJob keeps running until cancelAll runs or the view model scope
     * ends.
     */
    override fun onAuthSuccess() {
        cancelVerification()
        events.postValue(SecondaryDestination)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener registered in init, so the service stops calling back into this
        // cleared view model.
        tvAuthService.clearTokenListener()
    }

    companion object {
        const val CODE_LENGTH = 8
    }
}
