@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.currency.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.constraintlayout.compose.designInfoProvider

/*
 * ConstraintLayout's members under the names that the compiled lambdas of this folder call them by
 * (the bodies that the inline ConstraintLayout { } and constrainAs { } leave at their call sites).
 */

/** A constrained item's and a reference's anchors: c start, d top, e end, f bottom; b the parent. */
internal val ConstrainScope.b: ConstrainedLayoutReference get() = parent
internal val ConstrainScope.c: VerticalAnchorable get() = start
internal val ConstrainScope.d: HorizontalAnchorable get() = top
internal val ConstrainScope.e: VerticalAnchorable get() = end
internal val ConstrainScope.f: HorizontalAnchorable get() = bottom
internal val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.VerticalAnchor get() = start
internal val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.HorizontalAnchor get() = top
internal val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.VerticalAnchor get() = end
internal val ConstrainedLayoutReference.f: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** linkTo of a vertical anchor with a margin in dp (the call's default mask leaves goneMargin at 0). */
internal object VerticalLinks {
    fun r(anchor: VerticalAnchorable, target: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        anchor.linkTo(target, margin.dp)
}

/** linkTo of a horizontal anchor with a margin in dp. */
internal object HorizontalLinks {
    fun l(anchor: HorizontalAnchorable, target: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) =
        anchor.linkTo(target, margin.dp)
}

/** Places the measured children (the measurer keeps the placeables of its last measure). */
internal fun Measurer.e(scope: Placeable.PlacementScope, measurables: List<Any>, placeables: Map<Any, Any>) {
    @Suppress("UNCHECKED_CAST")
    with(scope) { performLayout(measurables as List<Measurable>) }
}

/** Sets a state's value (the setter under its JVM name). */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** The inline layout's set of constraints is marked dirty when its helpers change. */
internal var ConstraintSetForInlineDsl.d: Boolean
    get() = knownDirty
    set(value) { knownDirty = value }

/** The layout's semantics hand its measurer to the tooling as the design-info provider. */
internal object DesignInfoSemantics {
    fun a(receiver: SemanticsPropertyReceiver, measurer: Measurer) {
        receiver.designInfoProvider = measurer
    }
}
