package app.currency.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits 60dp in from the container's start and leaves a 3dp gap under the anchor.
 */
internal class ConstrainTopBlock(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Start follows the container's start, top sits right below the anchor
        scope.start.linkTo(scope.parent.start, 60.dp)

        scope.top.linkTo(anchor.bottom, 3.dp)
    }
}
