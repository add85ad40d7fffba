package app.support

// Library code that R8 merged into ToolbarComponents.kt (no project caller): kept verbatim, out of the build.


/**
 * Returns the one extension whose type equals `type`. It keeps scanning after a match so that a
 * duplicate is still caught. No match, or more than one, throws IllegalStateException.
 */
fun findExtensionFor(extensions: Collection<Cp.c_2>, type: Cp.d_2): Cp.c_2 {
    var found: Cp.c_2? = null
    for (extension in extensions) {
        if (extension.type == type) {
            if (found != null) {
                throw IllegalStateException("Multiple extensions handle the same extension type: $type")
            }
            found = extension
        }
    }
    if (found == null) {
        throw IllegalStateException("No extensions handle the extension type: $type")
    }
    return found
}

/**
 * Reads p when primary is true, otherwise q, from entry `index` of layoutInfo.m. An entry that is
 * not an n0.o_2 throws ClassCastException.
 */
fun visibleItemValue(primary: Boolean, layoutInfo: n0.n_2, index: Int): Int {
    if (primary) {
        return (layoutInfo.m[index] as n0.o_2).p
    }
    return (layoutInfo.m[index] as n0.o_2).q
}
