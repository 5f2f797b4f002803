package userdata

import app.api.user.MobileNetworkApi
import app.auth.session.SessionStore
import app.media.api.CarrierChecker
import com.sydarix.qub.api.user.model.MobileNetworkUpdateRequestDto
import com.sydarix.qub.common.CommonResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the device's mobile network (country code, network code and name) for the signed-in user
 * to the user service; the carrier is eligible when the service accepts it.
 */
class RemoteCarrierChecker(
    private val service: MobileNetworkApi,
    private val sessionStore: SessionStore
) : CarrierChecker {
    override suspend fun validateCarrier(mcc: String, mnc: String, mnn: String): CommonResult<Boolean> {
        val userId = sessionStore.loadUserSession()?.uuid ?: return CommonResult.error()
        return try {
            withContext(Dispatchers.IO) {
                val response = service.updateMobileNetwork(userId, MobileNetworkUpdateRequestDto(mcc, mnc, mnn))
                if (response.isSuccessful) CommonResult.success(true) else CommonResult.error(Exception(response.message()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
