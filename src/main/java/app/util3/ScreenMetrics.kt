/*
 * Reads the display height and width in pixels from the application's resources on each access.
 */
package app.util3

import android.app.Application

class ScreenMetrics(
    private val application: Application,
) {

    val screenHeight: Int
        get() = application.resources.displayMetrics.heightPixels

    val screenWidth: Int
        get() = application.resources.displayMetrics.widthPixels
}
