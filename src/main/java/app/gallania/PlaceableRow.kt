/*
 * Lazily sizes a row of measured placeables that are separated by fixed gaps.
 */
package app.gallania

import androidx.compose.ui.layout.Placeable

internal class PlaceableRow(
    val placeables: List<Placeable>,
    val horizontalGapPx: Int
) {
    val totalWidth by lazy(LazyThreadSafetyMode.NONE) {
        // Widths 10 and 20 with gap 4 give 10 + 20 + 4 = 34.
        placeables.sumOf { it.width } + (placeables.size - 1) * horizontalGapPx
    }

    val maxHeight by lazy(LazyThreadSafetyMode.NONE) {
        placeables.maxOfOrNull { it.height } ?: 0
    }
}
