/*
 * Registers with Glide a decoder that turns an InputStream into a PictureDrawable by parsing it as
 * SVG and rendering it to a Picture. Being appended, it comes after the decoders Glide already has
 * for these types.
 */
package svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** Lets Glide decode an SVG stream into a PictureDrawable, the type GlideImageLoader asks for. */
class SvgModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(InputStream::class.java, PictureDrawable::class.java, SvgDecoder())
    }

    /**
     * Glide modules declared in the manifest are not read; only what this module registers
     * applies.
     */
    override fun isManifestParsingEnabled() = false

    private class SvgDecoder : ResourceDecoder<InputStream, PictureDrawable> {
        /**
         * Accepts every stream, so a stream that is not SVG reaches decode and fails when it is
         * parsed.
         */
        override fun handles(source: InputStream, options: Options) = true

        /**
         * Width and height are not used, so the picture keeps the size the SVG declares.
         */
        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<PictureDrawable> {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(PictureDrawable(svg.renderToPicture()))
        }
    }
}
