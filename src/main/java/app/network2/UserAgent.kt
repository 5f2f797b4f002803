/*
 * Joins the parts as prefix/version, then the HTTP agent and the device type's capitalizedValue(),
 * separated by single spaces, e.g. "App/1.2 Agent X".
 */
package app.network2

import app.content3.capitalizedValue
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

fun buildUserAgent(prefixUserAgent: String, versionName: String, httpAgent: String, deviceTypeEnum: DeviceTypeEnum): String {
    val deviceType = deviceTypeEnum.capitalizedValue()

    return  buildString {
        append(prefixUserAgent)
            .append("/")
            .append(versionName)
            .append(" ")
            .append(httpAgent)
            .append(" ")
            .append(deviceType)
    }
}
