package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Only end and top are set, so the element keeps its own size on the other sides.
 */
internal class ConstrainBottomBlock(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // End follows the container's end, top is pulled up over the anchor's bottom
        scope.end.linkTo(scope.parent.end, -22.dp)

        scope.top.linkTo(anchor.bottom, -33.dp)
    }
}
