package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to the parent's start, above [refs] with a negative margin so it overlaps it.
 */
class TopStartConstraint(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Start sits 38dp out past the parent's start edge, and the bottom reaches 75dp down into refs
     * from its top.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = (-38).dp)
        bottom.linkTo(refs.top, margin = (-75).dp)
    }
}
