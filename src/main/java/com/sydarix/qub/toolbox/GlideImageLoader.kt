/*
 * Loads images into ImageViews with Glide. Every public loader funnels into loadImageInternal,
 * which returns early on a null view and hands URLs ending in .svg to loadSvg. Otherwise it builds
 * an RGB_565 request, adding a placeholder, downsampling and a transformation only when each is
 * given. The wrappers differ in the downsample strategy, in whether a transformation is applied,
 * and in whether a drawable resource or a URL is loaded. loadSvg keeps one lazily created helper
 * in a static field and reuses it across calls.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.leanback.widget.p1_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import imaging.ImageEffectTransformation
import svg.GlideRequests
import svg.SvgRequestListener

/**
 * The cast to GlideRequests throws if Glide.with returns a request manager of another type.
 */
fun loadSvg(context: Context, url: String, imageView: ImageView) {
    // Shared SVG loader, created on first use
    if (p1_2.e == null) {
        p1_2.e = p1_2(2)
    }
    val svgLoader = p1_2.e
    val requests = Glide.with(context) as GlideRequests
    svgLoader.d = requests.`as`(PictureDrawable::class.java).clone().listener(SvgRequestListener())
    val uri = Uri.parse(url)
    if (svgLoader.b != -1 && svgLoader.c != -1) {
        (svgLoader.d as RequestBuilder<*>).apply(RequestOptions().placeholder(svgLoader.b).error(svgLoader.c))
    }
    (svgLoader.d as RequestBuilder<*>).load(uri).into(imageView)
}

/**
 * The transformation is passed by name, so resourceId stays null and the URL path is used.
 */
fun loadImage(
    imageView: ImageView?,
    @DrawableRes placeholder: Int?,
    url: String?
) {
    loadImageInternal(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.AT_LEAST,
        transformation = ImageEffectTransformation(15,2)
    )
}

/**
 * The positional null fills resourceId, not transformation, which keeps its null default.
 */
fun loadImageWithDefaults(
    imageView: ImageView?,
    @DrawableRes placeholder: Int?,
    url: String?
) {

    loadImageInternal(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.AT_LEAST,
        null
    )
}

fun loadImageInternal(
    imageView: ImageView?,
    @DrawableRes placeholder: Int? = null,
    url: String?,
    strategy: DownsampleStrategy? = null,
    resourceId: Int? = null,
    transformation: Transformation<Bitmap>? = null
) {

    if(imageView==null) return

    // The suffix check is case sensitive, so a URL ending in .SVG goes through the bitmap request.
    // A non-null resourceId also takes priority over any SVG URL.
    if(resourceId==null && url!=null && url.endsWith(".svg")) {
        loadSvg(imageView.context, url, imageView)
        return
    }

    val gBuilder = (
            if( resourceId!=null){
                Glide.with(imageView.context).load(resourceId)
                    .format(DecodeFormat.PREFER_RGB_565)
                    ?: Glide.with(imageView.context).load(url)
                        .format(DecodeFormat.PREFER_RGB_565)
            }
            else
            Glide.with(imageView.context).load(url)
                .format(DecodeFormat.PREFER_RGB_565)
    )
    if (placeholder != null)
        gBuilder.placeholder(placeholder)
    if (strategy != null)
        gBuilder.downsample(strategy)
    if (transformation != null)
        gBuilder.apply(RequestOptions().transform(transformation))
    gBuilder.dontAnimate()


    gBuilder.into(imageView)
}


fun loadResourceImage(
    imageView: ImageView?,
    @DrawableRes placeholder: Int? = null,
    resourceId: Int?
) {
    loadImageInternal(
        imageView,
        placeholder,
        null,
        DownsampleStrategy.AT_LEAST,
        resourceId
    )
}


/**
 * Uses CENTER_INSIDE downsampling and leaves transformation at its null default.
 */
fun loadImageWithoutTransform(
    imageView: ImageView?,
    @DrawableRes placeholder: Int?,
    url: String?
) {
    loadImageInternal(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.CENTER_INSIDE
    )
}
