/*
 * Turns a navigation Bundle back into arguments for the fullscreen player, with the same defaults
 * the constructor uses for each optional key. fromBundle is the only entry point: it reads each
 * key in turn, then hands the values to the data class constructor. Only the trackUUID key is
 * required, and its value may still be null.
 */
package app.fullscreen

import android.os.Bundle
import android.os.Parcelable
import annotation.Keep
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.player.ShufflePlayStatus
import java.io.Serializable

@Keep
data class FullscreenPlayerFragmentArgs(
    val trackUUID: String?,
    val shouldAutoPlay: Boolean = true,
    val inDownloadOnlyMode: Boolean = false,
    val shufflePlayStatus: ShufflePlayStatus = ShufflePlayStatus.NONE,
    val liveMode:Boolean = false
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullscreenPlayerFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal the
            // ShufflePlayStatus value with this app's classes.
            bundle.classLoader = FullscreenPlayerFragmentArgs::class.java.classLoader
            val trackUUID: String?
            if (bundle.containsKey("trackUUID")) {
                trackUUID = bundle.getString("trackUUID")
            } else {
                // The key must exist even when it maps to null, so a missing key throws here
                // instead of falling back to a default.
                throw IllegalArgumentException("Required argument \"trackUUID\" is missing and does not have an android:defaultValue")
            }
            val shouldAutoPlay: Boolean = if (bundle.containsKey("shouldAutoPlay")) {
                bundle.getBoolean("shouldAutoPlay")
            } else {
                true
            }
            val inDownloadOnlyMode: Boolean = if (bundle.containsKey("inDownloadOnlyMode")) {
                bundle.getBoolean("inDownloadOnlyMode")
            } else {
                false
            }
            val shufflePlayStatus: ShufflePlayStatus = if (bundle.containsKey("shufflePlayStatus")) {
                // This checks the class, not the stored value, so every call takes the same
                // branch, and the else branch throws only if ShufflePlayStatus implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(ShufflePlayStatus::class.java) || Serializable::class.java.isAssignableFrom(
                        ShufflePlayStatus::class.java)
                ) {
                    // A key that is present but holds null throws, while a key that is missing
                    // falls back to NONE.
                    bundle.get("shufflePlayStatus") as ShufflePlayStatus? ?: throw IllegalArgumentException(
                        "Argument \"shufflePlayStatus\" is marked as non-null but was passed a null value.")
                }
                else {
                    throw UnsupportedOperationException(ShufflePlayStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            else ShufflePlayStatus.NONE
            val liveMode: Boolean = if (bundle.containsKey("liveMode")) {
                bundle.getBoolean("liveMode")
            } else {
                false
            }

            return FullscreenPlayerFragmentArgs(
                trackUUID,
                shouldAutoPlay,
                inDownloadOnlyMode,
                shufflePlayStatus,
                liveMode
            )
        }
    }
}
