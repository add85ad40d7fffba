/*
 * Applies one drag step: it adds the delta to offset, keeps offset from dropping below anchor,
 * fixes anchor at the first offset that reaches a tenth of size, and keeps overflow as the
 * distance past anchor.
 */
package app.compose.state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragChangeLambda(
    val offset: MutableFloatState,
    val anchor: MutableFloatState,
    val size: MutableFloatState,
    val overflow: MutableFloatState,
    val kind: Int
) : Function2<PointerInputChange, Float, Unit> {

    override fun invoke(p1: PointerInputChange, p2: Float) {
        val delta = p2
        offset.floatValue = offset.floatValue + delta

        // Before an anchor exists, this holds offset at 0 or above; for example, with size 200,
        // deltas of 15 and 10 set anchor to 25, and a later -10 is clamped back to 25 with
        // overflow 0.
        if (offset.floatValue < anchor.floatValue) {
            offset.floatValue = anchor.floatValue
        }

        // The anchor is fixed once the drag passes 10% of the size
        if (anchor.floatValue == 0.0f) {
            if (offset.floatValue / size.floatValue >= 0.1f) {
                anchor.floatValue = offset.floatValue
            }
        }

        if (anchor.floatValue > 0.0f) {
            overflow.floatValue = offset.floatValue - anchor.floatValue
        }
    }
}
