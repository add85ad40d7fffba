package app.support

// Library code that R8 merged into TransactionViews.kt (no project caller): kept verbatim, out of the build.

import app.navigation.ArgumentValue

internal fun Map<String, ArgumentValue?>.getMissingArgumentKeys(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
    // Null values are skipped. Only entries that are required and not provided are kept
    // before the missing-argument check runs.
    val argsMutableMap = filterValues { it != null && it.isRequired && !it.isProvided }
    // Returns a new list of the surviving keys, in the map's iteration order; an empty map gives
    // an empty list.
    return ArrayList(argsMutableMap.keys.filter { isArgumentMissing(it) })
}
