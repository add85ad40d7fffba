package app.items

/** A part whose size depends on a value (UiComponents.sizeOf): [sizeFor] gives it. */
fun interface SizedItem {
    fun sizeFor(value: Int): Int
}
