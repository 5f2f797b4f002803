/*
 * Media route button whose remote indicator drawable can be tinted and whose clicks an auth
 * callback can block. The constructor loads the drawable from the MediaRouter theme and installs
 * it. The overridden setter keeps a reference, so setIndicatorTint acts on the current drawable.
 * performClick consults the listener before handing the click to the superclass.
 */
package com.sydarix.googlecast.mediaroute

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.annotation.ColorInt
import androidx.mediarouter.app.MediaRouteButton
import app.auth.callback.AuthStateCallback
import androidx.core.graphics.drawable.DrawableCompat
import com.sydarix.tvaplus.R

class ColorableMediaRouteButton : MediaRouteButton {
    /**
     * Properties declared below are initialised after the super constructor and before this body,
     * so the field is assigned here explicitly.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        val drawable = loadRemoteIndicatorDrawable(context)
        remoteIndicatorDrawable = drawable
        if (drawable != null) {
            setRemoteIndicatorDrawable(drawable)
        }
    }

    constructor(ctx: Context) : this(ctx, null)

    private var unauthorizedListener: AuthStateCallback? = null

    private var remoteIndicatorDrawable: Drawable? = null

    private fun loadRemoteIndicatorDrawable(ctx: Context): Drawable? {
        val cWrapper = ContextThemeWrapper(ctx, R.style.Theme_MediaRouter)
        // Reads externalRouteEnabledDrawable from the wrapped theme's mediaRouteButtonStyle; the
        // TypedArray must be recycled once the read is done.
        val typedArray: TypedArray = cWrapper.obtainStyledAttributes(null, R.styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0)
        val drawable: Drawable? = typedArray.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable)
        typedArray.recycle()
        return drawable
    }

    fun setIndicatorTint(@ColorInt color: Int) {
        remoteIndicatorDrawable?.let { DrawableCompat.setTint(it, color) }
    }

    override fun performClick(): Boolean {
        // If a listener is set and not ready, the click is swallowed: the listener is reset and
        // false is returned, so the superclass handler never runs.
        return if (unauthorizedListener != null && !unauthorizedListener!!.isReady()) {
            unauthorizedListener?.reset()
            false
        } else super.performClick()
    }

    override fun setRemoteIndicatorDrawable(drawable: Drawable?) {
        remoteIndicatorDrawable = drawable
        super.setRemoteIndicatorDrawable(drawable)
    }

    fun setUnauthorizedListener(unAuthorizedListener: AuthStateCallback){
        unauthorizedListener = unAuthorizedListener
    }

    companion object
}
