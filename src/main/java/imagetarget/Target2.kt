package imagetarget

import android.graphics.drawable.Drawable
import h1.k0_2

/**
 * Callbacks of an image request.
 */
interface Target2 {

    /**
     * Called when the request started.
     */
    @k0_2
    fun onStart(drawable: Drawable) {}

    /**
     * Called when the request completed with an error.
     */
    @k0_2
    fun onError(image: Drawable?) {}

    /**
     * Called when the request completed successfully.
     */
    @k0_2
    fun onSuccess(image: Drawable?) {}
}
