/*
 * Measures exactly three children for one row. The third and second children get the incoming
 * constraints first, and the first child gets whatever width they leave, so it is the one that
 * shrinks. The row always takes the maximum width and the tallest child's height, and placement is
 * handed to ThreePartPlacement.
 */
package app.sell.state

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

class ThreeItemMeasurePolicy(val spacing: Int, val endSpacing: Int) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = this
        // Indexes 0 to 2 are read directly. Fewer than three children throws, and any further
        // children are never measured.
        val trailing = measurables[2].measure(constraints.copy(minWidth = 0, minHeight = 0))
        val middle = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))
        val remainingWidth = constraints.maxWidth - middle.width - spacing - trailing.width - endSpacing
        // Example: maxWidth 300, middle 60, spacing 8, trailing 40 and endSpacing 12 leave 180 for
        // the leading child. A negative remainder is clamped to 0.
        val leadingMaxWidth = if (remainingWidth < 0) 0 else remainingWidth
        val leading = measurables[0].measure(constraints.copy(minWidth = 0, maxWidth = leadingMaxWidth, minHeight = 0))
        val width = constraints.maxWidth
        val height = Math.max(leading.height, Math.max(middle.height, trailing.height))
        // Mind the argument order: trailing becomes firstPlaceable, leading becomes
        // secondPlaceable and middle becomes thirdPlaceable.
        return scope.layout(width, height, placementBlock = ThreePartPlacement(width, trailing, leading, spacing, middle, endSpacing, height))
    }
}
