/*
 * Base view model holding a SingleLiveEvent of ViewEvent values and a MutableLiveData of any
 * nullable result.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent

abstract class SharedViewModel : ViewModel() {

    val events = SingleLiveEvent<ViewEvent>()
    val results = MutableLiveData<Any?>()
}
