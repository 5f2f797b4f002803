/*
 * Keeps the chosen region, read lazily from the stored session, and sends region changes through
 * the updater before publishing them on a LiveData that the adapter observes.
 */
package app.region

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.session.SessionStore
import app.region2.UserRegionUpdater
import app.region2.fromRegionCode
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.BaseViewModel
import kotlinx.coroutines.launch

public class UserRegionAdapterViewModel(
    private val updateAndSaveUserRegionUseCase: UserRegionUpdater,
    private val authenticationService: SessionStore
) : BaseViewModel() {

    private val userRegionLiveData = MutableLiveData<UserRegionEnum>()
    private var _selectedRegion: UserRegionEnum? = null
    val selectedRegion: UserRegionEnum
        get() {
            // The session is read only while no region is cached. If fromRegionCode gives null,
            // the lookup repeats on the next access and MONTREAL is returned meanwhile.
            _selectedRegion = if (_selectedRegion == null) {
                val regionCode = authenticationService.loadUserSession()?.userRegion
                fromRegionCode(regionCode)
            } else _selectedRegion
            return _selectedRegion ?: UserRegionEnum.MONTREAL
        }

    fun getUserRegionLiveData() = userRegionLiveData

    fun updateUserRegion(userRegionEnum: UserRegionEnum) {
        viewModelScope.launch {
            updateAndSaveUserRegionUseCase.updateRegion(userRegionEnum)
            // This is set only after updateRegion returns, on the main thread used by
            // viewModelScope, so observers fire only for a completed update. An exception from
            // updateRegion skips it.
            getUserRegionLiveData().value = userRegionEnum
        }
    }
}
