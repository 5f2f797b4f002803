package imagetarget

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Callbacks of an image request.
 */
interface Target2 {

    /**
     * Called when the request started.
     */
    @MainThread
    fun onStart(drawable: Drawable) {}

    /**
     * Called when the request completed with an error.
     */
    @MainThread
    fun onError(image: Drawable?) {}

    /**
     * Called when the request completed successfully.
     */
    @MainThread
    fun onSuccess(image: Drawable?) {}
}
