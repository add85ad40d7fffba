/*
 * Links a composable to all four edges of its parent, which centers it both horizontally and
 * vertically within a ConstraintLayout.
 */
package transaction.flow

import androidx.constraintlayout.compose.ConstrainScope

object AmountsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
