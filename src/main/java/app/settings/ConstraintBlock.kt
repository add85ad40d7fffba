package app.settings

import androidx.constraintlayout.compose.ConstrainScope as a_2
// Links each anchor of the scope to the matching anchor of its parent.
val ConstraintBlock: (a_2) -> Unit = {
    val constraintReference: a_2 = it
    val parent = constraintReference.parent
    constraintReference.start.linkTo(parent.start)
    constraintReference.end.linkTo(parent.end)
    constraintReference.top.linkTo(parent.top)
    constraintReference.bottom.linkTo(parent.bottom)
}
