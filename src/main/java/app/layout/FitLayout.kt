/*
 * Measures a child so that it fits the constraints using one uniform scale. The packed size is
 * turned into pixels with the density, and a single ratio of maximum constraint to content size is
 * applied to both axes. The child is measured with the scaled sizes as upper bounds and then
 * placed at its own measured size.
 */
package app.layout

import function.TriFunction
import geometry.PackedPosition
import measure.MeasureScope
import measure.Measurable
import measure.Placeable
import packing.SizePacking
import placement.PlaceAction
import rounding.MathUtils
import unit.Constraints
import androidx.compose.ui.unit.Density

/**
 * size packs the content's x and y extents, which are converted to pixels with density.
 */
class FitLayout(@JvmField val size: Long, @JvmField val density: Density) : TriFunction {
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any
    ): Any {
        val measureScope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints

        val ld = size
        val width = PackedPosition.unpackX(ld)
        val density1 = density
        // Content size in pixels, packed as two floats
        val pixelSize = SizePacking.pack(
            density1.toPx(width),
            density1.toPx(PackedPosition.unpackY(ld))
        )

        // Ratio of the available height to the content height, used for both axes
        val scale = Float.fromBits(
            (SizePacking.pack(
                Constraints.getMaxWidth(constraints.packedValue).toFloat(),
                Constraints.getMaxHeight(constraints.packedValue).toFloat()
            ) and 0xFFFFFFFFL).toInt()
        ) / Float.fromBits((pixelSize and 0xFFFFFFFFL).toInt())
        val scaleBits = scale.toRawBits().toLong()
        // The same float bits go into both halves, so width and height scale alike, e.g. max
        // height 300 over content height 150 gives 2.0, and a content width of 80 px becomes 160.
        val scaleFactor = (scale.toRawBits().toLong() and 0xFFFFFFFFL) or (scaleBits shl 32)

        val constraintsValue = constraints.packedValue
        val pixelWidth = PackedPosition.unpackX(pixelSize)
        val scaledWidth = MathUtils.roundToInt(Float.fromBits((scaleFactor shr 32).toInt()) * pixelWidth)
        val pixelHeight = PackedPosition.unpackY(pixelSize)

        // The minimums are 0, so the child may measure smaller than the scaled bounds.
        val placeable: Placeable = measurable.measure(
            Constraints.copy(
                constraintsValue,
                0,
                scaledWidth,
                0,
                MathUtils.roundToInt(Float.fromBits((scaleFactor and 0xFFFFFFFFL).toInt()) * pixelHeight),
                5
            )
        )
        // The layout takes the child's measured size, not the constraint maximums.
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, PlaceAction(placeable, 11))
    }
}
