/*
 * Places rows of already-measured children, grouped by qubFlowRow, as the placement block passed
 * to layout. Rows stack top to bottom and children run left to right, with fixed pixel gaps
 * between them.
 */
package app.gallania

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

internal class FlowRowPlaceChildren(
    private val groups: List<PlaceableRow>,
    private val alignment: Alignment.Horizontal,
    private val maxWidth: Int,
    private val measureScope: MeasureScope,
    private val verticalGapPx: Int,
    private val horizontalGapPx: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        var heightPosition = 0
        groups.forEach { g ->
            val align = alignment.align(g.totalWidth, maxWidth, measureScope.layoutDirection)
            var widthPosition = align
            g.placeables.forEach { p ->
                with(placementScope) { p.place(widthPosition, heightPosition) }
                widthPosition += p.width + horizontalGapPx
            }
            heightPosition += g.maxHeight + verticalGapPx
        }
    }
}
