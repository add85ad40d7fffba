/*
 * Pins all four edges to the parent, so whatever it constrains spans the whole layout.
 */
package app.currency.ui2

import androidx.constraintlayout.compose.ConstrainScope

object FillConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
