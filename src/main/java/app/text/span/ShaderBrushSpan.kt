package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import textpaint.TextPaintExtensions
import geometry.Size
import graphicscompat.ShaderBrush

class ShaderBrushSpan(private val shaderBrush: ShaderBrush, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    /**
     * Holds one shader and the size it was made for; it is replaced on every draw.
     */
    private var cachedShader: Pair<Size, Shader>? = null

    private var size: Long = Size.Unspecified.packedValue

    fun setSize(size: Long) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        TextPaintExtensions.setAlpha(textPaint, alpha)
        // Until setSize gives a specified size, only the alpha is applied and no shader is set.
        if (size == Size.Unspecified.packedValue) {
            return
        }

        // A size change creates a new shader; otherwise the cached one is reused.
        val shader = cachedShader?.let { (cachedSize, cachedShader) ->
            if (cachedSize.packedValue == size) {
                cachedShader
            } else {
                null

            }
        } ?: shaderBrush.createShader(size)



        textPaint.shader = shader
        cachedShader = Size(size) to shader
    }
}
