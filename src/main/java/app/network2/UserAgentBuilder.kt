/*
 * Builds the user agent on each call from the installed version name, the JVM http.agent property,
 * the prefix and the device type, then passes them to buildUserAgent.
 */
package app.network2

import android.content.Context
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import network.TextBuilder

class UserAgentBuilder internal constructor(
    private val context: Context,
    private val prefixUserAgent: String,
    private val deviceType: DeviceTypeEnum
) : TextBuilder {
    companion object {

    }

    override fun build(): String {
        val packageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val httpAgent = System.getProperty("http.agent") ?: ""

        // A package without a version name makes this throw a NullPointerException.
        return buildUserAgent(prefixUserAgent, versionName!!, httpAgent, deviceType)
    }
}
