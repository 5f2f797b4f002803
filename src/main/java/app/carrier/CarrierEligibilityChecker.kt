/*
 * Passes the mcc, mnc and mnn values straight to the injected carrier validator and returns its
 * result unchanged, null included.
 */
package app.carrier

import app.media.api.CarrierChecker
import app.user.UserUseCase
import com.sydarix.qub.common.CommonResult

class CarrierEligibilityChecker(
    private val userProvider: CarrierChecker
) : UserUseCase {

    override suspend fun checkCarrierEligibility(
        mcc: String,
        mnc: String,
        mnn: String
    ): CommonResult<Boolean>? {
        return userProvider.validateCarrier(mcc, mnc, mnn)
    }
}
