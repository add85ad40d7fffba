package app.settings

import androidx.constraintlayout.compose.ConstrainScope
// Links each anchor of the scope to the matching anchor of its parent.
val ConstraintBlock: (ConstrainScope) -> Unit = {
    val constraintReference: ConstrainScope = it
    val parent = constraintReference.parent
    constraintReference.start.linkTo(parent.start)
    constraintReference.end.linkTo(parent.end)
    constraintReference.top.linkTo(parent.top)
    constraintReference.bottom.linkTo(parent.bottom)
}
