/*
 * Lays children out in wrapping rows. Each child is measured and packed into the current row until
 * the remaining width runs out, then the rows are stacked and handed to FlowRowPlaceChildren. The
 * policy is remembered per gap and alignment values.
 */
package app.gallania

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.Alignment
import kotlin.math.roundToInt

@Composable
fun qubFlowRow(
    horizontalGap: Dp = 0.dp,
    verticalGap: Dp = 0.dp,
    alignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        measurePolicy = remember(horizontalGap, verticalGap, alignment) {
            MeasurePolicy { measurables, constraints ->
                val horizontalGapPx = horizontalGap.toPx().roundToInt()
                val verticalGapPx = verticalGap.toPx().roundToInt()
                val groups = mutableListOf<PlaceableRow>()
                var currentGroup = mutableListOf<Placeable>()
                var tempConstraints = constraints
                for (measurable in measurables) {
                    // Unbounded constraints give each child its natural size, so a child wider
                    // than the layout is still added, to the current row if that row is empty.
                    val placeableChildrenTemp = measurable.measure(Constraints())
                    // Start a new row when the child no longer fits in the remaining width
                    if (currentGroup.isNotEmpty() && tempConstraints.maxWidth < placeableChildrenTemp.width) {
                        groups.add(PlaceableRow(currentGroup, horizontalGapPx))
                        currentGroup = mutableListOf()
                        tempConstraints = constraints
                    }
                    // Each child uses up its width plus one gap. With maxWidth 300, gap 10 and
                    // children 100 wide, the remaining width goes 190, then 80, and the third
                    // child starts a new row.
                    tempConstraints = tempConstraints.offset(horizontal = -(placeableChildrenTemp.width + horizontalGapPx))
                    currentGroup.add(placeableChildrenTemp)
                }
                // The last row is always added, so empty content yields one empty row.
                groups.add(PlaceableRow(currentGroup, horizontalGapPx))
                // The layout always takes the full maxWidth, and its height is capped at
                // maxHeight.
                val maxWidth = constraints.maxWidth
                layout(
                    width = maxWidth,
                    height = (groups.sumOf { it.maxHeight } + (groups.size - 1) * verticalGapPx)
                        .coerceAtMost(constraints.maxHeight),
                    placementBlock = FlowRowPlaceChildren(
                        groups,
                        alignment,
                        maxWidth,
                        this,
                        verticalGapPx,
                        horizontalGapPx,
                    )
                )
            }
        }
    )
}
