package toggle

import androidx.lifecycle.LiveData
import viewmodel.SharedViewModel

/**
 * View model of a two-choice screen (fragment_welcome, bound by ToggleRowBinding): whether the
 * second choice shows, and what a click on each choice does.
 */
abstract class ToggleViewModel : SharedViewModel() {
    abstract val visibility: LiveData<Boolean>

    abstract fun onFirstClick()

    abstract fun onSecondClick()
}
