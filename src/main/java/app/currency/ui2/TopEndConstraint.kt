package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to the parent's end, above [refs] with a negative margin so it overlaps it.
 */
class TopEndConstraint(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * End sits 17dp beyond the parent's end, and the bottom reaches 44dp down into refs from its
     * top.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, margin = (-17).dp)
        bottom.linkTo(refs.top, margin = (-44).dp)
    }
}
