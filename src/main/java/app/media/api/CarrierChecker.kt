/*
 * Declares a suspending carrier check over three string codes, returning a CommonResult-wrapped
 * Boolean.
 */
package app.media.api

import com.sydarix.qub.common.CommonResult

interface CarrierChecker {
    suspend fun validateCarrier(mcc: String, mnc: String, mnn: String) : CommonResult<Boolean>
}
