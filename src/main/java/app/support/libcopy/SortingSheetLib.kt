package app.support

// Library code that R8 merged into SortingSheet.kt (ConstraintLayout's measurable binding and the
// Kotlin compiler's function check; no project caller): kept verbatim, out of the build.

// Binds each measurable to the reference registered under its layout id.
internal fun assignMeasurables(
    state: NodeSetter,
    measurables: List<PlaceableRef>,
) {
    for (i in measurables.indices) {
        val placeable = measurables[i]
        val layoutId = placeable.layoutId
        // A measurable without a layout id is measured here and given a fresh object as its id.
        val id =
            if (layoutId == null) {
                placeable.measure()
                Any()
            } else {
                layoutId
            }
        // Lookup is by the id's string form, so ids with equal text, like 1 and "1", reach the
        // same reference.
        state[id.toString()]?.also { description ->
            description.measurable = placeable
            description.child?.measurable = placeable
        }
        placeable.measure()
    }
}

/**
 * Returns null when the check passes, otherwise the checker's description.
 */
internal fun describeFunction(
    check: FunctionChecker,
    functionDescriptor: FunctionDescriptorRef,
): String? =
    if (check.check(functionDescriptor)) null
    else check.description
