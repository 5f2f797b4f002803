package app.user

import com.sydarix.qub.common.CommonResult

/** The user use case that CarrierEligibilityChecker implements: whether the mobile carrier (MCC, MNC, name) is eligible. */
interface UserUseCase {
    suspend fun checkCarrierEligibility(mcc: String, mnc: String, mnn: String): CommonResult<Boolean>?
}
