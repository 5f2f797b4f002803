package imagetarget

import android.view.View

/**
 * A Target2 that exposes the view showing the image; its callbacks default to no-ops.
 */
interface ViewTarget<T : View> : Target2 {

    /**
     * Return the [View] that will display the image.
     */
    val view: T
}
