package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to the parent's end, below [refs] with a negative margin so it overlaps it.
 */
class BottomEndConstraint(private val refs: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * End extends 58dp past the parent's end, and the top begins 67dp above the bottom edge of
     * refs.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, margin = (-58).dp)
        top.linkTo(refs.bottom, margin = (-67).dp)
    }
}
