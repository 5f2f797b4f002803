/*
 * Copies a Compose SpanStyle onto an Android text paint and returns what the paint cannot hold.
 * applyTextStyle writes size, typeface, locales, font features, geometric transform, color, brush,
 * shadow, decoration and draw style onto the paint. It then derives letter spacing, which depends
 * on the size and scale set before it. createSpanStyleOrNull gathers Sp letter spacing, background
 * and baseline shift into a SpanStyle that the caller must apply separately, or returns null.
 * applyPlatformTextFlags separately sets the subpixel, linear and hinting flags from a TextMotion.
 */
package textstyle

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ) -> Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): SpanStyle? {
    // Sp replaces textSize with pixels from density; Em multiplies the current textSize, so 16px
    // with 1.5em gives 24px; other units keep the size.
    when (style.fontSize.type) {
        TextUnitType.Sp -> textSize = with(density) { style.fontSize.toPx() }
        TextUnitType.Em -> textSize *= style.fontSize.value
        else -> {} // Do nothing
    }

    // The typeface is resolved only when a family, style or weight is set; a missing weight or
    // style defaults to Normal, and a missing synthesis to All.
    if (style.hasFontFields()) {
        typeface = resolveTypeface(
            style.fontFamily,
            style.fontWeight ?: FontWeight.Normal,
            style.fontStyle ?: FontStyle.Normal,
            style.fontSynthesis ?: FontSynthesis.All
        )
    }

    val localeList = style.localeList
    // A locale list equal to the current one leaves the paint's locales untouched.
    if (localeList != null && localeList != LocaleList.current) {
        LocaleListHelper.setTextLocales(this, localeList)
    }

    val fontFeatureSettings = style.fontFeatureSettings
    if (fontFeatureSettings != null && fontFeatureSettings != "") {
        setFontFeatureSettings(fontFeatureSettings)
    }

    // Scale multiplies and skew adds to the paint's current values, so they stack on whatever the
    // paint already had.
    val transform = style.textGeometricTransform
    if (transform != null && transform != TextGeometricTransform.None) {
        textScaleX *= transform.scaleX
        textSkewX += transform.skewX
    }

    setColor(style.color)
    setBrush(style.brush, Size.Unspecified, style.alpha)
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)

    when (style.letterSpacing.type) {
        TextUnitType.Em -> {
            letterSpacing = style.letterSpacing.value
        }
        // The paint's letterSpacing is in ems of the scaled size, so Sp is converted to pixels and
        // divided by textSize times textScaleX; 2px at size 20 and scale 1 gives 0.1. A zero size
        // leaves letterSpacing unchanged.
        TextUnitType.Sp -> {
            if (style.letterSpacing.value != 0f) {
                // The letter spacing factor is relative to the font size scaled by textScaleX.
                val fontSize = textSize * textScaleX
                // Next convert the letterSpacing unit from Sp to Pixel.
                val letterSpacingPx = with(density) {
                    style.letterSpacing.toPx()
                }
                // Finally convert it into factor.
                if (fontSize != 0f) {
                    letterSpacing = letterSpacingPx / fontSize
                }
            }
        }
        else -> {} // Do nothing
    }

    return createSpanStyleOrNull(
        style.letterSpacing,
        requiresLetterSpacing,
        style.background,
        style.baselineShift
    )
}

internal fun ensureNonZeroBlur(blurRadius: Float) =
    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius

/**
 * Returns a non-null SpanStyle if any of the property is specified.
 */
private fun createSpanStyleOrNull(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {

    // Em spacing never needs a span because the paint holds it; nonzero Sp spacing is kept only if
    // the caller asks for it.
    val needLetterSpacing = requiresLetterSpacing &&
            (letterSpacing.type == TextUnitType.Sp) &&
            letterSpacing.value != 0f

    // Unspecified and transparent backgrounds are ignored.
    val needBackground =
        (background != Color.Unspecified) && (background != Color.Transparent)

    val needBaselineShift =
        (baselineShift != null) && (baselineShift != BaselineShift.None)

    return if (needLetterSpacing || needBackground || needBaselineShift) {
        // Unneeded fields stay unspecified or null, so the span carries only what the paint lacks.
        SpanStyle(
            letterSpacing = if (needLetterSpacing) letterSpacing else TextUnit.Unspecified,
            baselineShift = if (needBaselineShift) baselineShift else null,
            background = if (needBackground) background else Color.Unspecified,
        )
    } else null
}

/**
 * Returns true if any of [fontFamily], [fontStyle], [fontWeight] is set.
 */
internal fun SpanStyle.hasFontFields() =
    (fontFamily != null || fontStyle != null || fontWeight != null)


internal fun AndroidTextPaint.applyPlatformTextFlags(textMotion: TextMotion?) {
    // A null textMotion is treated as Static.
    val style = textMotion ?: TextMotion.Static
    // Update the unspecified styles with default values.

    if (style.subpixelTextPositioning) {
        flags = flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags = flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    // Linear turns the linear flag on and hinting off, FontHinting does the opposite, and None
    // turns both off.
    with(style.linearity) {
        when {
            this == TextMotion.Linearity.Linear -> {
                flags = flags or Paint.LINEAR_TEXT_FLAG
                hinting = Paint.HINTING_OFF
            }
            this == TextMotion.Linearity.FontHinting -> {
                flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
                hinting = Paint.HINTING_ON
            }
            this == TextMotion.Linearity.None -> {
                flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
                hinting = Paint.HINTING_OFF
            }
        }
    }
}
