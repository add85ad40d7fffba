/*
 * Links start, end, top and bottom to the parent's matching edges with no margins, for use as a
 * constrainAs block on one layout reference.
 */
package app.currency.ui2

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainFillBlock : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // All anchors should just fill container
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
