package navargs

import android.os.Bundle

/**
 * Helpers for the navigation arguments classes.
 */
object ArgsHelper {
    /**
     * Sets [bundle]'s class loader to that of [argsClass] and tells whether [key] is in it.
     * [bundleName] names the bundle in the message when it is null.
     */
    @JvmStatic
    fun hasRequiredArgument(bundle: Bundle?, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "$bundleName is null" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
