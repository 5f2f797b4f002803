/*
 * Builds a map of the SIM operator's mobile country code, network code and network name from a
 * TelephonyManager.
 */
package device.info

import android.telephony.TelephonyManager

fun getCarrierInfo(telephonyManager: TelephonyManager): Map<String, String> {
    val infoMap = HashMap<String, String>()

    val networkOperator: String = telephonyManager.simOperator
    val networkOperatorName: String = telephonyManager.simOperatorName ?: ""

    var mobileCountryCode = ""
    // The operator string is the country code followed by the network code, so "31026" gives
    // country "310" and network "26"; an empty operator leaves both codes empty.
    val mobileNetworkCode = if (networkOperator.isNotEmpty()) {
        mobileCountryCode = networkOperator.substring(0, 3)
        networkOperator.substring(3, networkOperator.length)
    } else ""

    infoMap["MOBILE_COUNTRY_CODE"] = mobileCountryCode
    infoMap["MOBILE_NETWORK_CODE"] = mobileNetworkCode
    infoMap["MOBILE_NETWORK_NAME"] = networkOperatorName

    return infoMap
}
