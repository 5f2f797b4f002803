/*
 * Holds deep-link state in LiveData holders. Only embed events are exposed, as a read-only
 * LiveData backed by a private mutable holder; navigation, error, loading and message holders stay
 * private to this class.
 */
package app.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.DeepLinkRepository

class DeepLinkViewModel(
    private val getDeepLinkUseCase: DeepLinkRepository,
) : ViewModel() {
    private val navigationEvents: MutableLiveData<NavigationEvent?> = MutableLiveData()
    private val _embedEvents = MutableLiveData<EmbedEvents>()

    val embedEvents: LiveData<EmbedEvents>
        get() = _embedEvents
    private val errorEvents: MutableLiveData<PlayerErrorEvent?> = MutableLiveData()
    private val loadingState = MutableLiveData<Boolean>()
    private val messageEvents = MutableLiveData<Message>()
}
