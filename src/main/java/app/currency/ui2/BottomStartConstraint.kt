package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to the parent's start, below [refs] with a negative margin so it overlaps it.
 */
class BottomStartConstraint(private val refs: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Start extends 8dp past the parent's start, and the top begins 35dp above the bottom edge of
     * refs.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = (-8).dp)
        top.linkTo(refs.bottom, margin = (-35).dp)
    }
}
