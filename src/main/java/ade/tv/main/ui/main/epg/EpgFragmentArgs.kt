/*
 * Builds the EPG screen's navigation arguments from a Bundle. Both slug and channelSource are
 * required strings, and a missing key or a stored null raises IllegalArgumentException.
 */
package ade.tv.main.ui.main.epg

import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavArgs

@Keep
data class EpgFragmentArgs(
    val slug: String,
    val channelSource: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpgFragmentArgs {
            // Points the bundle at this class's loader before values are read from it.
            bundle.setClassLoader(EpgFragmentArgs::class.java.classLoader)
            val `__slug` : String?
            if (bundle.containsKey("slug")) {
                // A key that is present can still map to null, so presence and value are checked
                // separately.
                `__slug` = bundle.getString("slug")
                if (`__slug` == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val `__channelSource` : String?
            if (bundle.containsKey("channelSource")) {
                `__channelSource` = bundle.getString("channelSource")
                if (`__channelSource` == null) {
                    throw IllegalArgumentException("Argument \"channelSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelSource\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values were present and non-null.
            return EpgFragmentArgs(`__slug`, `__channelSource`)
        }
    }
}
