package app.settings

// Links each anchor of the scope to the matching anchor of its parent.
val ConstraintBlock: (b2.a_2) -> Unit = {
    val constraintReference: b2.a_2 = it
    val parent = constraintReference.b
    constraintReference.c.r(parent.c)
    constraintReference.e.r(parent.e)
    constraintReference.d.l(parent.d)
    constraintReference.f.l(parent.f)
}
