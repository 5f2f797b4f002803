/*
 * Puts an ImageView target on a software layer when an SVG picture arrives, and takes the layer
 * off when the load fails; other target types are left as they are.
 */
package svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/** A Picture draws only on a software layer: switches the target view to it once the SVG is ready. */
class SvgRequestListener : RequestListener<PictureDrawable> {
    /**
     * Clearing the layer on failure undoes a software layer that an earlier load left on the same
     * view.
     */
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean
    ): Boolean {
        (target as? ImageViewTarget<*>)?.view?.setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide go on and show the error drawable.
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        (target as? ImageViewTarget<*>)?.view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false lets Glide go on and set the drawable on the target.
        return false
    }
}
