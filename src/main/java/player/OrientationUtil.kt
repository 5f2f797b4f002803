/*
 * Classifies device angles in degrees as portrait or landscape using the shared ranges, and reads
 * or sets an activity's requested orientation. setLandscape sets user landscape, which is the
 * value isLandscapeLocked checks for.
 */
package player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings

object OrientationUtil {

    /**
     * A null base URL gives an empty string; otherwise the ppid parameter is appended.
     */
    fun buildVideoAdUrl(videoAdBaseUrl: String?, anonymousId: String?) : String =
        videoAdBaseUrl?.plus("&ppid=$anonymousId") ?: ""


    fun setReverseLandscape(activity: Activity?) {
        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    fun setLandscape(activity: Activity?) {
        activity?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
    }

    fun isAutoRotateEnabled(activity: Activity?): Boolean {
        val contentResolver = activity?.contentResolver
        return Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    /**
     * The ranges are inclusive: 85 and 270 count as landscape, while 120 matches neither this nor
     * isPortrait.
     */
    fun isLandscape(orientation: Int): Boolean =
        orientation in nearNinetyRange || orientation in nearTwoSeventyRange

    fun isLandscapeLocked(activity: Activity?): Boolean =
        activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE


    fun isPortrait(orientation: Int): Boolean =
        orientation in nearZeroRange || orientation in nearThreeSixtyRange || orientation in nearUpsideDownRange


    /**
     * A null default falls back to setReverseLandscape. A non-null default is applied as it is.
     */
    fun applyDefaultOrientation(activity: Activity?, defaultScreenOrientation: Int?) {
        defaultScreenOrientation?.also {
            activity?.requestedOrientation = it
        } ?: setReverseLandscape(activity)
    }
}
