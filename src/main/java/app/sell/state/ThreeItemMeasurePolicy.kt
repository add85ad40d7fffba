package app.sell.state

import v1.P_2
import v1.Q_2
import v1.S_2
import v1.T_2

class ThreeItemMeasurePolicy(val spacing: Int, val endSpacing: Int) : Q_2 {

    override fun d(scope: T_2, measurables: List<P_2>, constraints: Long): S_2 {
        // This needs at least three measurables. Trailing and middle are measured first, so
        // leading gets only the width they leave.
        val trailing = measurables[2].H(V1.a_2.a(constraints, 0, 0, 0, 0, 10))
        val middle = measurables[1].H(V1.a_2.a(constraints, 0, 0, 0, 0, 10))
        val remainingWidth = V1.a_2.h(constraints) - middle.a - spacing - trailing.a - endSpacing
        // The value is clamped at 0 so a narrow constraint never yields a negative max width. For
        // example, 300 − 50 − 8 − 40 − 10 gives 192.
        val leadingMaxWidth = if (remainingWidth < 0) 0 else remainingWidth
        val leading = measurables[0].H(V1.a_2.a(constraints, 0, leadingMaxWidth, 0, 0, 8))
        val width = V1.a_2.h(constraints)
        val height = Math.max(leading.b, Math.max(middle.b, trailing.b))
        // Leading and middle form the centred pair, and trailing is end-aligned.
        return T_2.v0(scope, width, height, ThreePartPlacement(width, trailing, leading, spacing, middle, endSpacing, height))
    }
}
