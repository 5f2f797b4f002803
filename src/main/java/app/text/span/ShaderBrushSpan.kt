/*
 * Text span that paints characters with a Compose ShaderBrush at a given alpha, building the
 * shader for the size passed to setSize and reusing it while that size stays the same. Until a
 * size is set, only the alpha is applied.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import textpaint.TextPaintExtensions
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class ShaderBrushSpan(private val shaderBrush: ShaderBrush, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    private var cachedShader: Pair<Size, Shader>? = null

    private var size: Size = Size.Unspecified

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        TextPaintExtensions.setAlpha(textPaint, alpha)
        if (size == Size.Unspecified) {
            return
        }

        val shader = cachedShader?.let { (cachedSize, cachedShader) ->
            if (cachedSize == size) {
                cachedShader
            } else {
                null

            }
        } ?: shaderBrush.createShader(size)



        textPaint.shader = shader
        // Overwritten on every draw, so a size change replaces the old shader with the new one.
        cachedShader = size to shader
    }
}
