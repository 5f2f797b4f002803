package titleqr

import androidx.lifecycle.LiveData
import viewmodel.SharedViewModel

/**
 * View model of a title-and-QR-code screen (fragment_sign_up, bound by TitleQrBinding): the title,
 * which the binding shows and also encodes as the QR code.
 */
abstract class TitleViewModel : SharedViewModel() {
    abstract val titleLiveData: LiveData<String?>
}
