package app.support

// Library code that R8 merged into ListItem.kt (no project caller): kept verbatim, out of the build.


/**
 * Returns true as soon as any flag whose name equals title exactly passes a() or b(), so several
 * flags may share one title and one enabled flag is enough.
 */
fun isFeatureEnabled(title: String): Boolean {
    // Touches the feature holder before the feature set is read.
    d5.i_2.a
    // The loop reads the set through a read-only view, so it cannot change the set.
    val allFlags = Collections.unmodifiableSet<d5.d_2>(d5.c_2.c)
    val matchedFlags: HashSet<d5.d_2> = hashSetOf()

    for (flag in allFlags) {
        // Every element is cast to d5.c_2, so an element of another type throws ClassCastException
        // here.
        if ((flag as d5.c_2).a == title) {
            matchedFlags.add(flag)
        }
    }

    // An unmatched title throws rather than returning false, so a mistyped feature name fails
    // loudly instead of reading as disabled.
    if (matchedFlags.isEmpty()) {
        throw RuntimeException("Unknown feature " + title)
    }

    for (flag in matchedFlags) {
        val feature = flag as d5.c_2
        if (feature.a() || feature.b()) {
            return true
        }
    }
    return false
}
