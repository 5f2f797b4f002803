package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.n0_2
import livedata.SingleLiveEvent

/**
 * Base for view models that expose an event stream and a results holder.
 */
abstract class SharedViewModel : ViewModel() {

    val events = SingleLiveEvent<ViewEvent>()
    val results = n0_2()
}
