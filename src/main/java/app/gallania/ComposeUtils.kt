/*
 * Compose helpers with no shared state. They add a modifier only when a flag is set, read color
 * and integer resources with a fallback, widen a child's maximum measured width, and pass View
 * focus on to Compose content. They also convert between dp, px and sp with the current density,
 * and strip font padding from a text style.
 */
package app.gallania

import androidx.annotation.ColorRes
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

fun Modifier.conditional(
    condition: Boolean,
    modifier: @Composable Modifier.() -> Modifier
): Modifier = composed {
    if (condition) {
        then(modifier(Modifier))
    } else {
        this
    }
}

@Composable
fun getColor(@ColorRes id: Int, fallbackColor: Color): Color {
    // -1 means "no color resource", so getColor(-1, Color.Red) returns Color.Red.
    return if (id != -1) {
        colorResource(id = id)
    } else {
        fallbackColor
    }
}

@Composable
fun getImageMargin(id: Int): Int {
    val context = LocalContext.current
    val configuration = context.resources
    // Reads an integer resource from the current context. An id that does not resolve makes
    // Resources.getInteger throw.
    return configuration.getInteger(id)
}

fun Modifier.increaseMaxWidth(value: Dp) = this.layout { measurable, constraints ->
    val newMax = if (constraints.hasBoundedWidth) value.roundToPx() + constraints.maxWidth else constraints.maxWidth
    val placeable = measurable.measure(
        constraints.copy(
            maxWidth = newMax
        )
    )
    layout(placeable.width, placeable.height) {
        // placeRelative mirrors the x offset in right-to-left layouts.
        placeable.placeRelative(0, 0)
    }
}

/**
 * Makes the View focusable even in touch mode, so it can take focus at all. When the View gains
 * focus, that focus is moved onto the Box that wraps the content.
 */
fun ComposeView.setFocusableContent(content: @Composable () -> Unit) {
    isFocusable = true
    isFocusableInTouchMode = true
    val focusRequester = FocusRequester()
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            focusRequester.requestFocus()
        }
    }
    setContent {
        Box(modifier = Modifier
            .focusRequester(focusRequester)
            .focusable()) {
            content()
        }
    }
}

@Composable
fun toPx(value: Dp): Float = LocalDensity.current
    .run { value.toPx() }

/**
 * Takes a pixel value. At density 2 and font scale 1, 32f becomes 16.sp.
 */
@Composable
fun toSp(value: Float): TextUnit = LocalDensity.current
    .run { value.toSp() }

/**
 * Turns off the extra top and bottom padding that the platform adds around font glyphs.
 */
fun TextStyle.resetTextStyle() = copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
