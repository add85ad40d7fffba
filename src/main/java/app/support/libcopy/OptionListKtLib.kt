package app.support

// Library code that R8 merged into OptionListKt.kt (no project caller): kept verbatim, out of the build.

import app.core4.QuickReplyBuilder
import sorting.EntryComparator
import toggle.ToggleEntry

/**
 * The result is the enabled entry that sorts last under EntryComparator. It is null when there are
 * no entries or none is enabled.
 */
fun Iterable<ToggleEntry>.findLastEnabled(): ToggleEntry? {
    return sortedWith(EntryComparator()).findLast { it.enabled }
}

/**
 * Each argument supplies both the parameter type used to find the method and the value passed.
 * Lookup covers methods declared on this class only, not inherited ones. invoke(null) means the
 * method must be static.
 */
fun Class<*>.invokeStatic(methodName: String, vararg args: QuickReplyBuilder): Any? {
    val paramTypes = args.map { it.type }.toTypedArray()

    val values = args.map { it.value }.toTypedArray()

    return getDeclaredMethod(methodName, *paramTypes).invoke(null, *values)
}
